/*
 * Receives a dialog's choice; ZoomImageFragment sends 1 or 0.
 */
package app.dialogs;

public interface SelectionCallback {
    void onSelected(int formatCode);
}
