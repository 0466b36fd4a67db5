// Stand-in for appcompat's CascadingMenuPopup (library code, never built): its handler (l) and shown menus (n_3).
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler l = new Handler(Looper.getMainLooper());
    public final ArrayList n_3 = new ArrayList();

    /** Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: b is its menu. */
    public static class CascadingMenuInfo {
        public MenuBuilder b;
    }
}
