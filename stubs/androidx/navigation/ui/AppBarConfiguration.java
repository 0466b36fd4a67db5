// Stand-in for androidx AppBarConfiguration: the top-level destinations, which show no up button.
package androidx.navigation.ui;

import java.util.HashSet;
import java.util.Set;

import androidx.navigation.NavigationDestination;

public class AppBarConfiguration {
    public final Set<Integer> topLevelDestinations;

    public AppBarConfiguration(Set topLevelDestinationIds) {
        this.topLevelDestinations = new HashSet<Integer>(topLevelDestinationIds);
    }

    public boolean isTopLevelDestination(NavigationDestination destination) {
        for (NavigationDestination d = destination; d != null; d = d.parent) {
            if (topLevelDestinations.contains(d.id)) {
                return true;
            }
        }
        return false;
    }
}
