/*
 * Holds a target and a kind for a global-layout registration, but onGlobalLayout is empty, so
 * layout passes trigger no work whatever the kind.
 */
package layout;

import android.view.ViewTreeObserver;

/**
 * Global-layout listener of an app screen (target, kind). Kind 4 is the quiz's scroll view
 * (VraagFragment); nothing in the app reads a result from it, so a layout pass changes nothing.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
    }
}
