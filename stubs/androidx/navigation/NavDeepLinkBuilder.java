// Stand-in for androidx NavDeepLinkBuilder: an intent for this app's activity carrying a list of destination ids and their
// arguments, started as a new task stack (the NavController reads them as a deep link).
package androidx.navigation;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;


public class NavDeepLinkBuilder {
    public final Context context;
    public final Intent intent;
    public NavigationGraph graph;
    public final ArrayList<DeepLinkDestination> destinations = new ArrayList<>();

    public NavDeepLinkBuilder(NavController controller) {
        this.context = controller.context;
        Activity activity = controller.activity;
        Intent launch;
        if (activity != null) {
            launch = new Intent(activity, activity.getClass());
        } else {
            launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) {
                launch = new Intent();
            }
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.intent = launch;
        this.graph = controller.getGraph();
    }

    /** Throws when a destination is not in the graph. */
    public void verifyAllDestinations() {
        for (DeepLinkDestination destination : destinations) {
            if (NavController.findDestination(destination.destinationId, graph, false) == null) {
                throw new IllegalArgumentException("Navigation destination " + destination.destinationId
                        + " cannot be found in the navigation graph " + graph);
            }
        }
    }

    public TaskStackBuilder createTaskStackBuilder() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
        }
        if (destinations.isEmpty()) {
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
        }
        verifyAllDestinations();
        int[] ids = new int[destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < destinations.size(); i++) {
            ids[i] = destinations.get(i).destinationId;
            args.add(destinations.get(i).arguments);
        }
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids);
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        // Unlike the androidx class, this stub does not put the deep link intent as an extra on
        // each stacked intent, and it adds no bundle of global arguments.
        return TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent(intent));
    }
}
