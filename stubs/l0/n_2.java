// Stand-in for androidx.fragment.app.DialogFragment: shows an android.app.Dialog holding the fragment's view; l is the arguments, l0 the dialog, z(true) the target, j0 dismisses.
package l0;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends r_2 implements DialogInterface.OnDismissListener {

    public static final int STYLE_NORMAL = 0, STYLE_NO_TITLE = 1, STYLE_NO_FRAME = 2, STYLE_NO_INPUT = 3;

    /** The dialog (mDialog); made when the view is made. */
    public Dialog l0;
    /** setStyle value (mStyle). */
    public int style;
    public boolean cancelable = true;
    public boolean dismissed;

    /** setStyle(style, 0) */
    public final void m0(int style) {
        this.style = style;
    }

    public final void setMode(int style) {
        this.style = style;
    }

    public final void setStyle(int style, int theme) {
        this.style = style;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (l0 != null) {
            l0.setCancelable(cancelable);
        }
    }

    /** show(manager, tag) */
    public final void n0(H_2 manager, String tag) {
        dismissed = false;
        manager.add(0, this, tag);
    }

    public final void show(H_2 manager, String tag) {
        n0(manager, tag);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public final void j0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (l0 != null && !fromOnDismiss) {
            l0.setOnDismissListener(null);
            l0.dismiss();
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    public final void dismiss() {
        j0(false, false);
    }

    public final Dialog getDialog() {
        return l0;
    }

    public Dialog onCreateDialog() {
        return new Dialog(requireActivity());
    }

    /**
     * Makes the dialog and the view: as in DialogFragment the view has no container (null), gets
     * onViewCreated first and then becomes the dialog's content.
     */
    @Override
    public void performCreateView(LayoutInflater inflater, ViewGroup container) {
        l0 = onCreateDialog();
        if (style == STYLE_NO_TITLE || style == STYLE_NO_FRAME) {
            l0.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        l0.setCancelable(cancelable);
        l0.setOnDismissListener(this);
        View v = onCreateView(LayoutInflater.from(l0.getContext()), null);
        view = v;
        if (v != null) {
            onViewCreated(v);
            if (v.getParent() == null) {
                l0.setContentView(v);
            }
        }
        // As the library's dialog title, a title too long for one line wraps instead of being cut short.
        android.widget.TextView title = (android.widget.TextView) l0.findViewById(android.R.id.title);
        if (title != null) {
            title.setSingleLine(false);
        }
    }

    /** onStart shows the dialog. */
    @Override
    public void T() {
        J_3 = true;
        if (l0 != null && !dismissed) {
            l0.show();
        }
    }

    /** onStop hides it. */
    @Override
    public void U() {
        J_3 = true;
        if (l0 != null) {
            l0.hide();
        }
    }

    /** onDestroyView dismisses it for good. */
    @Override
    public void L() {
        J_3 = true;
        if (l0 != null) {
            l0.setOnDismissListener(null);
            l0.dismiss();
            l0 = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        j0(true, true);
    }
}
