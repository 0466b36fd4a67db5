/*
 * An abstract ConstraintLayout that also implements LayoutHost, leaving subclasses to pass their
 * context and attributes up through its protected constructor.
 */
package app.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewsupport.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int defaultFlags = 0;

    /**
     * Passes the subclass's context and attribute set to ConstraintLayout.
     */
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
