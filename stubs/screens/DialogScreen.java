// Stand-in for androidx.fragment.app.DialogFragment as its dismiss runnable (TaskRunner 9, library only) sees it: the dialog and its dismiss listener.
package screens;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogScreen {
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
