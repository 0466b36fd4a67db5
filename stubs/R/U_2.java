// Stand-in for androidx.core.view.ViewCompat: s = setAccessibilityPaneTitle; a is its per-view map of extra state.
package R;

import android.view.View;

import java.util.WeakHashMap;

public final class U_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private U_2() {
    }

    public static void s(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
