// Stand-in for appcompat's DrawableContainerCompat (TaskRunner kind 7, never built): animate steps its fade (none here).
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.StateListDrawable;

public class DrawableContainerCompat extends StateListDrawable {
    public void animate(boolean schedule) {
    }
}
