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

/**
 * Shows the fields of a HistoryEntry in a fixed layout. It reports only requestCode and the button
 * to an ItemDetailListener host, not the entry.
 */
public class ItemDetailDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private int requestCode;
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

    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(2131230846).getParent()).setMinimumHeight(0);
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
        // The item is set only when its key is present, and bindDetails needs it non-null.
        if (getArguments() != null && getArguments().containsKey("key_item")) {
            this.requestCode = getArguments().getInt("request_code_key");
            this.item = getArguments().getParcelable("key_item");
        }
    }

    /**
     * Runs on the inflated view before the dialog exists, so the lookups go through view rather
     * than getDialog(). Each getter's value goes into its own TextView.
     */
    private void bindDetails(View view) {
        ((TextView) view.findViewById(2131231085)).setText(this.item.getName());
        ((TextView) view.findViewById(2131231091)).setText(this.item.getStartBalance());
        ((TextView) view.findViewById(2131231090)).setText(this.item.getCommissionPaid());
        ((TextView) view.findViewById(2131231082)).setText(this.item.getTime());
        ((TextView) view.findViewById(2131231081)).setText(this.item.getCommissionFee());
        ((TextView) view.findViewById(2131231080)).setText(this.item.getQuantity());
        ((TextView) view.findViewById(2131231087)).setText(this.item.getBuyPrice());
        ((TextView) view.findViewById(2131231088)).setText(this.item.getBuyTotal());
        ((TextView) view.findViewById(2131231089)).setText(this.item.getSellPrice());
        ((TextView) view.findViewById(2131231086)).setText(this.item.getSellTotal());
        ((TextView) view.findViewById(2131231084)).setText(this.item.getProfit());
        ((TextView) view.findViewById(2131231083)).setText(this.item.getEndBalance());
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            // -1 positive, -2 negative. Without a listener the click only dismisses.
            this.listener.onItemDetailResult(requestCode, which);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Button labels are resolved with getString, so the fragment must be attached when this
        // runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton(getString(2131558491), this).setNegativeButton(getString(2131558493), this);
        View view = getActivity().getLayoutInflater().inflate(2131427383, null);
        builder.setView(view);
        bindDetails(view);
        return builder.create();
    }

    public interface ItemDetailListener {
        void onItemDetailResult(int i, int i2);
    }
}
