/*
 * Asks a yes/no question and hands a fee string back together with the answer. The fee is never
 * displayed. It travels through the arguments so that onConfirmFeeResult returns it to the host
 * along with the request code and the pressed button. The button labels come from fixed yes/no
 * string resources.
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
import androidx.fragment.app.FragmentManager;

import net.peldator.tradecalculator.R;

public class ConfirmFeeDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private int requestCode;
    /**
     * Only carried through to the listener and never shown in the view.
     */
    private String fee;

    private String message;
    private ConfirmFeeListener listener;

    public static void show(int requestCode, String message, String fee, FragmentManager fm) {
        ConfirmFeeDialog dialog = new ConfirmFeeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putString("message_key", message);
        bundle.putString("real_fee_key", fee);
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
        if (context instanceof ConfirmFeeListener) {
            this.listener = (ConfirmFeeListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fields are filled only if the message key exists. Otherwise message and fee stay null
        // and the request code stays 0.
        if (getArguments() != null && getArguments().containsKey("message_key")) {
            this.message = getArguments().getString("message_key");
            this.requestCode = getArguments().getInt("request_code_key");
            this.fee = getArguments().getString("real_fee_key");
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            // The fee goes back exactly as it was passed to show, and it may be null.
            this.listener.onConfirmFeeResult(requestCode, which, this.fee);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Requires an attached activity, because getActivity is used directly for both the builder
        // and the inflater.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.dialog_yes, this).setNegativeButton(R.string.dialog_no, this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(this.message);
        return builder.create();
    }

    /**
     * which is BUTTON_POSITIVE (-1) for yes or BUTTON_NEGATIVE (-2) for no, and fee is the string
     * given to show.
     */
    public interface ConfirmFeeListener {
        void onConfirmFeeResult(int requestCode, int which, String fee);
    }
}
