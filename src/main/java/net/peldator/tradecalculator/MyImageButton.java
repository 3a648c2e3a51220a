/*
 * Image button with the same touch routing and press recoloring as MyButton, plus a boolean
 * styleable attribute read when it is inflated. When that attribute is true, no press listener is
 * installed, so applyState never runs and the button keeps its look on press while touches and the
 * press and long-press callbacks still go through its TouchHandler. Colors are looked up in the
 * activity each time the press state changes, instead of being kept in a field.
 */
package net.peldator.tradecalculator;

import app.velnoro.ui.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import history.EntryStore;

/**
 * Same press recoloring as MyButton, but from buttonColors entries 2 (released) and 3 (pressed). It
 * tints the image with setColorFilter instead of setting a text color.
 */
public class MyImageButton extends AppCompatImageButton implements View.OnTouchListener
{
	private Context context;
	private TouchHandler touchHandler = new TouchHandler();
	/**
	 * Must hold its final value before init runs, since init decides from it whether press
	 * recoloring is wired up.
	 */
	boolean checked = false;
	
	// API
	public void setTouchCallback(TouchHandler.TouchCallback touchCallback) {
		touchHandler.pressCallback = touchCallback;
	}

	public void setLongTouchCallback(TouchHandler.LongTouchCallback longTouchCallback) {
		touchHandler.longPressCallback = longTouchCallback;
	}
	
	public MyImageButton(Context context, AttributeSet attrs) {
        // The three-argument constructor only calls super, so the attribute reading and init below
        // run only through this two-argument constructor, the one used for layout inflation.
        this(context, attrs, R.attr.imageButtonStyle);
        
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.myImageButton, 0, 0);
        
        try {
        	// Index 0 is the first attribute in StyleableIds.myImageButton; it defaults to false
        	// when the layout leaves it out.
        	checked = typedArray.getBoolean(0, false);
        } finally {
        	// Recycled in finally so the TypedArray is given back even if getBoolean throws.
        	typedArray.recycle();
        }
        
        
        init(context);
    }

	public MyImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
	
	private void init(Context context) {
		this.context = context;
        setOnTouchListener(this);
        
        if (!checked) {
	        touchHandler.setPressListener(new TouchHandler.PressListener() {
				
				@Override
				public void onPressedChanged(boolean press) {
					applyState(press);
				}
			});
        }
	}
	
	private void applyState(boolean pressed) {
		EntryStore colors = getColorPair(pressed);
		
		// The int overload of setColorFilter tints the image in SRC_ATOP mode.
		setColorFilter(colors.contentColor);
		
		ColorDrawable backColors[] = new ColorDrawable[] {
			colors.startBackground,
			colors.endBackground
		};
		
		TransitionDrawable buttonBg = new TransitionDrawable(backColors);
		
		setBackground(buttonBg);
		// The background fades from startBackground to endBackground over 120 ms.
		buttonBg.startTransition(120);
	}
	
	private EntryStore getColorPair(boolean pressed) {
		int index = pressed ? 3 : 2;
		// Reads the activity's buttonColors on every state change, so context must be a
		// MainActivity.
		return (EntryStore)((MainActivity)context).buttonColors.get(index);
	}

	@Override
	public boolean performClick() {
		// Reports the click as handled whatever super returned.
		super.performClick();
		return true;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Runs the widget's own touch handling first, then returns the handler's answer as the
		// consumed flag.
		super.onTouchEvent(event);
		
		return touchHandler.onTouch(view, event);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		touchHandler.cancel();
	}

}
