// Stand-in for androidx.navigation NavBackStackEntry: its destination and arguments.
package navigation;

import android.os.Bundle;

public class BackStackEntry {
    public NavDestination destination;
    public Bundle arguments;

    public BackStackEntry(NavDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
