// Stand-in for the traversal order of a navigation graph walk (children of a node).
package navigation;

public enum NavTraversal {
    CHILDREN
}
