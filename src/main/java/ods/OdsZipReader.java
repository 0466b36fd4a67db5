/*
 * Wraps the given stream in a single ZipInputStream that callers advance entry by entry. Closing
 * it closes the whole archive, unlike ZipStreamReader's close.
 */
package ods;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Reads an ODS file (a ZIP archive) forward, entry by entry, through zipStream.
 */
public class OdsZipReader {

    public ZipInputStream zipStream;

    public OdsZipReader(InputStream inputStream) {
        this.zipStream = new ZipInputStream(inputStream);
    }

    /** Closes the archive and the stream it reads from. */
    public void close() throws IOException {
        zipStream.close();
    }
}
