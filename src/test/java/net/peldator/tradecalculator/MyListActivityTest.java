/*
 * Tests MyListActivity as MainActivity opens it. Each test seeds a NumberStore with three entries,
 * then launch builds MainActivity, enters a buy price of 12 and starts the history with the
 * resulting intent, so the list has stored entries plus a current calculation to save. Helpers lay
 * the RecyclerView out at a fixed size so rows exist, read the options menu from the activity's
 * menu field, and treat the last fragment as the open dialog. Outcomes are checked in the store,
 * whose loadAll lists the newest entry first in these tests, and in the activity's finish result.
 */
package net.peldator.tradecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.NumberStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import model.HistoryEntry;

/**
 * The history screen, started the way MainActivity starts it, with the calculation it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListActivityTest {
    /**
     * Opened on the application context before each test and closed after it, so the seeded rows
     * are what the activity lists.
     */
    private NumberStore store;
    /**
     * Kept so a test can recreate the activity and pick up the new instance.
     */
    private ActivityController<MyListActivity> controller;
    private MyListActivity activity;

    @After
    public void close() {
        store.close();
    }

    @Before
    public void seed() {
        store = new NumberStore(RuntimeEnvironment.getApplication());
        // Timestamps 1000, 2000 and 3000 make the third entry the newest, so it is listed first.
        store.insert(entry("BTC", 1000, "0.5"));
        store.insert(entry("Ether", 2000, "2"));
        store.insert(entry("Wrapped BTC", 3000, "3"));
    }

    private static HistoryEntry entry(String name, long timeStamp, String buyPrice) {
        HistoryEntry entry = new HistoryEntry();
        entry.setName(name);
        entry.setTimeStamp(timeStamp);
        entry.setBuyPrice(buyPrice);
        entry.setSellPrice("4");
        return entry;
    }

    /** MainActivity with a buy price of 12 typed in opens the history. */
    private void launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Makes buy price the display's target, so the 12 set next becomes the calculation's buy
        // price.
        main.onButtonPressed("button_stockp");
        ((TextView) main.findViewById(R.id.display)).setText("12");
        main.onButtonPressed("button_history");
        // Building MyListActivity from the intent MainActivity started reproduces the real
        // hand-off, calculation included.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(MyListActivity.class, intent).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.cardList1);
    }

    /**
     * A RecyclerView creates view holders only after measure and layout, so the list is laid out
     * 480 × 2000, tall enough for every row here, before the holder is read.
     */
    private View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void select(int position) {
        row(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        ShadowLooper.idleMainLooper();
    }

    private Menu optionsMenu() {
        // The options menu is held in a private field named menu, read here by reflection.
        return ReflectionHelpers.getField(activity, "menu");
    }

    private AlertDialog dialog() {
        // The newest fragment is taken to be the dialog just opened.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return (AlertDialog) ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog();
    }

    private AlertDialog tapFab() {
        activity.findViewById(R.id.fab_1).performClick();
        ShadowLooper.idleMainLooper();
        return dialog();
    }

    private void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private List<HistoryEntry> saved() {
        return store.loadAll();
    }

    private SearchView searchView() {
        return (SearchView) optionsMenu().findItem(R.id.action_search).getActionView();
    }

    private void type(String query) throws InterruptedException {
        ((TextView) searchView().findViewById(R.id.search_src_text)).setText(query);
        // the filter runs on a thread of its own and publishes on the main looper
        for (int i = 0; i < 20; i++) {
            // Sleeping lets the filter thread finish and idling delivers its result, repeated 20
            // times for up to about 200 ms.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listsNewestFirstWithStripesAndSelection() {
        launch();
        assertEquals(3, list().getAdapter().getItemCount());
        View first = row(0);
        assertEquals("Wrapped BTC", text(first, R.id.trade_record_name));
        // The code column shows the formatted time, so the expected text comes from getTime on an
        // entry with the same timestamp of 3000.
        assertEquals(entry("", 3000, "").getTime(), text(first, R.id.trade_record_code));
        // Prices in rows show eight decimal places, so 3 reads 3.00000000.
        assertEquals("3.00000000", text(first, R.id.trade_record_buy_price));
        assertEquals("4.00000000", text(first, R.id.trade_record_sell_price));

        // Rows alternate two background colours by position, and a selected row takes a third.
        int even = ((ColorDrawable) row(0).getBackground()).getColor();
        int odd = ((ColorDrawable) row(1).getBackground()).getColor();
        assertNotEquals(even, odd);
        assertEquals(even, ((ColorDrawable) row(2).getBackground()).getColor());
        select(1);
        int selected = ((ColorDrawable) row(1).getBackground()).getColor();
        assertNotEquals(even, selected);
        assertNotEquals(odd, selected);
    }

    @Test
    public void searchFiltersByNameAndSurvivesRecreation() throws InterruptedException {
        launch();
        searchView().setIconified(false);
        // Matching ignores case and looks inside names, so bt hits two of the three names, and the
        // newest still comes first.
        type("bt");
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Wrapped BTC", text(row(0), R.id.trade_record_name));

        type("");
        assertEquals(3, list().getAdapter().getItemCount());

        // A 40-character query is cut to 30.
        type("1234567890123456789012345678901234567890");
        assertEquals(30, searchView().getQuery().length());

        type("ETH");
        // After recreation the search stays open with its query, and the filter runs again on its
        // own thread, hence the extra sleep and idle.
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        assertFalse(searchView().isIconified());
        assertEquals("ETH", searchView().getQuery().toString());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void selectingSwapsSearchForTheEntryActions() {
        launch();
        // Selecting a row hides search and shows the entry actions; selecting the same row again
        // clears the selection and restores search.
        select(0);
        Menu menu = optionsMenu();
        assertFalse(menu.findItem(R.id.action_search).isVisible());
        for (int id : new int[] {R.id.action_delete, R.id.action_duplicate, R.id.action_remove, R.id.action_send})
            assertTrue(menu.findItem(id).isVisible());

        select(0);
        assertTrue(menu.findItem(R.id.action_search).isVisible());
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void addSavesTheCurrentCalculationUnderTheTypedName() {
        launch();
        AlertDialog dialog = tapFab();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("Mine");
        // With no selection, confirming saves the calculation from MainActivity as a new newest
        // entry with the typed name.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, saved().size());
        assertEquals("Mine", saved().get(0).getName());
        assertEquals("12", saved().get(0).getBuyPrice());

        // Cancelling the add dialog saves nothing.
        click(tapFab(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, saved().size());
    }

    @Test
    public void addWithASelectionInsertsOrOverwrites() {
        launch();
        // With a row selected, adding still inserts a new entry, which lands first in the store.
        select(1);
        AlertDialog dialog = tapFab();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("Second");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, saved().size());
        assertEquals("Second", saved().get(0).getName());

        select(2);
        // Position 2 in the list and index 2 in the store are the same entry here, so this is the
        // selected entry's id.
        long id = saved().get(2).getId();
        dialog = tapFab();
        ((RadioButton) dialog.findViewById(R.id.radio_overwrite)).performClick();
        assertFalse(dialog.findViewById(R.id.dialog_edit_text).isEnabled());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, saved().size());
        HistoryEntry overwritten = saved().get(0);
        assertEquals(id, overwritten.getId());
        assertEquals("Ether", overwritten.getName());
        assertEquals("12", overwritten.getBuyPrice());
    }

    @Test
    public void renameChangesTheSelectedEntry() {
        launch();
        select(0);
        // action_duplicate opens a dialog prefilled with the selected name; confirming renames
        // that entry in place, leaving the count at 3.
        menu(R.id.action_duplicate);
        AlertDialog dialog = dialog();
        EditText name = dialog.findViewById(R.id.dialog_edit_text);
        assertEquals("Wrapped BTC", name.getText().toString());
        name.setText("WBTC");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("WBTC", saved().get(0).getName());
        assertEquals(3, saved().size());
    }

    @Test
    public void deleteAsksWithARedOk() {
        launch();
        select(0);
        menu(R.id.action_delete);
        AlertDialog dialog = dialog();
        assertEquals(activity.getResources().getColor(R.color.light_red),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        // Cancelling keeps the entry and the selection, so delete can be chosen again at once.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, saved().size());

        menu(R.id.action_delete);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming deletes the selected newest entry, leaving the one with timestamp 2000 first.
        assertEquals(2, saved().size());
        assertEquals("Ether", saved().get(0).getName());
    }

    @Test
    public void returnHandsTheSelectedEntryBack() {
        launch();
        select(1);
        // Confirming action_remove finishes with RESULT_OK and the selected entry under the
        // .models.DataItem key, the same key MainActivity reads.
        menu(R.id.action_remove);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HistoryEntry returned = shadowOf(activity).getResultIntent().getParcelableExtra(".models.DataItem");
        assertEquals("Ether", returned.getName());
    }

    @Test
    public void sendShowsTheDetailsAndSharesThem() {
        launch();
        select(0);
        menu(R.id.action_send);
        AlertDialog dialog = dialog();
        // The details dialog shows raw stored values, 3 here, unlike the eight-decimal rows.
        assertEquals("Wrapped BTC", ((TextView) dialog.findViewById(R.id.detail_name)).getText().toString());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.detail_buy_price)).getText().toString());
        // The positive button only closes the details; the negative one shares them as ACTION_SEND
        // text with one caption-and-value line per field.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        menu(R.id.action_send);
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Name: Wrapped BTC\n"));
        assertTrue(text, text.contains("Buy price: 3\n"));
        assertTrue(text, text.contains("Sell price: 4\n"));
    }

    @Test
    public void clearAllDeletesEverythingAndCounts() {
        launch();
        menu(R.id.action_clear);
        // Confirming clears the store and toasts how many entries were removed.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, saved().size());
        assertEquals("3 history entries deleted", ShadowToast.getTextOfLatestToast());

        // On an empty history the clear action shows a toast instead of a dialog, so no click
        // follows.
        menu(R.id.action_clear);
        assertEquals("The history is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheSearchFirstThenCancels() {
        launch();
        searchView().setIconified(false);
        // The first back only collapses an open search; the second finishes with RESULT_CANCELED.
        activity.onBackPressed();
        assertTrue(searchView().isIconified());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void inputDialogDoneReportsOnceAndDismissalReportsNothingTyped() {
        launch();
        EditText name = tapFab().findViewById(R.id.dialog_edit_text);
        name.setText("Done");
        // The IME Done action confirms like the positive button, and the count of 4 shows the
        // entry was saved once, not twice.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals(4, saved().size());

        // Dismissing the dialog without a button saves nothing.
        tapFab().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(4, saved().size());
    }
}
