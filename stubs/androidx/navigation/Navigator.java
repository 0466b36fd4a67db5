// Stand-in for androidx.navigation Navigator: navigate to a destination (returns it) and its state.
package androidx.navigation;

import android.os.Bundle;

public class Navigator {
    public final NavigatorState state = new NavigatorState();

    public NavDestination navigate(NavDestination destination, Bundle args, NavOptions options) {
        return destination;
    }

    public NavigatorState getState() {
        return state;
    }
}
