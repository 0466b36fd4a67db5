// Stand-in for an androidx.navigation destination node as b_2 walks it: its id, and the id meaning "none".
package androidx.navigation;

public class NavNode {
    public static int defaultId = 0;

    public int id;

    /** The node a navigator name stands for: its id is the name's hash (0 for none). */
    public static NavNode forName(String name) {
        NavNode node = new NavNode();
        node.id = name == null ? 0 : name.hashCode();
        return node;
    }
}
