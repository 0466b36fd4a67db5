// Stand-in for androidx FileProvider's SimplePathStrategy: the provider authority and its named roots.
package provider;

import java.io.File;
import java.util.HashMap;

public final class RootPaths {
    public final String authority;
    public final HashMap roots = new HashMap();

    public RootPaths(String authority) {
        this.authority = authority;
    }

    /** True when path lies in root (or is root). */
    public static boolean isUnderRoot(String path, String root) {
        String prefix = root.endsWith("/") ? root : root + "/";
        return path.equals(root) || path.startsWith(prefix);
    }
}
