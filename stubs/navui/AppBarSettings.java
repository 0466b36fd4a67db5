// Stand-in for androidx AppBarConfiguration: the top-level destinations, which show no up button.
package navui;

import java.util.HashSet;
import java.util.Set;

import navigation.NavigationDestination;

public class AppBarSettings {
    public final Set<Integer> topLevelDestinations;

    public AppBarSettings(Set topLevelDestinationIds) {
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
