// Stand-in for androidx.appcompat.app.AlertController (library only, ClickDispatcher 2): its button, handler and dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class AlertController {
    public Button button;
    public Handler handler;
    public DialogInterface dialog;
}
