// Stand-in for androidx NavigationUI's ActionBarOnDestinationChangedListener: the action bar shows the destination's label
// as title and an up button everywhere but on the top-level destinations.
package androidx.navigation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavigationDestination;

public class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final Activity activity;
    public final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavigationDestination destination, Bundle arguments) {
        boolean up = !configuration.isTopLevelDestination(destination);
        CharSequence label = destination.label;
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.WindowDecorActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (label != null) {
                bar.setTitle(label);
            }
            bar.setDisplayHomeAsUpEnabled(up);
            return;
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (label != null) {
                bar.setTitle(label);
            }
            bar.setDisplayHomeAsUpEnabled(up);
        } else if (label != null) {
            activity.setTitle(label);
        }
    }
}
