/*
 * onSingleTapUp returns true for every tap, whatever the kind. Every other gesture keeps
 * SimpleOnGestureListener's default of false.
 */
package app.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of the list touch listeners (RecyclerTouchListener): a single tap on a row is
 * reported as handled, so the detector's onTouchEvent returns true for it and the row is selected.
 * The kind tells the lists apart (0 categories, 2 cards, 3 decks, 4 images, 5 sounds); all behave
 * the same.
 */
public final class RowTapListener extends GestureDetector.SimpleOnGestureListener {

    public final int kind;

    public RowTapListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Because this always returns true, every single tap on a row counts as handled.
        return true;
    }
}
