package history;

import android.graphics.drawable.ColorDrawable;

/**
 * One colour set of a button state: the background fades from startBackground to endBackground,
 * and contentColor tints the text or image.
 */
public class EntryStore {
    public ColorDrawable startBackground;
    public ColorDrawable endBackground;
    public int contentColor;

    public EntryStore(ColorDrawable endBackground, ColorDrawable startBackground, int contentColor) {
        this.endBackground = endBackground;
        this.startBackground = startBackground;
        this.contentColor = contentColor;
    }
}
