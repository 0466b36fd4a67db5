/*
 * Extracts a ZIP stream entry by entry into a destination folder, creating that folder and any
 * parent folders first. Each entry's target is resolved to a canonical path and checked against
 * the destination before anything is written. The input stream is closed when extraction ends,
 * whether it succeeds or fails.
 */
package app.extract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a ZIP stream into a folder, keeping the entries' folders.
 */
public final class ZipExtractor {

    /**
     * Only static use; no instances are made.
     */
    private ZipExtractor() {
    }

    /**
     * Writes every entry of the stream below destDir, creating subfolders as needed. An entry
     * whose path would leave destDir is refused. The stream is closed at the end.
     */
    public static void unzip(InputStream in, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // The trailing separator matters: with destination /data/out, an entry resolving to
        // /data/out2/x does not start with /data/out/ and is refused.
        String destPath = dest.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    // Extraction stops at the first such entry, and files already written stay in
                    // place.
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(out);
                    try {
                        int n;
                        while ((n = zip.read(buffer)) > 0) {
                            fos.write(buffer, 0, n);
                        }
                    } finally {
                        fos.close();
                    }
                }
                zip.closeEntry();
            }
        } finally {
            zip.close();
        }
    }
}
