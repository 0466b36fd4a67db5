package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewsupport.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int defaultFlags = 0;

    /**
     * Passes a null context and attribute set to ConstraintLayout.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
