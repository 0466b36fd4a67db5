// Stand-in for androidx.fragment.app.DialogFragment: shows an android.app.Dialog holding the fragment's view.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    public static final int STYLE_NORMAL = 0, STYLE_NO_TITLE = 1, STYLE_NO_FRAME = 2, STYLE_NO_INPUT = 3;

    /** The dialog (mDialog); made when the view is made. */
    public Dialog dialog;
    /** The listener its dismiss runnable calls (mOnDismissListener; read by TaskRunner 9, a library branch). */
    public DialogInterface.OnDismissListener dismissListener;
    /** setStyle value (mStyle). */
    public int style;
    public boolean cancelable = true;
    public boolean dismissed;

    public final void setStyle(int style, int theme) {
        // The theme is ignored here; DialogFragment keeps it and uses it to build the dialog.
        this.style = style;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public final void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(0, this, tag);
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null && !fromOnDismiss) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    public final void dismiss() {
        dismissInternal(false, false);
    }

    public final Dialog getDialog() {
        return dialog;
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
        dialog = onCreateDialog();
        // STYLE_NO_INPUT is treated as normal here; DialogFragment also drops its title and makes
        // the window unfocusable and untouchable.
        if (style == STYLE_NO_TITLE || style == STYLE_NO_FRAME) {
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(this);
        View v = onCreateView(LayoutInflater.from(dialog.getContext()), null);
        view = v;
        if (v != null) {
            onViewCreated(v);
            if (v.getParent() == null) {
                dialog.setContentView(v);
            }
        }
        // As the library's dialog title, a title too long for one line wraps instead of being cut short.
        android.widget.TextView title = (android.widget.TextView) dialog.findViewById(android.R.id.title);
        if (title != null) {
            title.setSingleLine(false);
        }
    }

    /** onStart shows the dialog. */
    @Override
    public void onStart() {
        called = true;
        if (dialog != null && !dismissed) {
            dialog.show();
        }
    }

    /** onStop hides it. */
    @Override
    public void onStop() {
        called = true;
        if (dialog != null) {
            dialog.hide();
        }
    }

    /** onDestroyView dismisses it for good. */
    @Override
    public void onDestroyView() {
        called = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true, true);
    }
}
