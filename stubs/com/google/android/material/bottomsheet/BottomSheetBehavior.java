// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the state fields its settle runnable reads; no sheet is used by the app.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // Drag helper (ViewDragHelper).
    public androidx.customview.widget.ViewDragHelper M;
    // Current state; 2 = settling.
    public int L = 4;

    /** Moves the sheet to the given state (here: records it). */
    public void C(int state) {
        this.L = state;
    }
}
