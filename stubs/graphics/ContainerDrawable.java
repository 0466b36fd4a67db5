// Stand-in for appcompat's DrawableContainerCompat (TaskRunner kind 7, never built): animate steps its fade (none here).
package graphics;

import android.graphics.drawable.StateListDrawable;

public class ContainerDrawable extends StateListDrawable {
    public void animate(boolean schedule) {
    }
}
