// Stand-in for androidx.navigation's back stack entry state as MultiTaskLambda reads it.
package androidx.navigation;

import android.os.Bundle;

public class NavBackStack {
    public Object context;
    public int flags;
    public String navigatorName = "";
    public NavDestination destination;
    public Bundle args;

    public String getNavigatorName() {
        return navigatorName;
    }

    public NavDestination getDestination() {
        return destination;
    }

    public Bundle getArgs() {
        return args;
    }
}
