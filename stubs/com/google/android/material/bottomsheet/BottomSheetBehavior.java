// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the state fields its settle runnable reads; no sheet is used by the app.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // Drag helper (ViewDragHelper).
    public androidx.customview.widget.ViewDragHelper viewDragHelper;
    // Current state; 2 = settling.
    public int state = 4;

    /** Moves the sheet to the given state (here: records it). */
    public void setStateInternal(int state) {
        // Only records the state here; Material also notifies its callbacks and updates the sheet.
        this.state = state;
    }

    /** The settle runnable's tracker: target state, posted flag and its behavior; continueSettlingToState goes on settling. */
    public static class StateSettlingTracker {
        public int targetState;
        public boolean isContinueSettlingRunnablePosted;
        public Object behavior;

        public void continueSettlingToState(int state) {
        }
    }
}
