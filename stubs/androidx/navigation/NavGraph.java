// Stand-in for androidx.navigation NavGraph: a destination holding others, with a start destination id.
package androidx.navigation;

public class NavGraph extends NavDestination {
    public static int startId;
}
