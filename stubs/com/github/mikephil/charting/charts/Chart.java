// Stand-in for MPAndroidChart's Chart/BarLineChartBase: a View that keeps the data, axes, legend and
// description it is given and draws them plainly (bars, lines with a dot at each point, a few axis labels, the legend), or its
// no-data text when it has no entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

public class Chart extends View {
    public static final int PAINT_INFO = 7;
    public static final int PAINT_DESCRIPTION = 11;

    protected ChartData data;
    protected String noDataText = "No chart data available.";
    protected Description description = new Description();
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(true);
    protected final YAxis axisRight = new YAxis(false);
    protected final Legend legend = new Legend();
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These touch flags are only stored, because this View handles no touches; MPAndroidChart's
     * chart drags and zooms by them.
     */
    public boolean touchEnabled = true;
    public boolean pinchZoom;
    public boolean scaleXEnabled = true;
    public boolean scaleYEnabled = true;
    public boolean dragEnabled = true;
    public float extraTopOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(Utils.convertDpToPixel(8f));
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    public ChartData getData() {
        return data;
    }

    public void clear() {
        this.data = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Paint getPaint(int which) {
        switch (which) {
            case PAINT_INFO:
                return infoPaint;
            case PAINT_DESCRIPTION:
                return descPaint;
            default:
                return null;
        }
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setExtraTopOffset(float offset) {
        this.extraTopOffset = Utils.convertDpToPixel(offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (isEmpty()) {
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, w / 2f, h / 2f, infoPaint);
            }
            return;
        }
        // The margins come only from the x axis and legend text sizes; axis position, offsets, the
        // right axis and legend alignment are ignored, while MPAndroidChart places each by its
        // settings.
        float labelSize = xAxis.textSize;
        float left = getPaddingLeft() + labelSize * 3f;
        float top = getPaddingTop() + extraTopOffset + labelSize;
        float right = w - getPaddingRight() - labelSize;
        float legendHeight = legend.enabled ? legend.textSize * 2f : 0f;
        float bottom = h - getPaddingBottom() - labelSize * 2f - legendHeight;
        if (right <= left || bottom <= top) {
            return;
        }
        boolean bars = data instanceof BarData;
        float half = bars ? ((BarData) data).barWidth / 2f : 0f;
        float xMin = data.xMin - half;
        float xMax = data.xMax + half;
        if (xMax <= xMin) {
            // All points share one x: it stands in the middle of the plot.
            xMin -= 0.5f;
            xMax = xMin + 1f;
        }
        // The y range always reaches down to zero, and only the left axis maximum is honoured;
        // axis minimums are ignored, unlike MPAndroidChart.
        float yMin = Math.min(0f, data.yMin);
        float yMax = axisLeft.customMax ? axisLeft.maximum : data.yMax;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);

        for (DataSet series : data.dataSets) {
            paint.setColor(series.getColor());
            if (bars || series instanceof BarDataSet) {
                paint.setStyle(Paint.Style.FILL);
                for (BaseEntry point : series.entries) {
                    float x0 = left + (point.x - half - xMin) * sx;
                    float x1 = left + (point.x + half - xMin) * sx;
                    float y = bottom - (point.y - yMin) * sy;
                    canvas.drawRect(x0, Math.min(y, bottom), x1, Math.max(y, bottom), paint);
                }
            } else {
                // The set's line width, mode, circle and value-text settings are ignored here:
                // every line is 2 dp with 3 dp dots, unlike MPAndroidChart.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Utils.convertDpToPixel(2f));
                Path path = new Path();
                boolean first = true;
                for (BaseEntry point : series.entries) {
                    float x = left + (point.x - xMin) * sx;
                    float y = bottom - (point.y - yMin) * sy;
                    if (first) {
                        path.moveTo(x, y);
                        first = false;
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                for (BaseEntry point : series.entries) {
                    canvas.drawCircle(left + (point.x - xMin) * sx, bottom - (point.y - yMin) * sy, Utils.convertDpToPixel(3f), paint);
                }
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(labelSize);
        // Only the two end labels are drawn, with no grid lines; MPAndroidChart spreads labels
        // along the axis.
        if (xAxis.enabled) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(xAxis.label(data.xMin), left, bottom + labelSize * 1.5f, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.label(data.xMax), right, bottom + labelSize * 1.5f, paint);
        }
        if (axisLeft.enabled) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.label(yMin), left - labelSize * 0.3f, bottom, paint);
            canvas.drawText(axisLeft.label(yMax), left - labelSize * 0.3f, top + labelSize, paint);
        }
        if (legend.enabled) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.textSize);
            float x = left;
            float y = h - getPaddingBottom() - legend.textSize * 0.5f;
            for (DataSet series : data.dataSets) {
                if (legend.formSize > 0f) {
                    paint.setColor(series.getColor());
                    canvas.drawRect(x, y - legend.formSize, x + legend.formSize, y, paint);
                    x += legend.formSize + legend.textSize * 0.5f;
                }
                paint.setColor(Color.DKGRAY);
                String label = series.label == null ? "" : series.label;
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + legend.textSize;
            }
        }
        if (description != null && description.enabled && description.text != null && description.text.length() > 0) {
            canvas.drawText(description.text, right, bottom - descPaint.getTextSize(), descPaint);
        }
    }
}
