// Stand-in for the storage helper's file utilities: k = tree DocumentFile of a uri (none here), e = readable/writable check, l = app data dir, t = storage id of a file.
package t5;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class b_2 {
    public static androidx.documentfile.provider.c_2 k(Context context, Uri uri) {
        return null;
    }

    public static boolean e(File file, Context context, boolean requiresWriteAccess, boolean considerRawFile) {
        return file.canRead() && (!requiresWriteAccess || file.canWrite());
    }

    public static File l(Context context) {
        return context.getDataDir();
    }

    public static String t(File file, Context context) {
        return "primary";
    }
}
