/*
 * Drives MainActivity under Robolectric by dispatching touches to its buttons, then checks labels,
 * the shared display field, the result text, preferences, toasts and started intents. start builds
 * a fresh activity per test, and helpers feed input as a user would: a value button is tapped so
 * the display edits it, then text is set on the display and that button's label follows. tap idles
 * the main looper after the up event so posted click work has run before any assertion. Some tests
 * build further MainActivity instances to see stored state carry over to a new launch.
 */
package net.peldator.tradecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.RatePromptDialog;
import app.ledger.NumberStore;
import app.velnoro.ui.CalculatorScreen;
import app.velnoro.ui.SettingsScreen;

import history.EntryStore;
import model.HistoryEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private MyEditText display;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        display = activity.findViewById(R.id.display);
    }

    /**
     * Single-pointer event at (1, 1) with down time equal to event time; a down then an up acts as
     * a quick tap, while a down alone starts the long-press timer.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsWithTheCalculatorAndEveryButtonReachesTheActivity() {
        CalculatorScreen screen = (CalculatorScreen) activity.getSupportFragmentManager().findFragmentById(R.id.screen_container);
        assertNotNull(screen);
        for (int id : screen.getButtonIds())
            assertNotNull(activity.findViewById(id));
        for (int id : screen.getImageButtonIds())
            assertNotNull(activity.findViewById(id));

        tap(activity.findViewById(R.id.button_fees));
        display.setText("2.5");
        // The active button's label carries a prefix before its caption, so it is matched with
        // endsWith while inactive labels are matched exactly.
        assertTrue(label(R.id.button_fees), label(R.id.button_fees).endsWith("Fee\n2.5"));

        tap(activity.findViewById(R.id.button_history));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyListActivity.class.getName(), started.getComponent().getClassName());
    }

    private void enter(String button, String value) {
        // Looks the button up by resource name and taps it so the display edits it before the
        // value is typed.
        tap(activity.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())));
        display.setText(value);
    }

    private void press(int id) {
        tap(activity.findViewById(id));
    }

    private String result() {
        return label(R.id.result_text);
    }

    /**
     * Capital 10000, fee 1.5, buy price 25.40, 200 shares, sell price 27.15: the trade traced in
     * the calc test.
     */
    private void enterTrade() {
        enter("button_capital", "10000");
        enter("button_fees", "1.5");
        enter("button_stockp", "25.40");
        enter("button_shares", "200");
        enter("button_income", "27.15");
    }

    private SharedPreferences settings() {
        // Named file for the screen's toggles, separate from the activity preferences that hold
        // the rate-prompt counters.
        return activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Test
    public void valueButtonsChooseWhatTheDisplayEdits() {
        enter("button_capital", "1000");
        enter("button_stockp", "2.5");
        assertEquals("Capital\n1000", label(R.id.button_capital));
        assertTrue(label(R.id.button_stockp).endsWith("Buy price\n2.5"));
        // With no margin typed, the margin button shows the capital, and leverage shows its
        // default of 1.
        assertEquals("Margin\n1000", label(R.id.button_margin));
        assertEquals("Leverage\n1", label(R.id.button_leverage));

        // Tapping a filled button again loads its value into the display with the cursor after the
        // last digit, index 4 for 1000, and moves the active prefix to it.
        press(R.id.button_capital);
        assertEquals("1000", display.getText().toString());
        assertEquals(4, display.getSelectionStart());
        assertTrue(label(R.id.button_capital).endsWith("Capital\n1000"));
        assertEquals("Buy price\n2.5", label(R.id.button_stockp));
    }

    @Test
    public void calcWorksLongShortAndFromATargetProfit() {
        enterTrade();
        press(R.id.button_calc);
        // Long: buy total 25.40 × 200 = 5080, sell total 27.15 × 200 = 5430, commission twice the
        // 1.5 fee = 3, profit 5430 − 5080 − 3 = 347, balance 10000 + 347.
        assertEquals("Buy total 5080, sell price 27.15, sell total 5430, commission 3, profit 347, end balance 10347", result());

        press(R.id.button_short);
        assertTrue(label(R.id.button_short).startsWith("\u2713"));
        assertFalse(label(R.id.button_longl).startsWith("\u2713"));
        press(R.id.button_calc);
        // Short reverses the difference: 5080 − 5430 − 3 = −353, leaving 9647.
        assertTrue(result(), result().endsWith("profit -353, end balance 9647"));

        press(R.id.button_longl);
        // With the sell price emptied, calc works backwards from the profit entered next.
        enter("button_income", "");
        enter("button_profit", "100");
        press(R.id.button_calc);
        // Long target: sell total 5080 + 100 + 3 = 5183, and 5183 / 200 = 25.915.
        assertEquals("Buy total 5080, sell price 25.915, sell total 5183, commission 3, profit 100, end balance 10100", result());

        // Profit 100 is still entered; short target: 5080 − 100 − 3 = 4977, and 4977 / 200 =
        // 24.885.
        press(R.id.button_short);
        enter("button_income", "");
        press(R.id.button_calc);
        assertTrue(result(), result().startsWith("Buy total 5080, sell price 24.885, sell total 4977, commission 3, profit 100,"));
    }

    @Test
    public void calcposBuysWholeSharesWithMarginAndLeverage() {
        enter("button_capital", "10000");
        enter("button_fees", "1.5");
        enter("button_stockp", "25.40");
        enter("button_leverage", "2");
        // Shares are whole and rounded down: capital 10000 at leverage 2 gives 20000 / 25.40 ≈
        // 787.4, so 787.
        press(R.id.button_calcpos);
        assertEquals("Shares\n787", label(R.id.button_shares));

        enter("button_margin", "5000");
        // A typed margin replaces the capital as the base: 5000 × 2 / 25.40 ≈ 393.7, so 393.
        press(R.id.button_calcpos);
        assertEquals("Shares\n393", label(R.id.button_shares));
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void pasteTakesNumbersOnlyAndAppendsInPasteMode() {
        enter("button_stockp", "1");
        copy("42.5");
        press(R.id.button_paste);
        assertEquals("42.5", display.getText().toString());

        copy("forty");
        press(R.id.button_paste);
        assertEquals("42.5", display.getText().toString());
        assertEquals("Not a number", ShadowToast.getTextOfLatestToast());

        // commit writes at once, so this paste already sees paste_mode; in that mode the clip is
        // appended, so 42.5 and 7 give 42.57.
        settings().edit().putBoolean("paste_mode", true).commit();
        copy("7");
        press(R.id.button_paste);
        assertTrue(label(R.id.button_stockp).endsWith("Buy price\n42.57"));
    }

    private AlertDialog dialog() {
        // Idling lets a just-requested dialog fragment commit; returns the first DialogFragment's
        // dialog, or null when none is open.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof DialogFragment)
                return (AlertDialog) ((DialogFragment) fragment).getDialog();
        return null;
    }

    private void typeInDialog(String text) {
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clearTextEntryAndLongPress() {
        enterTrade();
        enter("button_leverage", "3");
        press(R.id.button_clear_inputs);
        // Clearing empties the values but sets leverage back to 1 instead of blank.
        assertEquals("Capital\n", label(R.id.button_capital));
        assertEquals("Sell price\n", label(R.id.button_income));
        assertTrue(label(R.id.button_leverage).endsWith("Leverage\n1"));

        press(R.id.button_fees);
        press(R.id.button_textentry);
        // The text-entry dialog's message is the active button's caption, and its positive button
        // writes to that button.
        assertEquals("Fee", ((TextView) dialog().findViewById(R.id.dialog_message)).getText().toString());
        typeInDialog("2.25");
        assertTrue(label(R.id.button_fees).endsWith("Fee\n2.25"));

        press(R.id.button_textentry);
        // Text that isn't a number is refused with a toast, keeping 2.25.
        typeInDialog("two");
        assertEquals("Not a number", ShadowToast.getTextOfLatestToast());
        assertTrue(label(R.id.button_fees).endsWith("Fee\n2.25"));

        View history = activity.findViewById(R.id.button_history);
        // Only a down is sent, then the clock moves by the long-press timeout, so the long press
        // fires and toasts the button's caption.
        touch(history, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        assertEquals("History", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyRoundTrip() {
        enterTrade();
        press(R.id.button_fees);
        display.setSelection(1, 2);
        press(R.id.button_history);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent carries the calculation as a HistoryEntry under .models.DataItem, with the
        // active button and the selection from 1 to 2.
        HistoryEntry sent = started.getParcelableExtra(".models.DataItem");
        assertEquals("27.15", sent.getSellPrice());
        assertEquals(R.id.button_fees, sent.getActiveViewId());
        assertEquals(1, sent.getSelectionStart());

        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Sell price\n27.15", label(R.id.button_income));

        // An accepted entry replaces all inputs: fields it leaves unset become empty, the button
        // it names becomes active, and the display shows that value with the saved selection.
        HistoryEntry saved = new HistoryEntry();
        saved.setBuyPrice("7");
        saved.setQuantity("12345");
        saved.setActiveViewId(R.id.button_shares);
        saved.setSelectionStart(1);
        saved.setSelectionEnd(3);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(".models.DataItem", saved));
        assertEquals("12345", display.getText().toString());
        assertEquals(1, display.getSelectionStart());
        assertEquals(3, display.getSelectionEnd());
        assertEquals("Buy price\n7", label(R.id.button_stockp));
        assertEquals("Sell price\n", label(R.id.button_income));
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.screen_container);
    }

    @Test
    public void settingsToggleAndTakeEffect() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof SettingsScreen);

        // Turning coloured buttons off recolours at once: the first entry of buttonColors now ends
        // its transition on grey_released.
        press(R.id.button_colored_tiles);
        assertEquals("Coloured buttons: off", ShadowToast.getTextOfLatestToast());
        int grey = activity.getResources().getColor(R.color.grey_released);
        assertEquals(grey, ((EntryStore) activity.buttonColors.get(0)).endBackground.getColor());
        press(R.id.button_paste_mode);
        // Each settings button flips one stored flag and toasts its new state; the count check
        // below relies on the record limit pressed here.
        press(R.id.button_history_record_limit);
        press(R.id.button_close_button_pos);
        assertEquals("Clear button at the end of its row: on", ShadowToast.getTextOfLatestToast());
        assertFalse(settings().getBoolean("colored_tiles", true));
        assertTrue(settings().getBoolean("paste_mode", false));

        // Back returns to the calculator, whose tool row now ends with the clear button because of
        // the position toggle.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof CalculatorScreen);
        ViewGroup row = activity.findViewById(R.id.tool_row);
        assertEquals(R.id.button_clear_inputs, row.getChildAt(row.getChildCount() - 1).getId());

        NumberStore store = new NumberStore(activity);
        // 55 entries are stored, and after a trip to the history and back only 50 remain.
        for (int i = 0; i < 55; i++)
            store.insert(new HistoryEntry());
        press(R.id.button_history);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        assertEquals(50, store.count());
        store.close();

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(grey, ((EntryStore) next.buttonColors.get(0)).endBackground.getColor());
    }

    private boolean promptShown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof RatePromptDialog)
                return true;
        return false;
    }

    @Test
    public void ratePromptComesOnTheSixthLaunchAfterThreeDays() {
        // The activity from start is launch 1, so this loop covers launches 2 to 5, none of which
        // may prompt.
        for (int launch = 2; launch <= 5; launch++)
            assertFalse(promptShown(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // Activity preferences are keyed to the activity class, so every MainActivity instance
        // shares these counters.
        SharedPreferences prompts = activity.getPreferences(0);
        // 4 × 24 × 60 × 60 × 1000 ms puts the last prompt four days back, past the three-day wait.
        prompts.edit().putLong("LAST_PROMPT", System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000).commit();
        MainActivity sixth = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(promptShown(sixth));

        activity = sixth;
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Even with 10 launches and a last prompt long past, the negative answer keeps the prompt
        // from returning.
        prompts.edit().putInt("LAUNCHES", 10).putLong("LAST_PROMPT", 1).commit();
        assertFalse(promptShown(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void rateButtonWithNoStoreAppStillStopsThePrompts() {
        SharedPreferences prompts = activity.getPreferences(0);
        prompts.edit().putInt("LAUNCHES", 5).putLong("LAST_PROMPT", 1).commit();
        // With checkActivities on, startActivity throws when no activity matches the intent, as
        // with no store app installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The neutral rate button disables further prompts even though opening the store failed.
        assertTrue(prompts.getBoolean("DISABLED", false));
    }

    @Test
    public void cancelledTouchReleasesTheButtonAndDropsTheLongPress() {
        View calcpos = activity.findViewById(R.id.button_calcpos);
        touch(calcpos, MotionEvent.ACTION_DOWN);
        touch(calcpos, MotionEvent.ACTION_CANCEL);
        assertEquals(activity.getResources().getColor(R.color.image_button_released),
                ((ColorDrawable) ((TransitionDrawable) calcpos.getBackground()).getDrawable(1)).getColor());
        // No toast after the full timeout shows the cancel also dropped the pending long press.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsRecolourOnPressAndLongPressWaitsForTheTimeout() {
        View fees = activity.findViewById(R.id.button_fees);
        int pressed = activity.getResources().getColor(R.color.button_pressed);
        int released = activity.getResources().getColor(R.color.button_released);
        touch(fees, MotionEvent.ACTION_DOWN);
        TransitionDrawable background = (TransitionDrawable) fees.getBackground();
        // A down sets the two-layer transition to run from the released colour in layer 0 to the
        // pressed colour in layer 1; the up sets layer 1 back.
        assertEquals(pressed, ((ColorDrawable) background.getDrawable(1)).getColor());
        assertEquals(released, ((ColorDrawable) background.getDrawable(0)).getColor());
        touch(fees, MotionEvent.ACTION_UP);
        assertEquals(released, ((ColorDrawable) ((TransitionDrawable) fees.getBackground()).getDrawable(1)).getColor());

        View calcpos = activity.findViewById(R.id.button_calcpos);
        touch(calcpos, MotionEvent.ACTION_DOWN);
        assertEquals(activity.getResources().getColor(R.color.image_button_pressed),
                ((ColorDrawable) ((TransitionDrawable) calcpos.getBackground()).getDrawable(1)).getColor());
        // Releasing halfway through the timeout cancels the long press, so the later full wait
        // shows no toast.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() / 2, TimeUnit.MILLISECONDS);
        touch(calcpos, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Native graphics gives real font metrics, so measured text widths mean something.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void displayShrinksLongTextToItsWidth() {
        View root = activity.getWindow().getDecorView();
        float before = display.getTextSize();
        display.setText("12345678901234567890123456789012345");
        // Two measure and layout passes at 480 × 800 let a text-size change made during the first
        // be measured again before checking.
        for (int pass = 0; pass < 2; pass++) {
            display.requestLayout();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        assertTrue(display.getTextSize() < before);
        int width = display.getWidth() - display.getPaddingLeft() - display.getPaddingRight();
        assertTrue(display.getPaint().measureText(display.getText().toString()) <= width);
    }
}
