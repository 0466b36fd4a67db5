// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: an ImageButton on a round
// coloured background, with its expanded-state helper.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    /** ExpandableWidgetHelper: a = expanded. */
    public static final class ExpandState {
        public boolean a;
    }

    public final ExpandState t = new ExpandState();

    public FloatingActionButton(Context context) {
        super(context);
        roundBackground();
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundBackground();
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundBackground();
    }

    private void roundBackground() {
        TypedValue accent = new TypedValue();
        int color = 0xFF008577;
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = accent.data;
        }
        setBackgroundColor(color);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** The colour fills the round button. */
    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        setBackground(oval);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
