// Stand-in for androidx.core's Outline helper: setPath (setConvexPath before API 30).
package outline;

import android.graphics.Outline;
import android.graphics.Path;

public final class OutlineCompat {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
