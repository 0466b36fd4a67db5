// Stand-in for Snackbar.setAction's click wrapper: runs the action, then closes the bar.
package snackbar;

import android.view.View;

public class UndoClickListener implements View.OnClickListener {
    public final UndoSnackbar snackbar;
    public final View.OnClickListener listener;

    public UndoClickListener(UndoSnackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        snackbar.dispatchDismiss(1);
    }
}
