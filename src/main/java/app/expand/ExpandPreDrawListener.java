package app.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import e4.ExpandableTarget;

/**
 * Deferred step that runs once, just before the next draw of view. It applies the target's state
 * only if the behavior still holds the state recorded when this listener was created.
 */
public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener  {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final ExpandableTarget target;

    public ExpandPreDrawListener(ExpandableBehavior behavior,
                                 View view, int expandedState, ExpandableTarget target) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.target = target;
    }
    @Override
    public final boolean onPreDraw() {
        // One-shot listener: removes itself before applying the expanded state
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == expandedState) {
            behavior.r((View)target, view, ((FloatingActionButton)target).t.a, false);
        }
        // Returning false cancels this drawing pass, so the view is drawn again after the state
        // has been applied.
        return false;
    }}
