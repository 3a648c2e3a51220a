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

/**
 * Yes/no dialog showing one message. It reports the clicked button and the fee given to show() to
 * the host activity, but only if that activity implements ConfirmFeeListener.
 */
public class ConfirmFeeDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private int requestCode;
    private String fee;

    private String message;
    private ConfirmFeeListener listener;

    /**
     * Values travel in the arguments bundle so they survive the fragment being recreated. The null
     * tag means repeated calls stack separate dialogs.
     */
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
     * After the dialog is shown, the minimum height of one window view's parent is cleared so the
     * frame can be shorter than its default.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(2131230846).getParent()).setMinimumHeight(0);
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
        // One key guards all three reads. Without arguments, message and fee stay null and
        // requestCode stays 0.
        if (getArguments() != null && getArguments().containsKey("message_key")) {
            this.message = getArguments().getString("message_key");
            this.requestCode = getArguments().getInt("request_code_key");
            this.fee = getArguments().getString("real_fee_key");
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            this.listener.onConfirmFeeResult(requestCode, which, this.fee);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(2131558503, this).setNegativeButton(2131558501, this);
        View view = getActivity().getLayoutInflater().inflate(2131427382, null);
        builder.setView(view);
        ((TextView) view.findViewById(2131231057)).setText(this.message);
        return builder.create();
    }

    public interface ConfirmFeeListener {
        void onConfirmFeeResult(int i, int i2, String fee);
    }
}
