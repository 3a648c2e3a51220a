/*
 * Shows a message with fixed yes/no buttons and reports which one was pressed. show puts the
 * request code and message into the arguments, and onCreate reads them back. onCreateDialog
 * inflates the message layout. onClick forwards the request code and the button to MessageListener
 * when the host activity implements it, then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.peldator.tradecalculator.R;

public class MessageDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private int requestCode;

    /**
     * Stays null if the arguments lack the message key, and the text view is then left empty.
     */
    private String message;

    private MessageListener listener;

    public static void show(int requestCode, String message, FragmentManager fm) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putString("message_key", message);
        dialog.setArguments(bundle);
        dialog.show(fm, null);
    }

    /**
     * The parent of the custom view container gets a minimum height of 0 so the dialog fits the
     * message.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(R.id.custom).getParent()).setMinimumHeight(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MessageListener) {
            this.listener = (MessageListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null && getArguments().containsKey("message_key")) {
            this.message = getArguments().getString("message_key");
            this.requestCode = getArguments().getInt("request_code_key");
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            // which is BUTTON_POSITIVE (-1) for yes or BUTTON_NEGATIVE (-2) for no.
            this.listener.onMessageResult(requestCode, which);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        // Without an attached activity there is nothing to build with, so null is returned.
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(R.string.dialog_yes, this).setNegativeButton(R.string.dialog_no, this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(this.message);
        return builder.create();
    }

    /**
     * Implemented by the hosting activity to receive the request code and the pressed button.
     */
    public interface MessageListener {
        void onMessageResult(int requestCode, int which);
    }
}
