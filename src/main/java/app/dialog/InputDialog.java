/*
 * Shows a message above a single text field, prefilled with a given value and hint, and reports
 * the entered text to the hosting activity. Arguments go from show into the bundle, then into
 * fields in onCreate. onCreateDialog builds the view and keeps the EditText so results can read it
 * later. Results reach InputListener in three ways: a button click, the keyboard Done action, or a
 * dismissal without either, which reports which 0 and an empty string. The confirmed flag keeps
 * onDismiss from sending that empty result after a real answer.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import net.peldator.tradecalculator.R;

public class InputDialog extends DialogFragment implements DialogInterface.OnClickListener, TextView.OnEditorActionListener {

    private String value;
    private String hint;

    private String message;
    private String positiveText;
    private int positiveColor;
    private String negativeText;
    private int negativeColor;
    private int requestCode;

    /**
     * Kept from onCreateDialog so that onClick and onEditorAction can read the current text.
     */
    private EditText editText;
    /**
     * Becomes true once a result has been reported, and onDismiss checks it to decide whether to
     * report a cancel.
     */
    private boolean confirmed = false;

    private InputListener listener;

    public static void show(int requestCode,
                            String message,
                            String value,
                            String hint,
                            String positiveText,
                            int positiveColor,
                            String negativeText,
                            int negativeColor,
                            FragmentManager fm) {
        InputDialog dialog = new InputDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putString("key_message_text", message);
        bundle.putString("key_value", value);
        bundle.putString("key_hint_text", hint);
        bundle.putString("key_positive_button_text", positiveText);
        bundle.putInt("key_positive_button_color", positiveColor);
        bundle.putString("key_negative_button_text", negativeText);
        bundle.putInt("key_negative_button_color", negativeColor);
        dialog.setArguments(bundle);
        dialog.show(fm, null);
    }

    /**
     * The keyboard opens along with the window.
     */
    private void setSoftInputVisible() {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(R.id.custom).getParent()).setMinimumHeight(0);
        // A color of 0 leaves the theme color, and any other value replaces the button text color.
        if (this.positiveColor != 0) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.positiveColor);
        }
        if (this.negativeColor != 0) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.negativeColor);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // This runs after onCreateDialog, so the dialog window exists. The keyboard mode is set
        // before the window is shown in onStart.
        setSoftInputVisible();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InputListener) {
            this.listener = (InputListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the hint key gates reading. If it is missing, value stays null.
        if (getArguments() != null && getArguments().containsKey("key_hint_text")) {
            this.message = getArguments().getString("key_message_text");
            this.value = getArguments().getString("key_value");
            this.hint = getArguments().getString("key_hint_text");
            this.positiveText = getArguments().getString("key_positive_button_text");
            this.positiveColor = getArguments().getInt("key_positive_button_color");
            this.negativeText = getArguments().getString("key_negative_button_text");
            this.negativeColor = getArguments().getInt("key_negative_button_color");
            this.requestCode = getArguments().getInt("request_code_key");
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            // The text is read at click time, so it includes every edit up to the press. which is
            // -1 for positive or -2 for negative.
            this.listener.onInputResult(this.requestCode, which, this.editText.getText().toString());
        }
        // No dismiss call is needed here because the AlertDialog closes itself after a button
        // click. The flag stops the resulting onDismiss from reporting a second time.
        this.confirmed = true;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Covers any close without a button or Done, such as a back press. 0 matches none of the
        // button constants (-1, -2, -3), so the host can recognize it as a cancel.
        if (this.listener != null && !this.confirmed) {
            this.listener.onInputResult(this.requestCode, 0, "");
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done is reported as a positive click. The activity is checked directly here, not the
        // stored listener. Returning false leaves other actions to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && (getActivity() instanceof InputListener)) {
            ((InputListener) getActivity()).onInputResult(this.requestCode, DialogInterface.BUTTON_POSITIVE, this.editText.getText().toString());
            // Set before dismiss so that the onDismiss it triggers sends nothing more.
            this.confirmed = true;
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton(this.positiveText, this).setNegativeButton(this.negativeText, this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_input, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(this.message);
        this.editText = view.findViewById(R.id.dialog_edit_text);
        this.editText.setHint(this.hint);
        this.editText.setText(this.value);
        // Puts the cursor after the prefilled text. value.length() means show must be given a
        // non-null value.
        this.editText.setSelection(this.value.length());
        // Routes the keyboard Done action to onEditorAction.
        this.editText.setOnEditorActionListener(this);
        return builder.create();
    }

    /**
     * text is the field content, or an empty string when the dialog closed without an answer.
     */
    public interface InputListener {
        void onInputResult(int requestCode, int which, String text);
    }
}
