/*
 * Packs a directory tree into a ZIP file for the archive kind; the kind code and optional target
 * are fixed at construction. zipDirectory opens the output and writes a top-level mimetype file
 * first as a stored entry. It then walks the tree recursively through addFolder, deflating every
 * other file in sorted order with paths relative to the root. The output stream is closed in every
 * case, and any I/O error surfaces as an unchecked exception.
 */
package app.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A merged class. Kind 1 (OdsExporter) packs a folder into a ZIP file: the .ods document and the
 * export archive. The other kinds (7: the ad request builder MainActivity hands to AdRequestHolder,
 * 18: a frame callback of the animation cache, built with a target) are library roles that the
 * app only constructs and passes on.
 */
public final class ZipArchiver {

    public final int kind;
    /**
     * Null when the object is built with the kind-only constructor.
     */
    public final Object target;

    public ZipArchiver(int kind) {
        this(null, kind);
    }

    public ZipArchiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Writes every file below dir into the ZIP file zipPath, with paths relative to dir
     * ("META-INF/manifest.xml"). A "mimetype" file at the top goes first and uncompressed, as an
     * OpenDocument file needs. Errors are thrown as UncheckedIOException.
     */
    public void zipDirectory(File dir, String zipPath) {
        try {
            // An existing file at zipPath is truncated and replaced.
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath));
            try {
                File mimetype = new File(dir, "mimetype");
                if (mimetype.isFile()) {
                    addStored(zip, mimetype, "mimetype");
                }
                // The empty prefix gives top-level names no leading slash, and each folder level
                // adds its name plus a slash.
                addFolder(zip, dir, "");
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void addFolder(ZipOutputStream zip, File folder, String prefix) throws IOException {
        // listFiles gives null for a non-directory or an unreadable folder, so such a folder adds
        // nothing.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Sorting makes the entry order the same on every run, whatever order the file system
        // lists files in.
        java.util.Arrays.sort(files);
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                addFolder(zip, file, name + "/");
            } else if (!name.equals("mimetype")) {
                zip.putNextEntry(new ZipEntry(name));
                copy(file, zip);
                zip.closeEntry();
            }
        }
    }

    private static void addStored(ZipOutputStream zip, File file, String name) throws IOException {
        byte[] data = readAll(file);
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry(name);
        // A stored entry needs its size, compressed size and CRC set before putNextEntry, or
        // ZipOutputStream throws a ZipException, so the whole file is read first.
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCompressedSize(data.length);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    private static void copy(File file, ZipOutputStream zip) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                zip.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
