/*
 * Single-method callback through which entered text is passed as a String.
 */
package app.velnoro.ui;

public interface TextEntryListener {
    void onTextEntered(String value);
}
