package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import net.peldator.tradecalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import model.HistoryEntry;

/**
 * The dialogs that no screen of the app shows, each in a host that takes its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    public static class Host extends AppCompatActivity
            implements ConfirmFeeDialog.ConfirmFeeListener, ItemDialog.ItemListener {
        int requestCode;
        int which;
        String fee;
        HistoryEntry item;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onConfirmFeeResult(int requestCode, int which, String fee) {
            this.requestCode = requestCode;
            this.which = which;
            this.fee = fee;
        }

        @Override
        public void onItemResult(int requestCode, int which, HistoryEntry item) {
            this.requestCode = requestCode;
            this.which = which;
            this.item = item;
        }
    }

    private ActivityController<Host> controller;
    private Host host;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

    private AlertDialog shown() {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void confirmFeeHandsBackTheButtonAndTheFee() {
        ConfirmFeeDialog.show(8, "Pay the fee?", "0.25", host.getSupportFragmentManager());
        AlertDialog dialog = shown();
        assertEquals("Pay the fee?", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(8, host.requestCode);
        assertEquals(DialogInterface.BUTTON_POSITIVE, host.which);
        assertEquals("0.25", host.fee);
    }

    @Test
    public void itemDialogHandsBackTheButtonAndItsEntry() {
        HistoryEntry entry = new HistoryEntry();
        entry.setName("Ether");
        ItemDialog.show(9, "Keep it?", entry, host.getSupportFragmentManager());
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(9, host.requestCode);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, host.which);
        assertEquals("Ether", host.item.getName());
    }

    @Test
    public void autoDismissClosesItselfAfterAboutATenthOfASecond() {
        AutoDismissDialog.show(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(dialog.getDialog().isShowing());
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertNull(dialog.getDialog());
    }

    @Test
    public void autoDismissWaitsWhileTheAppIsLeftAndClosesOnReturn() {
        AutoDismissDialog.show(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        controller.pause().saveInstanceState(new Bundle()).stop();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        controller.restart().resume();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(dialog.getDialog());
    }
}
