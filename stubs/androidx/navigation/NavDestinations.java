// Stand-in for androidx.navigation's NavDestination.hierarchy step: from a destination to its parent.
package androidx.navigation;

import kotlin.jvm.functions.Function1;

public final class NavDestinations {
    public static final Function1 hierarchyFn = new Function1() {
        @Override
        public Object invoke(Object destination) {
            return ((NavDestination) destination).parent;
        }
    };
}
