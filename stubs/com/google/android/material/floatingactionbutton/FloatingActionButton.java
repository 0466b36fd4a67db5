// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: an ImageButton on a round
// coloured background, with its expanded-state helper. The layout's android:text is drawn under the icon, so
// that the button says what it does.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * An ImageButton on an oval drawable; unlike Material's FAB, it draws the layout's android:text as
 * a label.
 */
public class FloatingActionButton extends ImageButton {

    /** ExpandableWidgetHelper: whether the widget is expanded. */
    public static final class ExpandableWidgetHelper {
        public boolean expanded;
    }

    public final ExpandableWidgetHelper expandableWidgetHelper = new ExpandableWidgetHelper();

    private CharSequence label;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingActionButton(Context context) {
        super(context);
        roundBackground(null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundBackground(attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundBackground(attrs);
    }

    private void roundBackground(AttributeSet attrs) {
        TypedValue accent = new TypedValue();
        int color = 0xFF008577;
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = accent.data;
        }
        setBackgroundColor(color);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        label = a.getText(0);
        a.recycle();
        if (label == null) {
            int pad = (int) (16 * density);
            setPadding(pad, pad, pad, pad);
        } else {
            // A larger circle: the icon at the top, the word below it.
            setPadding((int) (20 * density), (int) (10 * density), (int) (20 * density), (int) (30 * density));
            labelPaint.setColor(0xFFFFFFFF);
            labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
            labelPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /** Draws the word under the icon, as large as 11sp and smaller where it would not fit. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (label == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        float room = getWidth() - 14 * density;
        float width = labelPaint.measureText(label, 0, label.length());
        if (width > room) {
            labelPaint.setTextSize(labelPaint.getTextSize() * room / width);
        }
        canvas.drawText(label, 0, label.length(), getWidth() / 2f, getHeight() - 14 * density, labelPaint);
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
        // Shown at once; Material animates the change.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
