// Stand-in for BottomNavigationView.OnNavigationItemSelectedListener as MainActivity builds it: accepts every selection
// (MainActivity replaces it at once with the NavController's ListenerAdapter).
package navitems;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public class NavItemSelectionHandler implements NavigationBarView.OnItemSelectedListener {

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
