// Stand-in for androidx NavigationUI's bottom-bar listener: keeps the bar's selected item on the current destination (or the
// graph holding it); drops itself once the bar is gone.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

import com.google.android.material.navigation.NavigationBarView;
import androidx.navigation.NavController;
import androidx.navigation.NavigationDestination;

public class BottomNavDestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference barReference;
    public final NavController controller;

    public BottomNavDestinationListener(WeakReference barReference, NavController controller) {
        this.barReference = barReference;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavigationDestination destination, Bundle arguments) {
        Object bar = barReference.get();
        if (!(bar instanceof NavigationBarView)) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        NavigationBarView view = (NavigationBarView) bar;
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
