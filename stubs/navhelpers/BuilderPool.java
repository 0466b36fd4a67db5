// Stand-in for androidx NavGraph.findStartDestination (Kotlin companion, shrunk name): the first non-graph destination a graph starts at.
package navhelpers;

import androidx.navigation.NavigationDestination;
import androidx.navigation.NavigationGraph;

public final class BuilderPool {
    private BuilderPool() {
    }

    public static NavigationDestination findStartDestination(NavigationGraph graph) {
        NavigationDestination destination = graph;
        while (destination instanceof NavigationGraph) {
            NavigationGraph g = (NavigationGraph) destination;
            NavigationDestination start = g.findNode(g.startDestinationId, false);
            if (start == null) {
                throw new IllegalStateException("navigation destination 0x" + Integer.toHexString(g.startDestinationId)
                        + " is not a direct child of this NavGraph");
            }
            destination = start;
        }
        return destination;
    }
}
