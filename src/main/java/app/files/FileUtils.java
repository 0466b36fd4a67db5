/*
 * Resolves a document Uri picked by the user to a local file path. queryPath reads the _data
 * column through the content resolver. copyToFolder and resolveDrivePath instead copy the stream
 * into the app's files or cache folder and name the copy from the provider's display name. All
 * methods use the application context held by MnRpApplication, and failures are printed and turned
 * into null or false rather than thrown. The character and path helpers are separate string
 * utilities.
 */
package app.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/**
 * Turns a picked document Uri into a file path the importer can open: by the MediaStore "_data"
 * column where a provider still offers it, or by copying the stream into a folder of the app.
 */
public final class FileUtils {

    /** The downloads Uri built from a numeric document id (set by the importer). */
    public static Uri contentUri;

    private FileUtils() {
    }

    /** Returns the "_data" column of the first row the Uri gives, or null. */
    public static String queryPath(Uri uri, String selection, String[] selectionArgs) {
        Context context = MnRpApplication.appContext;
        Cursor cursor = null;
        try {
            // Only the _data column is requested; selection and selectionArgs narrow the query as
            // the caller passes them.
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                // getColumnIndex returns -1 when the provider lacks the column, and that case
                // falls through to null.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the document into filesDir/&lt;folder&gt; under its display name and returns the copy's
     * path, or null when it cannot be read.
     */
    public static String copyToFolder(Uri uri, String folder) {
        Context context = MnRpApplication.appContext;
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with the same display name is overwritten.
        File target = new File(dir, displayName(uri));
        // The path is returned only when copy reports that the whole stream was written.
        return copy(uri, target) ? target.getAbsolutePath() : null;
    }

    /** Copies a cloud document (Google Drive) into the cache folder and returns the copy's path. */
    public static String resolveDrivePath(Uri uri) {
        Context context = MnRpApplication.appContext;
        // Copies land directly in the cache folder with no subfolder, so a second document with
        // the same name replaces the first.
        File target = new File(context.getCacheDir(), displayName(uri));
        return copy(uri, target) ? target.getAbsolutePath() : null;
    }

    /** Compares two characters, optionally ignoring case. */
    public static boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both case mappings are compared because some characters match in only one direction.
        return Character.toUpperCase(a) == Character.toUpperCase(b)
                || Character.toLowerCase(a) == Character.toLowerCase(b);
    }

    /** Collapses repeated slashes and strips slashes at both ends: "//a//b/" gives "a/b". */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        // Example: "/a///b" becomes "/a/b" here, and the loops below strip the leading slash to
        // give "a/b".
        String collapsed = path.replaceAll("/+", "/");
        int start = 0;
        int end = collapsed.length();
        while (start < end && collapsed.charAt(start) == '/') {
            start++;
        }
        // end stops at start, so an input of only slashes such as "///" gives "".
        while (end > start && collapsed.charAt(end - 1) == '/') {
            end--;
        }
        return collapsed.substring(start, end);
    }

    private static String displayName(Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = MnRpApplication.appContext.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is the display name, the only column requested.
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A provider that gives no name falls back to the Uri's last path segment.
        if (name == null || name.length() == 0) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.length() == 0) {
            name = "import";
        }
        // Only the last path part is kept, so a name cannot leave the target folder.
        return new File(name).getName();
    }

    private static boolean copy(Uri uri, File target) {
        // try-with-resources closes both streams; the output file is created or truncated before
        // the input is checked for null.
        try (InputStream in = MnRpApplication.appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream can return null for some providers, and that counts as a failed
            // copy.
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends when read returns -1 at the end of the stream, and also on a return of
            // 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
