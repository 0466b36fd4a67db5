// Stand-in for androidx.core.content.FileProvider: c(0, context, authority) gives the provider's
// roots, read from its <paths> meta-data (android.support.FILE_PROVIDER_PATHS) when the manifest
// declares one, otherwise the app's external files directory as "external_files". As a provider it
// opens the files under those roots for reading and writing.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


public class FileProvider extends ContentProvider {
    private static final HashMap<String, SimplePathStrategy> cache = new HashMap<>();

    /** The int is unused. */
    public static synchronized SimplePathStrategy getPathStrategy(int unused, Context context, String authority) {
        SimplePathStrategy paths = cache.get(authority);
        if (paths == null) {
            paths = readPaths(context, authority);
            cache.put(authority, paths);
        }
        return paths;
    }

    private static SimplePathStrategy readPaths(Context context, String authority) {
        SimplePathStrategy paths = new SimplePathStrategy(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser parser = info == null ? null
                : info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        // Missing meta-data falls back to the external files root; androidx throws
        // IllegalArgumentException, as it does when no provider matches.
        if (parser == null) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                paths.roots.put("external_files", canonical(external));
            }
            return paths;
        }
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                String name = parser.getAttributeValue(null, "name");
                String path = parser.getAttributeValue(null, "path");
                File base = null;
                if ("files-path".equals(tag)) {
                    base = context.getFilesDir();
                } else if ("cache-path".equals(tag)) {
                    base = context.getCacheDir();
                } else if ("external-path".equals(tag)) {
                    base = Environment.getExternalStorageDirectory();
                } else if ("external-files-path".equals(tag)) {
                    base = context.getExternalFilesDir(null);
                } else if ("external-cache-path".equals(tag)) {
                    base = context.getExternalCacheDir();
                }
                // Unknown tags, androidx's root-path among them, and unnamed entries are skipped
                // silently; androidx throws for an empty name.
                if (base != null && name != null) {
                    paths.roots.put(name, canonical(path == null ? base : new File(base, path)));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            parser.close();
        }
        return paths;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file;
        }
    }

    /** The file a content uri of this provider names. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        SimplePathStrategy paths = getPathStrategy(0, getContext(), uri.getAuthority());
        String encoded = uri.getEncodedPath();
        int split = encoded.indexOf('/', 1);
        if (split < 0) {
            throw new FileNotFoundException(uri.toString());
        }
        String name = Uri.decode(encoded.substring(1, split));
        File root = (File) paths.roots.get(name);
        // An unknown root throws FileNotFoundException here, which delete turns into 0; androidx
        // throws IllegalArgumentException.
        if (root == null) {
            throw new FileNotFoundException("Unable to find configured root for " + uri);
        }
        File file = canonical(new File(root, Uri.decode(encoded.substring(split + 1))));
        if (!SimplePathStrategy.isUnderRoot(file.getPath(), root.getPath())) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    /** Stand-in for androidx FileProvider's SimplePathStrategy: the provider authority and its named roots. */
    public static final class SimplePathStrategy {
        public final String authority;
        public final HashMap roots = new HashMap();

        public SimplePathStrategy(String authority) {
            this.authority = authority;
        }

        /** True when path lies in root (or is root). */
        public static boolean isUnderRoot(String path, String root) {
            String prefix = root.endsWith("/") ? root : root + "/";
            return path.equals(root) || path.startsWith(prefix);
        }
    }
}
