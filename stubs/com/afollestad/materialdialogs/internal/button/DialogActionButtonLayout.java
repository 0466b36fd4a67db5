// Stand-in for com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout: a row of dialog buttons (not used by the app's screens).
package com.afollestad.materialdialogs.internal.button;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DialogActionButtonLayout extends LinearLayout {
    public Dialog dialog;

    public DialogActionButtonLayout(Context context) {
        super(context);
    }

    public DialogActionButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
