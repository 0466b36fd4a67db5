// Stand-in for com.google.android.material.transformation.ExpandableBehavior: its state field and the apply hook.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    // Current state (0 uninitialised, 1 expanded, 2 collapsed).
    public int currentState;

    /** Applies the expanded state of dependency to child; nothing to animate here. */
    public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        // Returns false and leaves the views alone, unlike Material, where this method is
        // abstract.
        return false;
    }
}
