/*
 * Tests AppUtils under Robolectric: date text round trips, which written forms the number parsers
 * accept, half-up rounding, and keyboard detection from the covered share of a view's height.
 */
package app.velnoro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void dateTextRoundTrip() {
        long time = 1700000000000L;
        assertEquals(Long.valueOf(time), AppUtils.parseDateTime(AppUtils.formatDateTime(time)));
        assertNull(AppUtils.parseDateTime("yesterday"));
    }

    @Test
    public void numberPatterns() {
        // parseDoubleOrZero takes a trailing point but gives zero for a leading point, a minus
        // sign or empty text; parseDoubleOrNull takes a minus but refuses a plus sign and exponent
        // form.
        assertEquals(12.0, AppUtils.parseDoubleOrZero("12."), 0);
        assertEquals(0.0, AppUtils.parseDoubleOrZero(".5"), 0);
        assertEquals(0.0, AppUtils.parseDoubleOrZero("-3"), 0);
        assertEquals(0.0, AppUtils.parseDoubleOrZero(""), 0);
        assertEquals(-3.5, AppUtils.parseDoubleOrNull("-3.5"), 0);
        assertNull(AppUtils.parseDoubleOrNull("+3"));
        assertNull(AppUtils.parseDoubleOrNull("1e5"));
    }

    @Test
    public void roundToRoundsHalfUp() {
        // 0.125 is exact in binary and rounds away from zero, but the double nearest 2.675 lies
        // just below it, so that case gives 2.67.
        assertEquals(0.13, AppUtils.roundTo(0.125, 2), 0);
        assertEquals(-0.13, AppUtils.roundTo(-0.125, 2), 0);
        assertEquals(2.67, AppUtils.roundTo(2.675, 2), 0);
    }

    private static View screen(final int visibleBottom) {
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, 100, visibleBottom);
            }
        };
        view.layout(0, 0, 100, 2000);
        return view;
    }

    @Test
    public void keyboardIsVisibleAboveFifteenPercentOfTheScreen() {
        // screen lays out a 2000-pixel view whose visible frame ends at the given bottom: 1700
        // covers 300 pixels, exactly 15%, which doesn't count, while 1699 covers 301, which does.
        assertFalse(AppUtils.isKeyboardVisible(screen(1700)));
        assertTrue(AppUtils.isKeyboardVisible(screen(1699)));
    }
}
