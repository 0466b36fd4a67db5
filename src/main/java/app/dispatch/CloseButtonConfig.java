/*
 * Plain holder for the close button's left, right and bottom padding and its icon size.
 */
package app.dispatch;

public final class CloseButtonConfig {
    public int left;
    public int right;
    public int bottom;
    public int size;
}
