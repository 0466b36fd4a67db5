// Stand-in for androidx.navigation's NavGraph traversal helper: generate = the nodes below a node in the given order; none here.
package androidx.navigation;

import java.util.ArrayList;

public final class NavGraphTraversal {
    public static Iterable generate(NavNode node, NavTraversal order) {
        return new ArrayList();
    }
}
