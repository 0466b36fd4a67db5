// Stand-in for Material's ExpandableWidget interface (implemented by the FAB).
package e4;

public interface ExpandableTarget {
}
