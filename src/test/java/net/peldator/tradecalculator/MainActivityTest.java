package net.peldator.tradecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.velnoro.ui.CalculatorScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private MyEditText display;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        display = activity.findViewById(R.id.display);
    }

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
        assertTrue(label(R.id.button_fees), label(R.id.button_fees).endsWith("Fee\n2.5"));

        tap(activity.findViewById(R.id.button_history));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyListActivity.class.getName(), started.getComponent().getClassName());
    }
}
