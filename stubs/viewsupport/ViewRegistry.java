// Stand-in for androidx.core ViewCompat's static view map: loaded before elevations are read.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
