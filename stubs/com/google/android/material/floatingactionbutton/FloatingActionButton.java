// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: a plain ImageButton with its expanded-state helper.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    /** ExpandableWidgetHelper: a = expanded. */
    public static final class ExpandState {
        public boolean a;
    }

    public final ExpandState t = new ExpandState();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
