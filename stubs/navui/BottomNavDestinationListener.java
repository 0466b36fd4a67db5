// Stand-in for androidx NavigationUI's bottom-bar listener: keeps the bar's selected item on the current destination (or the
// graph holding it); drops itself once the bar is gone.
package navui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

import navbar.NavigationBar;
import navigation.NavigationController;
import navigation.NavigationDestination;
import s0.DestinationChangeListener;

public class BottomNavDestinationListener implements DestinationChangeListener {
    public final WeakReference barReference;
    public final NavigationController controller;

    public BottomNavDestinationListener(WeakReference barReference, NavigationController controller) {
        this.barReference = barReference;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavigationController navController, NavigationDestination destination, Bundle arguments) {
        Object bar = barReference.get();
        if (!(bar instanceof NavigationBar)) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        NavigationBar view = (NavigationBar) bar;
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (destination.hasParentOrSelf(item.getItemId())) {
                view.markSelected(item.getItemId());
                return;
            }
        }
    }
}
