/*
 * Callback reporting a selected position or a toggled boolean value.
 */
package app.dispatch;

public interface OverlayListener {
    void onSelected(int position);

    void onToggled(boolean value);
}
