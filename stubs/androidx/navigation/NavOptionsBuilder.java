// Stand-in for androidx.navigation NavOptionsBuilder: animations and popUpTo settings.
package androidx.navigation;

public class NavOptionsBuilder {
    public final AnimBuilder animBuilder = new AnimBuilder();
    public int popUpToId = -1;
    public boolean popUpToInclusive;
}
