// Stand-in for ContextCompat.checkSelfPermission: 0 granted, -1 denied.
package permissions;

import android.content.Context;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int check(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
