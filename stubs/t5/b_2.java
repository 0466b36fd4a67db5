// Stand-in for the storage helper's file utilities: fromTreeUri (none here), checkRequirements (readable/writable), getDataDirectory, getStorageId of a file.
package t5;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class b_2 {
    public static androidx.documentfile.provider.c_2 fromTreeUri(Context context, Uri uri) {
        return null;
    }

    public static boolean checkRequirements(File file, Context context, boolean requiresWriteAccess, boolean considerRawFile) {
        return file.canRead() && (!requiresWriteAccess || file.canWrite());
    }

    public static File getDataDirectory(Context context) {
        return context.getDataDir();
    }

    public static String getStorageId(File file, Context context) {
        // Fixed at "primary" for every file here, while the storage helper works out the id from
        // the file's path.
        return "primary";
    }
}
