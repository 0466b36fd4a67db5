// Stand-in for androidx NavDestination.DeepLinkMatch: the destination a deep link matched and the arguments it carried.
package androidx.navigation;

import android.os.Bundle;

public class DeepLinkMatch {
    public final NavigationDestination destination;
    public final Bundle matchingArgs;

    public DeepLinkMatch(NavigationDestination destination, Bundle matchingArgs) {
        this.destination = destination;
        this.matchingArgs = matchingArgs;
    }
}
