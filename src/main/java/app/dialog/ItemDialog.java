/*
 * Asks a yes/no question about a HistoryEntry and returns that entry with the answer. show stores
 * the message, and the entry as a Parcelable, in the arguments, and onCreate restores both.
 * onCreateDialog shows only the message, with fixed yes/no labels. A click calls ItemListener on
 * the host, if it implements it, with the request code, the button and the entry, then dismisses.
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

import model.HistoryEntry;

import net.peldator.tradecalculator.R;

public class ItemDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private int requestCode;

    private String message;
    /**
     * Never displayed, only handed back to the listener.
     */
    private HistoryEntry item;

    private ItemListener listener;

    public static void show(int requestCode, String message, HistoryEntry item, FragmentManager fm) {
        ItemDialog dialog = new ItemDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putString("message_key", message);
        bundle.putParcelable("numbers_name_key", item);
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
        if (context instanceof ItemListener) {
            this.listener = (ItemListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reading is gated on the message key, not the entry key, so a null entry is passed
        // through to the listener as is.
        if (getArguments() != null && getArguments().containsKey("message_key")) {
            this.message = getArguments().getString("message_key");
            this.requestCode = getArguments().getInt("request_code_key");
            this.item = getArguments().getParcelable("numbers_name_key");
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            // Returns the entry restored from the arguments, so the host gets it back with the
            // answer.
            this.listener.onItemResult(requestCode, which, this.item);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        // Without an attached activity no dialog is built, and null is returned.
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
     * which is -1 for yes or -2 for no. historyEntry is the entry given to show.
     */
    public interface ItemListener {
        void onItemResult(int requestCode, int which, HistoryEntry historyEntry);
    }
}
