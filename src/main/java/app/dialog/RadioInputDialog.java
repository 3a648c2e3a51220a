/*
 * Lets the user pick one of two radio options and type a name, then reports the chosen option's
 * index and the text to the host. The title and the selected name come in through the arguments.
 * onCreateDialog shows both and wires the radio group: the new-entry option enables the field and
 * raises the keyboard, while the overwrite option disables it. Button clicks and the keyboard Done
 * action both go through submitResult, which reads the radio group and the field straight from the
 * dialog window.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import net.peldator.tradecalculator.R;

public class RadioInputDialog extends DialogFragment implements DialogInterface.OnClickListener, TextView.OnEditorActionListener {

    private String title;
    /**
     * Shown below the title in the dialog_item view, but not returned in the result.
     */
    private String selectedName;
    private int requestCode;

    private RadioInputListener listener;

    /**
     * Views are looked up on every call. checkedPosition is the checked button's index among all
     * children of the group. With nothing checked, getCheckedRadioButtonId gives -1, findViewById
     * finds no view, and indexOfChild returns -1. The text is read even when the field is
     * disabled.
     */
    private void submitResult(int which) {
        if (this.listener != null) {
            EditText editText = getDialog().getWindow().findViewById(R.id.dialog_edit_text);
            RadioGroup radioGroup = getDialog().getWindow().findViewById(R.id.dialog_radio_group);
            int checkedPosition = radioGroup.indexOfChild(getDialog().getWindow().findViewById(radioGroup.getCheckedRadioButtonId()));
            this.listener.onRadioInputResult(requestCode, which, checkedPosition, editText.getText().toString());
        }
        dismiss();
    }

    public static void show(int requestCode, String title, String selectedName, FragmentManager fm) {
        RadioInputDialog dialog = new RadioInputDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putString("key_message_text", title);
        bundle.putString("key_selected_name", selectedName);
        dialog.setArguments(bundle);
        dialog.show(fm, null);
    }

    /**
     * The keyboard opens with the window.
     */
    private void setSoftInputVisible() {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * A missing InputMethodManager is skipped.
     */
    private void showKeyboard(View edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(R.id.custom).getParent()).setMinimumHeight(0);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateDialog, so the dialog window exists when the keyboard mode is set.
        setSoftInputVisible();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RadioInputListener) {
            this.listener = (RadioInputListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All three fields are read only when the selected-name key exists.
        if (getArguments() != null && getArguments().containsKey("key_selected_name")) {
            this.title = getArguments().getString("key_message_text");
            this.selectedName = getArguments().getString("key_selected_name");
            this.requestCode = getArguments().getInt("request_code_key");
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        submitResult(which);
        dismiss();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done is reported as a positive click. Other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // submitResult dismisses the dialog itself.
            submitResult(DialogInterface.BUTTON_POSITIVE);
            return true;
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton(getString(R.string.dialog_ok), this).setNegativeButton(getString(R.string.dialog_cancel), this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_radio_input, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(this.title);
        ((TextView) view.findViewById(R.id.dialog_item)).setText(this.selectedName);
        final EditText editText = view.findViewById(R.id.dialog_edit_text);
        // Sends the Done action from the field to onEditorAction.
        editText.setOnEditorActionListener(this);
        ((RadioGroup) view.findViewById(R.id.dialog_radio_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only these two ids change the field. Any other id, including -1 when the check
                // is cleared, leaves it as it is.
                if (id == R.id.radio_new_entry) {
                    editText.setEnabled(true);
                    // Focus comes first so the keyboard attaches to this field.
                    editText.requestFocus();
                    showKeyboard(editText);
                } else if (id == R.id.radio_overwrite) {
                    // A disabled field keeps its text, and submitResult still reports it.
                    editText.setEnabled(false);
                }
            }
        });
        return builder.create();
    }

    public interface RadioInputListener {
        /**
         * checkedPosition is the child index of the checked button, or -1 when nothing is checked.
         */
        void onRadioInputResult(int requestCode, int which, int checkedPosition, String text);
    }
}
