// Stand-in for com.google.android.material.snackbar.Snackbar: a bar holding the content row, added to the bottom of its parent when shown.
package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public class UndoSnackbar {
    // Theme attributes choosing the content layout (snackbar button and text styles in Material); the
    // framework theme sets neither, so the plain layout is used.
    public static final int[] ATTRS = {android.R.attr.autofillHints, android.R.attr.tooltipText};

    public final Context context;
    public final ViewGroup targetParent;
    // The bar; its child 0 is the content row.
    public final FrameLayout view;
    public final Object contentViewCallback;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarToken token;
    // 0 = LENGTH_LONG, -1 = LENGTH_SHORT, -2 = INDEFINITE.
    public int duration;
    public boolean hasAction;

    public UndoSnackbar(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.context = context;
        this.targetParent = parent;
        this.contentViewCallback = contentViewCallback;
        this.view = new FrameLayout(context);
        this.view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.token = new SnackbarToken(this);
    }

    /** Adds the bar at the bottom of the parent, replacing a bar still shown there. */
    public void showView() {
        // Removes any other bar left in the parent; Material does not scan the parent, because its
        // manager shows one bar at a time.
        for (int i = targetParent.getChildCount() - 1; i >= 0; i--) {
            View child = targetParent.getChildAt(i);
            if (child != view && child.getTag() instanceof UndoSnackbar) {
                targetParent.removeViewAt(i);
            }
        }
        if (view.getParent() == null) {
            view.setTag(this);
            ViewGroup.LayoutParams params;
            if (targetParent instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Added at once with no slide-in, where Material animates the bar in.
            targetParent.addView(view, params);
        }
    }

    /** Removes the bar from its parent. */
    public void hideView() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        // Tests only whether the bar is attached, while Material asks its manager whether this bar
        // is the current one.
        return view.getParent() != null;
    }

    /** Closes the bar after its action was used (event 1 = action). */
    public void dispatchDismiss(int event) {
        token.dismiss(event);
    }
}
