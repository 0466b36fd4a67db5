// Stand-in for SnackbarManager.SnackbarRecord: a queued bar's callback and timeout.
package snackbar;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public final WeakReference<SnackbarToken> callbackRef;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, SnackbarToken token) {
        this.callbackRef = new WeakReference<>(token);
        this.duration = duration;
    }
}
