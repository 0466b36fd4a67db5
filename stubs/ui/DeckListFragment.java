// Stand-in for androidx.navigation's NavGraph traversal helper (shrunk name): generate = the nodes below a node in the given order; none here.
package ui;

import java.util.ArrayList;

import androidx.navigation.NavNode;
import androidx.navigation.NavTraversal;

public final class DeckListFragment {
    public static Iterable generate(NavNode node, NavTraversal order) {
        return new ArrayList();
    }
}
