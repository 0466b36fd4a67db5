// Stand-in for Material's BaseTransientBottomBar as its swipe-dismiss listener calls it: dispatchDismiss (library code,
// never built).
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    /**
     * Empty here; Material asks SnackbarManager to dismiss.
     */
    public void dispatchDismiss(int event) {
    }
}
