// Stand-in for appcompat's MenuBuilder (library code, never built).
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {

    /** Stand-in for appcompat's MenuBuilder.Callback. */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
