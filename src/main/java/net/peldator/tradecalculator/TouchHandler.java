/*
 * Tracks the pressed state of one view from its MotionEvents. The first DOWN reports onPress and
 * schedules a long-press callback after the system long-press timeout. UP or CANCEL reports the
 * release, notifies the press listener and removes the long press if it is still pending. The
 * pressed flag makes a repeated DOWN fire nothing new, and makes an UP with no earlier DOWN return
 * false.
 */
package net.peldator.tradecalculator;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TouchHandler {
    public interface TouchCallback {
        void onPress(View child);
        void onRelease();
    }

    public interface LongTouchCallback {
        void onLongPress(View child);
    }

    public interface PressListener {
        void onPressedChanged(boolean pressed);
    }

    private boolean pressed = false;
    /**
     * Holds the most recently scheduled runnable so that a release can remove it; a new press
     * replaces it.
     */
    private Runnable pendingLongPress = null;
    /**
     * A Handler built with no arguments uses the constructing thread's looper, so the long-press
     * runnable runs on that thread.
     */
    private final Handler handler = new Handler();

    TouchCallback pressCallback;
    LongTouchCallback longPressCallback;
    PressListener pressListener;

    public boolean onTouch(final View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second DOWN while already pressed fires no callbacks but still returns true.
                if (!pressed) {
                    if (pressCallback != null)
                        pressCallback.onPress(view);

                    // fire the long-press callback once the system long-press timeout has passed
                    if (longPressCallback != null) {
                        pendingLongPress = new Runnable() {
                            @Override
                            public void run() {
                                longPressCallback.onLongPress(view);
                            }
                        };

                        handler.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
                    }

                    if (pressListener != null)
                        pressListener.onPressedChanged(true);
                }

                pressed = true;

                // Returning true claims the gesture, so the view keeps receiving the following UP
                // or CANCEL.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    pressed = false;
                    if (pressCallback != null)
                        pressCallback.onRelease();

                    if (pressListener != null)
                        pressListener.onPressedChanged(false);

                    // A release or cancel before the timeout cancels the long press. After the
                    // timeout it has already run.
                    if (pendingLongPress != null)
                        handler.removeCallbacks(pendingLongPress);

                    return true;
                }

                // Only DOWN, UP and CANCEL are handled. Any other action returns false and leaves
                // the pressed state as it is.
                break;
        }

        return false;
    }

    /**
     * Removes any pending long press and reports a release. It leaves pressed and pressListener
     * untouched, so a later UP or CANCEL still runs the release branch.
     */
    public void cancel() {
        handler.removeCallbacks(pendingLongPress);
        if (pressCallback != null)
            pressCallback.onRelease();
    }

    public void setPressListener(PressListener listener) {
        pressListener = listener;
    }
}
