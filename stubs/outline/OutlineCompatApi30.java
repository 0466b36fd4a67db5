// Stand-in for androidx.core's API 30 Outline helper: setPath.
package outline;

import android.graphics.Outline;
import android.graphics.Path;

public final class OutlineCompatApi30 {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
