// Stand-in for androidx.navigation NavDestination as MultiTaskLambda reads it: parent graph, id and default arguments.
package androidx.navigation;

import android.os.Bundle;

public class NavDestination {
    public static int id;

    public NavGraph parent;

    /**
     * Gives an empty bundle when args is null, while androidx's addInDefaultArgs gives null when
     * there are no defaults.
     */
    public Bundle defaultArgs(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }
}
