// Stand-in for androidx NavGraph: a destination holding other destinations, with a start destination.
package androidx.navigation;

import java.util.LinkedHashMap;

public class NavigationGraph extends NavigationDestination {
    public int startDestinationId;
    public final LinkedHashMap<Integer, NavigationDestination> nodes = new LinkedHashMap<>();

    public NavigationGraph() {
        super("navigation");
    }

    public void addDestination(NavigationDestination destination) {
        destination.parent = this;
        nodes.put(destination.id, destination);
    }

    /** The node with that id in this graph or, with searchParents, in the graphs above it. */
    public NavigationDestination findNode(int destinationId, boolean searchParents) {
        NavigationDestination node = nodes.get(destinationId);
        if (node == null && searchParents && parent != null) {
            return parent.findNode(destinationId, true);
        }
        return node;
    }

    public NavigationDestination findNode(int destinationId) {
        return findNode(destinationId, true);
    }

    /** matchDeepLink: the graph declares no deep links, so no request matches. */
    public DeepLinkMatch matchDeepLink(Object request, boolean searchChildren, NavigationGraph lastVisited) {
        return null;
    }

    /** NavGraph.findStartDestination: the first non-graph destination a graph starts at. */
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
