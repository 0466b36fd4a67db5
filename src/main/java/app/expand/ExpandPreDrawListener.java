/*
 * Applies a deferred expanded-state change once, just before the next draw of view. It unregisters
 * itself, then calls the behavior's onExpandedStateChange with target as the dependency and the
 * target's current expanded flag, but only if the behavior's currentState still equals the
 * expandedState captured at construction.
 */
package app.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener  {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final ExpandableWidget target;

    public ExpandPreDrawListener(ExpandableBehavior behavior,
                                 View view, int expandedState, ExpandableWidget target) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.target = target;
    }
    @Override
    public final boolean onPreDraw() {
        // One-shot listener: removes itself before applying the expanded state
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.currentState == expandedState) {
            // target must be a FloatingActionButton, or the cast throws ClassCastException.
            behavior.onExpandedStateChange((View)target, view, ((FloatingActionButton)target).expandableWidgetHelper.expanded, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }}
