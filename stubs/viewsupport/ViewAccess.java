// Stand-in for androidx.core ViewCompat.getZ: a view's elevation plus translation.
package viewsupport;

import android.view.View;

public final class ViewAccess {
    private ViewAccess() {
    }

    public static float getElevation(View view) {
        return view.getZ();
    }
}
