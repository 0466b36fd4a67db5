/*
 * A custom view that draws one horizontal bar split into coloured segments. setPercentages and its
 * two aliases copy the values into percentages and request a redraw. onDraw then sums the values
 * and gives each positive one a width proportional to its share of that sum, so the values need
 * not add up to 100.
 */
package studio.talvatec.mnemorep.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import studio.talvatec.mnemorep.R;

/**
 * Progress bar of a deck: four segments side by side whose widths are the four percentages
 * (index 0 = not yet classified, 1 = beginner, 2 = average, 3 = advanced). They are drawn in the
 * order 1, 2, 3, 0, the order of the legend under the bar, in boxcolorA, B, C and Z.
 */
public class MnRpStapelVoortgangView extends View {
    /**
     * Starts as a full bar in the index-0 colour until values are set.
     */
    public final int[] percentages = {100, 0, 0, 0};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drawing order of the indices, from left to right.
     */
    private static final int[] ORDER = {1, 2, 3, 0};

    public MnRpStapelVoortgangView(Context context) {
        super(context);
    }

    public MnRpStapelVoortgangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MnRpStapelVoortgangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the four percentages (copied; missing entries count as 0) and redraws. */
    public void setPercentages(int[] values) {
        for (int i = 0; i < 4; i++) {
            // Negative values are clamped to 0; for example, {50, -10} becomes {50, 0, 0, 0}.
            percentages[i] = (values != null && i < values.length) ? Math.max(0, values[i]) : 0;
        }
        invalidate();
    }

    /** The result screen's name for {@link #setPercentages}. */
    public void setValues(int[] values) {
        setPercentages(values);
    }

    /** The deck list's name for {@link #setPercentages}. */
    public void setProgress(int[] values) {
        setPercentages(values);
    }

    public int colorFor(int index) {
        int id;
        switch (index) {
            case 1: id = R.color.boxcolorA; break;
            case 2: id = R.color.boxcolorB; break;
            case 3: id = R.color.boxcolorC; break;
            // Any index other than 1 to 3 gets boxcolorZ.
            default: id = R.color.boxcolorZ; break;
        }
        return getContext().getColor(id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a height from the layout the bar is 8 dp high.
        int minHeight = (int) (8 * getResources().getDisplayMetrics().density);
        // An exact or at-most height from the layout is used as given. Only an unspecified height
        // falls back to 8 dp, which is 16 px at density 2.0.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? minHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = 0;
        for (int value : percentages) {
            total += value;
        }
        // When all values are zero, nothing is drawn and the bar stays empty.
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        for (int index : ORDER) {
            if (percentages[index] <= 0) {
                continue;
            }
            // Widths are shares of the sum. For {20, 30, 30, 20} on 200 px with no padding, index
            // 1 spans 0 to 60, index 2 spans 60 to 120, index 3 spans 120 to 160 and index 0 spans
            // 160 to 200.
            float right = left + width * percentages[index] / total;
            paint.setColor(colorFor(index));
            canvas.drawRect(left, top, right, bottom, paint);
            // Each segment starts where the last one ended, so skipped zero segments leave no gap.
            left = right;
        }
    }
}
