// Stand-in for appcompat's CascadingMenuPopup (library code, never built): its hover handler and shown menus.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList showingMenus = new ArrayList();

    /** Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: its menu. */
    public static class CascadingMenuInfo {
        public MenuBuilder menu;
    }
}
