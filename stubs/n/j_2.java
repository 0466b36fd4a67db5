// Stand-in for appcompat's MenuBuilder.Callback: k = onMenuItemSelected, l = onMenuModeChange.
package n;

import android.view.MenuItem;

public interface j_2 {
    boolean k(l_2 menu, MenuItem item);

    void l(l_2 menu);
}
