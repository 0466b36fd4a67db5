/*
 * One listener class serves two callers, and the constructor's argument type decides which: a
 * bottom-bar item listener when built with a NavController, or a task completion listener when
 * built with MainActivity. Each callback first checks target's type and does nothing in the other
 * role, so an instance only ever answers in the role its constructor gave it.
 */
package callbacks;

import android.view.MenuItem;

import app.emoji.TypedDelegate;
import com.google.android.material.navigation.NavigationBarView;
import androidx.navigation.NavController;
import studio.talvatec.mnemorep.MainActivity;
import tasks.TaskListener;
import tasks.TaskResult;

/**
 * A listener R8 merged from two roles, chosen by the constructor.
 * <ul>
 *   <li>With a NavController it is the bottom bar's item listener (NavigationUI.onNavDestinationSelected): a tap
 *   goes to the item's destination, popping back to the graph's start first, and the item shows selected only if the
 *   destination was reached.</li>
 *   <li>With MainActivity it is the completion listener of the in-app review request: success records the review as
 *   done (as TypedDelegate.onComplete does); a failure (no Play Store) records reviewFailed. Both are saved at once.</li>
 * </ul>
 */
public final class ListenerAdapter implements NavigationBarView.OnItemSelectedListener, TaskListener {
    public final Object target;

    public ListenerAdapter(NavController navController) {
        this.target = navController;
    }

    public ListenerAdapter(MainActivity activity) {
        this.target = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // In the activity role a tap is refused, and returning false leaves the item unselected.
        if (!(target instanceof NavController)) {
            return false;
        }
        try {
            // The returned flag decides whether the bar marks the tapped item as selected.
            return ((NavController) target).navigateToTopLevel(item.getItemId());
        } catch (IllegalArgumentException e) {
            // an item without a destination in the graph stays unselected
            return false;
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        if (!(target instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) target;
        // Success is handed to a TypedDelegate of kind 0 with a null task. Only failure sets
        // reviewFailed, and savePreferences is called here so that the flag is stored at once.
        if (task.isSuccessful()) {
            new TypedDelegate(activity, 0).onComplete(null);
        } else {
            activity.reviewFailed = true;
            activity.savePreferences();
        }
    }
}
