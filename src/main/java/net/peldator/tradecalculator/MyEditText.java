/*
 * Edit text that shrinks its font so the text fits its width on one line. A text watcher marks the
 * view for resizing and requests layout after every edit; the next measure pass with a known width
 * steps the size down one pixel at a time, always starting again from the size given in the
 * layout, so text can also grow back after deletions.
 */
package net.peldator.tradecalculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    // area for original textsize definition
    private int defaultTextSize = 54;
    /**
     * Cleared before resizing, so the relayout that setTextSize itself requests does not run the
     * loop again.
     */
    private boolean needsResize = false;
    final Paint paint;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = getPaint();
        int[] attributes = new int[]{android.R.attr.textSize};
        TypedArray ta = context.obtainStyledAttributes(attrs, attributes);
        // Keeps 54 px when the layout sets no textSize.
        defaultTextSize = ta.getDimensionPixelSize(0, defaultTextSize);
        ta.recycle();

        setupTextWatcher();
    }

    private void setupTextWatcher() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                needsResize = true;
                requestLayout();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {}
        });
    }

    // shrinks the text size until the text fits the available width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getWidth is 0 before the first layout, so the flag stays set and the resize waits for a
        // later pass.
        if (!needsResize || getWidth() <= 0)
            return;

        needsResize = false;
        String text = getText().toString();
        int textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float pureTextSize = defaultTextSize;
        int pureWidth;

        // paint is the view's own paint, so each setTextSize changes what measureText sees.
        // Example: default 54 px, text measuring 300 px at 54 and 280 px at 50, width 280: sizes
        // 54 down to 50 are applied and 50 stays. Empty text measures 0, so only the default is
        // set.
        do {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, pureTextSize);
            pureWidth = (int) paint.measureText(text);
            pureTextSize--;
        } while (pureWidth > textWidth);

    }

}
