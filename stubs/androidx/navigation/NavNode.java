// Stand-in for an androidx.navigation destination node as b_2 walks it: its id, and the id meaning "none".
package androidx.navigation;

public class NavNode {
    public static int defaultId = 0;

    public int id;
}
