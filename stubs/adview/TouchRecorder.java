// Stand-in for Play services ads' touch recorder (library code, never built): records nothing.
package adview;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchRecorder {
    public final Context context;
    public String trackingUrl;
    public String clickUrl;
    public String overrideWidth;

    public TouchRecorder(Context context) {
        this.context = context;
    }

    public void handleTouch(MotionEvent event) {
    }
}
