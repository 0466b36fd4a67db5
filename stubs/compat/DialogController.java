// Stand-in for androidx.appcompat.app.AlertController (library only, ClickDispatcher 2): its button, handler and dialog.
package compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class DialogController {
    public Button button;
    public Handler handler;
    public DialogInterface dialog;
}
