/*
 * A layout that hands each touch headed for its children to a TouchRecorder, which holds the
 * tracking URL, click URL and width override, unless paused is set.
 */
package app.dispatch;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import adview.TouchRecorder;

public final class TouchInterceptLayout extends RelativeLayout {
    public boolean paused;
    public final TouchRecorder touchHandler;

    public TouchInterceptLayout(Context context, String trackingUrl, String clickUrl, String overrideWidth) {
        super(context);
        TouchRecorder handler = new TouchRecorder(context);
        handler.trackingUrl = trackingUrl;
        this.touchHandler = handler;
        handler.clickUrl = clickUrl;
        handler.overrideWidth = overrideWidth;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.paused) {
            this.touchHandler.handleTouch(ev);
        }

        // Returning false never takes the event away, so children still receive every touch.
        return false;
    }
}
