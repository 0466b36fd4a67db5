// Stand-in for androidx.core.view.ViewCompat: a is its per-view map of extra state; getZ is a view's elevation plus translation.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();

    private ViewCompat() {
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
