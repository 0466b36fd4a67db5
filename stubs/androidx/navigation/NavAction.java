// Stand-in for androidx NavAction: an <action> of the navigation graph (target destination, optional pop-up-to).
package androidx.navigation;

import android.os.Bundle;

public class NavAction {
    public final int id;
    public final int destinationId;
    /** Destination to pop back to before navigating (0 = none). */
    public int popUpToId;
    public boolean popUpToInclusive;
    public boolean launchSingleTop;
    public Bundle defaultArguments;

    public NavAction(int id, int destinationId) {
        this.id = id;
        this.destinationId = destinationId;
    }
}
