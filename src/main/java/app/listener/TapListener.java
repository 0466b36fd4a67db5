/*
 * Same shape as the row listener: onSingleTapUp returns true, and every other gesture keeps the
 * default of false.
 */
package app.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of the Data screen's word list: a single tap counts as handled, so the touch
 * listener selects the tapped row.
 */
public final class TapListener extends GestureDetector.SimpleOnGestureListener {

    public final int kind;

    public TapListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
