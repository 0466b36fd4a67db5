// Stand-in for SnackbarManager.Callback of a Snackbar: the manager shows and dismisses the bar through it.
package snackbar;

import com.google.android.gms.internal.ads.pd;

public class SnackbarToken {
    public final UndoSnackbar snackbar;

    public SnackbarToken(UndoSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        snackbar.showView();
    }

    /** Hides the bar, then tells the manager it is gone so it may show the next one. */
    public void dismiss(int event) {
        // The event is ignored here, while in Material it is passed on to the bar's onDismissed
        // callbacks.
        snackbar.hideView();
        pd manager = pd.getInstance();
        synchronized (manager.g) {
            SnackbarRecord current = (SnackbarRecord) manager.i_2;
            if (current != null && current.callbackRef.get() == this) {
                manager.i_2 = null;
                if (manager.j != null) {
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }
}
