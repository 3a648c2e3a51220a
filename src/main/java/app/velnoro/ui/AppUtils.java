package app.velnoro.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class AppUtils {

    /**
     * Returns the text data from the clipboard if it exists
     */
    public static String getClipboardText(Context context) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // A missing clip yields null, as does a clip whose type is not plain text.
        if (!clipboard.hasPrimaryClip()) {
            return null;
        } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            // Only plain text is returned.
            return null;
        } else {
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first item of the clip is read, and any later items are ignored.
            ClipData.Item item = clip.getItemAt(0);
            String text = item.getText().toString();
            // Text equal to this literal is treated as no text.
            return text.equals("clipboard.getPrimaryClip()") ? null : text;
        }

    }

    /**
     * Parse format yyyy-MM-dd HH:mm:ss
     */
    public static Long parseDateTime(String dateTime) {
        // A new formatter is built per call, because SimpleDateFormat is not thread-safe.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input yields null, so callers must check before unboxing. Text after a
            // valid date is ignored.
            return null;
        }
    }

    /**
     * Format date to yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(datetime));
    }

    /**
     * Returns the US locale.
     */
    public static Locale getUsLocale() {
        return Locale.US;
    }

    /**
     * Checks whether the soft keyboard appears to be shown.
     */
    public static boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();

         // r.bottom is the position above soft keypad or device button.
         // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // For example, a screen of 2000 px with r.bottom at 1600 gives 400, which exceeds the 300
        // threshold, so this returns true.
        return keypadHeight > screenHeight * 0.15;
    }

    /**
     * If conversion from string to double is not allowed, it will return 0.
     */
    public static Double parseDoubleOrZero(String number) {
        // This accepts "12" and "12.", while ".5", "-3" and the empty string give 0. A null
        // argument throws.
        if (Pattern.matches("[0-9]+(\\.[0-9]*)?", number)) {
            return Double.parseDouble(number);
        } else {
            return 0d;
        }
    }

    /**
     * If conversion from string to double is not allowed, it will return null.
     */
    public static Double parseDoubleOrNull(String number) {
        // Unlike parseDoubleOrZero, one leading minus is allowed, so "-3.5" parses while "+3"
        // gives null.
        if (Pattern.matches("-?[0-9]+(\\.[0-9]*)?", number)) {
            return Double.parseDouble(number);
        } else {
            return null;
        }
    }

    public static Double roundTo(Double d, int places) {
        // new BigDecimal(double) keeps the exact binary value, so roundTo(2.675, 2) gives 2.67
        // rather than 2.68. A null d throws.
        return new BigDecimal(d.doubleValue()).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

}
