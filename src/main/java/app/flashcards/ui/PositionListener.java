/*
 * Callback for reporting a single selected position as an int.
 */
package app.flashcards.ui;

public interface PositionListener {

    void onPositionSelected(int position);
}
