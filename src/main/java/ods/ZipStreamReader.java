/*
 * Adapts the current ZIP entry to a plain InputStream for a parser by forwarding every read to
 * zipStream, which must be set before the first read.
 */
package ods;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * An InputStream over the current entry of zipStream, handed to the XML parser. Closing it does
 * not close zipStream, so the caller can go on to the next entry.
 */
public class ZipStreamReader extends InputStream {

    public ZipInputStream zipStream;

    @Override
    public int read() throws IOException {
        return zipStream.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Fills the buffer as far as the entry allows (the mimetype check reads it in one call).
        int total = 0;
        // Loops because one ZipInputStream read may return fewer bytes than asked. For example, a
        // 39-byte buffer filled in chunks of 20 and 19 returns 39.
        while (total < buffer.length) {
            int n = zipStream.read(buffer, total, buffer.length - total);
            if (n < 0) {
                // At the end of the entry, -1 is returned only if nothing was read; otherwise the
                // partial count is returned.
                return total == 0 ? -1 : total;
            }
            total += n;
        }
        return total;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return zipStream.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        return zipStream.available();
    }

    @Override
    public void close() {
        // zipStream stays open; the entry loop reads on.
    }
}
