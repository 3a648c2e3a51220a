package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog with a title, a selected name, a radio group and a text field. It reports the button, the
 * checked radio's index and the text to a RadioInputListener host.
 */
public class RadioInputDialog extends DialogFragment implements DialogInterface.OnClickListener, TextView.OnEditorActionListener {

    private String title;
    private String selectedName;
    private int requestCode;

    private RadioInputListener listener;

    /**
     * Views are read from the window at submit time. With nothing checked the ID is -1,
     * findViewById returns null and indexOfChild gives -1. The index counts every child of the
     * group, not only radio buttons.
     */
    private void submitResult(int which) {
        if (this.listener != null) {
            EditText editText = (EditText) getDialog().getWindow().findViewById(2131230877);
            RadioGroup radioGroup = (RadioGroup) getDialog().getWindow().findViewById(2131230943);
            int checkedPosition = radioGroup.indexOfChild(getDialog().getWindow().findViewById(radioGroup.getCheckedRadioButtonId()));
            this.listener.onRadioInputResult(requestCode, which, checkedPosition, editText.getText().toString());
        }
        // Dismisses even without a listener. This also closes the Done path, which has no button
        // to close it.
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
     * 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens with the window.
     */
    private void setSoftInputVisible() {
        getDialog().getWindow().setSoftInputMode(4);
    }

    /**
     * 1 is SHOW_IMPLICIT. A missing InputMethodManager is skipped.
     */
    private void showKeyboard(View edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(edit, 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(2131230846).getParent()).setMinimumHeight(0);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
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
        // The selected-name key guards all three reads. show() always writes it.
        if (getArguments() != null && getArguments().containsKey("key_selected_name")) {
            this.title = getArguments().getString("key_message_text");
            this.selectedName = getArguments().getString("key_selected_name");
            this.requestCode = getArguments().getInt("request_code_key");
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        submitResult(which);
        dismiss();
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is IME_ACTION_DONE and is reported as a positive click (-1). Other actions return
        // false for default handling.
        if (actionId == 6) {
            submitResult(-1);
            return true;
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton(getString(2131558492), this).setNegativeButton(getString(2131558490), this);
        View view = getActivity().getLayoutInflater().inflate(2131427384, null);
        builder.setView(view);
        ((TextView) view.findViewById(2131231057)).setText(this.title);
        ((TextView) view.findViewById(2131231058)).setText(this.selectedName);
        // Declared final so the radio listener below can use it.
        final EditText editText = (EditText) view.findViewById(2131230877);
        editText.setOnEditorActionListener(this);
        ((RadioGroup) view.findViewById(2131230943)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override // android.widget.RadioGroup.OnCheckedChangeListener
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // One radio enables the field, focuses it and opens the keyboard. Another disables
                // it. Any other ID leaves it unchanged, and before the first change the field
                // keeps its layout state.
                if (id == 2131230975) {
                    editText.setEnabled(true);
                    editText.requestFocus();
                    RadioInputDialog.this.showKeyboard(editText);
                } else if (id == 2131230976) {
                    editText.setEnabled(false);
                }
            }
        });
        return builder.create();
    }

    public interface RadioInputListener {
        void onRadioInputResult(int i, int i2, int i3, String str);
    }
}
