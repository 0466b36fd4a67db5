/*
 * Touch events go first to a ScaleGestureDetector whose listener multiplies zoom by each step's
 * scale factor, clamps it to 1 to 4, and applies it as the view's scaleX and scaleY around the
 * gesture's focus point. zoom is the only state shared between the listener and onTouchEvent,
 * which uses it to decide whether to stop the parent from intercepting the rest of the touch
 * stream.
 */
package studio.talvatec.mnemorep.zoomable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view that shows its file like SimpleDraweeView and can be zoomed with two fingers
 * (between 1x and 4x, around the pinch point). A double tap is not handled; zooming back out to
 * 1x restores the plain view.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    /**
     * Read on every touch; true leaves the parent free to intercept even when the view is zoomed.
     */
    public boolean allowTouchInterceptionWhileZoomed = true;
    /**
     * Cumulative scale; onScale keeps it within 1 to 4, starting at 1.
     */
    public float zoom = 1f;
    public final ScaleGestureDetector scaleDetector;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is relative to the previous onScale call, so it is multiplied in:
                // 3.5 × 1.2 = 4.2 clamps to 4, and 1 × 0.8 clamps to 1.
                zoom = Math.max(1f, Math.min(4f, zoom * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(zoom);
                setScaleY(zoom);
                // Returning true makes the detector measure the next factor from this step.
                return true;
            }
        });
    }

    /** When false, a zoomed view keeps its parent from taking over the touch stream. */
    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null && !allowTouchInterceptionWhileZoomed && zoom > 1f) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event, so this view keeps receiving the gesture's later events.
        return true;
    }
}
