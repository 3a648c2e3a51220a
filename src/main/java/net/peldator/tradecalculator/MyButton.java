/*
 * Button that recolors itself on press through a TouchHandler. Every touch on the button is sent
 * to the widget's own onTouchEvent and then to the handler, and the handler's press listener calls
 * applyState, which sets the text color and a fading background built from one EntryStore. Press
 * and long-press callbacks are stored on the handler, and detaching from the window cancels it.
 */
package net.peldator.tradecalculator;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import history.EntryStore;

/**
 * Recolors on press changes using buttonColors entries 0 (released) and 1 (pressed). Must be
 * inflated with a MainActivity context, or init throws ClassCastException.
 */
public class MyButton extends AppCompatButton implements View.OnTouchListener
{
	/**
	 * Holds the activity's SparseArray read once in init; entries changed inside that array are
	 * seen later, but a new array assigned to buttonColors is not.
	 */
	SparseArray colorPairs;
	Context context;
	TouchHandler touchHandler = new TouchHandler();
	
	// API
	public void setTouchCallback(TouchHandler.TouchCallback touchCallback) {
		touchHandler.pressCallback = touchCallback;
	}

	public void setLongTouchCallback(TouchHandler.LongTouchCallback longTouchCallback) {
		touchHandler.longPressCallback = longTouchCallback;
	}
	
	public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init(context);
    }
	
	private void init(Context context) {
		this.context = context;
		colorPairs = ((MainActivity)context).buttonColors;
        setOnTouchListener(this);
        
        touchHandler.setPressListener(new TouchHandler.PressListener() {
			
			@Override
			public void onPressedChanged(boolean press) {
				applyState(press);
			}
		});
	}
	
	private void applyState(boolean pressed) {
		EntryStore colors = getColorPair(pressed);
		
		setTextColor(colors.contentColor);
		
		// Layer order matters: the TransitionDrawable fades from startBackground to endBackground,
		// so endBackground is what stays.
		ColorDrawable backColors[] = new ColorDrawable[] {
			colors.startBackground,
			colors.endBackground
		};
		
		TransitionDrawable buttonBg = new TransitionDrawable(backColors);
		
		setBackground(buttonBg);
		// Each press change builds a new drawable and fades it in over 120 ms.
		buttonBg.startTransition(120);
	}
	
	private EntryStore getColorPair(boolean pressed) {
		int index = pressed ? 1 : 0;
		// The entry at index 0 or 1 is cast to EntryStore; a missing key yields null, and
		// applyState then fails on colors.contentColor.
		return (EntryStore)colorPairs.get(index);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		// Reports the click as handled whatever super returned.
		return true;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The widget's own touch handling runs first so pressed state and click handling still
		// happen; the handler's answer decides whether the event is consumed.
		super.onTouchEvent(event);
		
		return touchHandler.onTouch(view, event);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		touchHandler.cancel();
	}

}
