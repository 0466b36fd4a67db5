// Stand-in for the storage helper's DocumentFile finder (SimpleStorage-style): INSTANCE, trimFileSeparator, b/c = find a file under a storage id; nothing is found here.
package s1;

import android.content.Context;


public final class a_2 {
    public static final Z4.m_2 INSTANCE = new Z4.m_2();

    public static String trimFileSeparator(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    public static androidx.documentfile.provider.DocumentFile b(Context context, String storageId, String basePath, int documentType, boolean requiresWriteAccess, boolean considerRawFile) {
        return null;
    }

    public static androidx.documentfile.provider.DocumentFile c(Context context, String storageId, String basePath, int documentType, boolean requiresWriteAccess, boolean considerRawFile) {
        return null;
    }
}
