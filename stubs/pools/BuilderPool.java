// Stand-in for androidx.navigation's destination lookup by navigator name (shrunk name): a node with that name's id.
package pools;

import androidx.navigation.NavNode;

public final class BuilderPool {
    public static NavNode get(String name) {
        NavNode node = new NavNode();
        node.id = name == null ? 0 : name.hashCode();
        return node;
    }
}
