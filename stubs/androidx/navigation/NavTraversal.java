// Stand-in for the traversal order of a navigation graph walk (children of a node).
package androidx.navigation;

public enum NavTraversal {
    CHILDREN
}
