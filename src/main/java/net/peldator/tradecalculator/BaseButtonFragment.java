/*
 * Base for fragments that inflate a subclass-supplied layout and turn the buttons listed by the
 * subclass into events for the hosting activity. The host must implement ButtonListener, which
 * onAttach checks. Taps, long taps and releases are sent by the button's resource entry name.
 * Transition animation start and end are reported with isAnimated(). An optional argument set
 * through newInstance suppresses one end-of-animation report.
 */
package net.peldator.tradecalculator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

public abstract class BaseButtonFragment extends Fragment {
    /**
     * Set from the host context in onAttach and null before that, so the press handlers treat a
     * missing listener as an AssertionError.
     */
    ButtonListener listener;
    // when set, the next end-of-animation event is swallowed once
    private boolean skipAnimation = false;

    public interface ButtonListener {
        void onButtonPressed(String id);
        void onLongButtonPressed(String id);
        void onAnimationStarted(boolean hasAnimation);
        void onAnimationEnded(boolean hasAnimation);
        void onRelease();
    }

    /**
     * Each listed id must name a view of the matching type (MyButton or MyImageButton) in the
     * inflated layout; otherwise the cast or the callback call on a null view fails.
     */
    private void bindButtons(View root) {
        int [] buttonIds = getButtonIds();
        int [] imageButtonIds = getImageButtonIds();

        for (int id : buttonIds) {
            MyButton button = root.findViewById(id);
            button.setTouchCallback(new TouchHandler.TouchCallback() {
                @Override
                public void onPress(View child) {
                    onButtonClicked(child);
                }

                @Override
                public void onRelease() {
                    if (listener != null)
                        listener.onRelease();
                }
            });
        }

        // Image buttons get the same press and release wiring as plain buttons, and also a
        // long-press callback.
        for (int id : imageButtonIds) {
            MyImageButton button = root.findViewById(id);
            button.setTouchCallback(new TouchHandler.TouchCallback() {
                @Override
                public void onPress(View child) {
                    onButtonClicked(child);
                }

                @Override
                public void onRelease() {
                    if (listener != null)
                        listener.onRelease();
                }
            });

            // the backspace button has no long-press action
            if (id != R.id.backspace_button)
                button.setLongTouchCallback(new TouchHandler.LongTouchCallback() {
                    @Override
                    public void onLongPress(View child) {
                        onLongButtonClicked(child);
                    }
                });
        }
    }

    private void onButtonClicked(View button) {
        if (listener == null)
            throw new AssertionError();

        // The button is identified by its resource entry name, e.g. a view declared as
        // @+id/backspace_button yields "backspace_button", so renaming an id in the layout changes
        // the string the host receives.
        String buttonId = getResources().getResourceEntryName(button.getId());
        listener.onButtonPressed(buttonId);
    }

    private void onLongButtonClicked(View button) {
        if (listener == null)
            throw new AssertionError();

        String buttonId = getResources().getResourceEntryName(button.getId());
        listener.onLongButtonPressed(buttonId);
    }

    /**
     * Takes an already constructed subclass instance, attaches the flag as arguments and returns
     * that same instance; setArguments must run before the fragment is added.
     */
    public static BaseButtonFragment newInstance(BaseButtonFragment instance, boolean skipAnimationEvent) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("skip_animation_event", skipAnimationEvent);
        instance.setArguments(arguments);

        return instance;
    }

    /**
     * By default there are no plain buttons; subclasses override this to list some.
     */
    public int[] getButtonIds() {
        return new int[0];
    }

    public abstract int[] getImageButtonIds();
    public abstract int getLayoutId();
    public abstract boolean isAnimated();

    /**
     * Fails fast at attach time when the host does not implement ButtonListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ButtonListener)
            listener = (ButtonListener) context;
        else
            throw new AssertionError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Fragment arguments are kept when the fragment is recreated, so a recreated fragment
        // reads the flag again.
        if (arguments != null && arguments.containsKey("skip_animation_event"))
            skipAnimation = arguments.getBoolean("skip_animation_event");
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The default implementation returns null, so the nextAnim resource is loaded here to be
        // able to attach a listener; nextAnim 0 means no animation and null is returned.
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);

        if (animation == null && nextAnim != 0)
            animation = AnimationUtils.loadAnimation(getContext(), nextAnim);

        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStarted(isAnimated());
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the flag is set, the first end event is dropped and the flag cleared,
                    // so later transitions report normally.
                    if (!skipAnimation)
                        listener.onAnimationEnded(isAnimated());
                    else
                        skipAnimation = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here because the fragment manager adds the
        // returned view itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        bindButtons(root);

        return root;
    }
}
