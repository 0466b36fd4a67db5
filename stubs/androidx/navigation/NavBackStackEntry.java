// Stand-in for androidx.navigation NavBackStackEntry: its destination and arguments.
package androidx.navigation;

import android.os.Bundle;

public class NavBackStackEntry {
    public NavDestination destination;
    public Bundle arguments;

    public NavBackStackEntry(NavDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** NavBackStackEntry.create: a new entry for a destination and arguments. */
    public static NavBackStackEntry create(Object context, NavDestination destination, Bundle args, Bundle savedArgs, int flags) {
        // context, savedArgs and flags are dropped here; AndroidX's entry keeps its context and
        // saved state and gets its own id.
        return new NavBackStackEntry(destination, args);
    }
}
