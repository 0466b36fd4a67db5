// Stand-in for Material's ExpandableWidget interface (implemented by the FAB).
package com.google.android.material.expandable;

/**
 * Empty here; Material declares isExpanded and setExpanded.
 */
public interface ExpandableWidget {
}
