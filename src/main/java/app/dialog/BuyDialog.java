/*
 * Shows a confirmation dialog with a message, an item line and two buttons whose labels and
 * optional text colors come from the caller. show packs every value into the argument bundle,
 * onCreate copies the values into fields, onCreateDialog builds an AlertDialog from those fields,
 * and onStart recolors the buttons once they exist. A click goes to BuyListener with the request
 * code and the pressed button if the hosting activity implements that interface, and the dialog is
 * then dismissed.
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

public class BuyDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Passed back unchanged to onBuyResult, so a host that opens several of these dialogs can tell
     * the results apart.
     */
    private int requestCode;

    private String message;
    private String item;
    private String positiveText;
    private int positiveColor;
    private String negativeText;
    private int negativeColor;

    private BuyListener listener;

    /**
     * Values travel through the arguments bundle so that the fragment manager can restore them
     * when it recreates the fragment.
     */
    public static void show(int requestCode, String message, String item, String positiveText, int positiveColor, String negativeText, int negativeColor, FragmentManager fm) {
        BuyDialog dialog = new BuyDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("request_code_key", requestCode);
        bundle.putString("key_message_text", message);
        bundle.putString("key_item_text", item);
        bundle.putString("key_positive_button_text", positiveText);
        bundle.putInt("key_positive_button_color", positiveColor);
        bundle.putString("key_negative_button_text", negativeText);
        bundle.putInt("key_negative_button_color", negativeColor);
        dialog.setArguments(bundle);
        dialog.show(fm, null);
    }

    /**
     * Runs after the dialog is shown, when the AlertDialog buttons and its custom view container
     * exist. The parent of the container gets a minimum height of 0 so the panel can shrink to the
     * inflated layout.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((View) getDialog().getWindow().findViewById(R.id.custom).getParent()).setMinimumHeight(0);
        // 0 means keep the theme color, so a fully transparent color can't be requested.
        if (this.positiveColor != 0) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.positiveColor);
        }
        // 0 again leaves the theme color.
        if (this.negativeColor != 0) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.negativeColor);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is only ever the attached context. A host that does not implement
        // BuyListener leaves it null, and clicks then still dismiss but report nothing.
        if (context instanceof BuyListener) {
            this.listener = (BuyListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fields are read only when the item key is present. Otherwise the texts stay null and
        // both colors stay 0, which keeps the theme colors.
        if (getArguments() != null && getArguments().containsKey("key_item_text")) {
            this.message = getArguments().getString("key_message_text");
            this.item = getArguments().getString("key_item_text");
            this.positiveText = getArguments().getString("key_positive_button_text");
            this.positiveColor = getArguments().getInt("key_positive_button_color");
            this.negativeText = getArguments().getString("key_negative_button_text");
            this.negativeColor = getArguments().getInt("key_negative_button_color");
            this.requestCode = getArguments().getInt("request_code_key");
        }
    }

    /**
     * which is DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2). dismiss runs whether
     * or not a listener is set.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.listener != null) {
            this.listener.onBuyResult(requestCode, which);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        // Without an attached activity there is no context for the builder, so no dialog is built.
        if (activity == null) {
            return null;
        }
        // Both buttons share this fragment as their click listener, and onClick tells them apart
        // by which.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setPositiveButton(this.positiveText, this).setNegativeButton(this.negativeText, this);
        // The parent is null because the builder adds the view to the dialog itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_buy, null);
        TextView messageView = view.findViewById(R.id.dialog_message);
        TextView itemView = view.findViewById(R.id.dialog_item);
        messageView.setText(this.message);
        itemView.setText(this.item);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Implemented by the hosting activity to receive the request code and the DialogInterface
     * button constant that was pressed.
     */
    public interface BuyListener {
        void onBuyResult(int requestCode, int which);
    }
}
