// Stand-in for emoji2's MetadataListReader stream reader (used by CompatHelper.readMetadataBox, never called).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class yf {
    public byte[] a;
    public ByteBuffer b;
    public long c;
    public InputStream d;

    /** Reads n bytes into the buffer. */
    public void a(int n) throws IOException {
        if (this.d.read(this.a, 0, n) != n) {
            throw new IOException("read failed");
        }
        this.c += n;
    }

    /** Reads an unsigned int. */
    public long b() throws IOException {
        this.b.position(0);
        a(4);
        return this.b.getInt() & 0xffffffffL;
    }

    /** Skips n bytes. */
    public void c(int n) throws IOException {
        while (n > 0) {
            int skipped = (int) this.d.skip(n);
            if (skipped < 1) {
                throw new IOException("Skip didn't move at least 1 byte forward");
            }
            n -= skipped;
            this.c += skipped;
        }
    }
}
