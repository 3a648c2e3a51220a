/*
 * Displays every field of a HistoryEntry in a detail layout with Close and Share buttons. The
 * entry travels as a Parcelable in the arguments and is read back in onCreate. When onCreateDialog
 * inflates the layout, bindDetails copies each getter into its text view. Button presses go to
 * ItemDetailListener on the host activity with the request code and the button, but the entry
 * itself is not passed back.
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

import model.HistoryEntry;

import net.peldator.tradecalculator.R;

public class ItemDetailDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private int requestCode;
    /**
     * Read by bindDetails, so show must be given a non-null entry.
     */
    private HistoryEntry item;

    private ItemDetailListener listener;

    public static void show(int requestCode, HistoryEntry item, FragmentManager fm) {
        ItemDetailDialog dialog = new ItemDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putParcelable("key_item", item);
        dialog.setArguments(bundle);
        dialog.show(fm, null);
    }

    /**
     * The parent of the custom view container gets a minimum height of 0 so the dialog fits the
     * detail layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(R.id.custom).getParent()).setMinimumHeight(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemDetailListener) {
            this.listener = (ItemDetailListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both fields are read only when the item key exists.
        if (getArguments() != null && getArguments().containsKey("key_item")) {
            this.requestCode = getArguments().getInt("request_code_key");
            this.item = getArguments().getParcelable("key_item");
        }
    }

    /**
     * Fills twelve views, each from one getter of the entry. The ids come from the
     * dialog_item_detail layout, so renaming an id there breaks this binding.
     */
    private void bindDetails(View view) {
        ((TextView) view.findViewById(R.id.detail_name)).setText(this.item.getName());
        ((TextView) view.findViewById(R.id.detail_start_balance)).setText(this.item.getStartBalance());
        ((TextView) view.findViewById(R.id.detail_commission_paid)).setText(this.item.getCommissionPaid());
        ((TextView) view.findViewById(R.id.detail_time)).setText(this.item.getTime());
        ((TextView) view.findViewById(R.id.detail_commission_fee)).setText(this.item.getCommissionFee());
        ((TextView) view.findViewById(R.id.detail_quantity)).setText(this.item.getQuantity());
        ((TextView) view.findViewById(R.id.detail_buy_price)).setText(this.item.getBuyPrice());
        ((TextView) view.findViewById(R.id.detail_buy_total)).setText(this.item.getBuyTotal());
        ((TextView) view.findViewById(R.id.detail_sell_price)).setText(this.item.getSellPrice());
        ((TextView) view.findViewById(R.id.detail_sell_total)).setText(this.item.getSellTotal());
        ((TextView) view.findViewById(R.id.detail_profit)).setText(this.item.getProfit());
        ((TextView) view.findViewById(R.id.detail_end_balance)).setText(this.item.getEndBalance());
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            this.listener.onItemDetailResult(requestCode, which);
        }
        // dismiss runs for both buttons, so any share action is left to the host after the dialog
        // closes.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Positive is Close and negative is Share, so the host receives which -1 for close and -2
        // for share.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton(getString(R.string.dialog_close), this).setNegativeButton(getString(R.string.dialog_share), this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_item_detail, null);
        builder.setView(view);
        // The freshly inflated view is filled before the dialog is created from it.
        bindDetails(view);
        return builder.create();
    }

    /**
     * Implemented by the hosting activity. The request code tells dialogs apart, and which is the
     * pressed button.
     */
    public interface ItemDetailListener {
        void onItemDetailResult(int requestCode, int which);
    }
}
