// Stand-in for a BOM-skipping input stream: drops a leading UTF-8 byte order mark, then reads the stream as is.
package w4;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class r_2 extends PushbackInputStream {
    private boolean checked;

    public r_2(InputStream in) {
        super(in, 3);
    }

    private void skipBom() throws IOException {
        if (checked) {
            return;
        }
        checked = true;
        byte[] head = new byte[3];
        int n = super.read(head, 0, 3);
        if (n == 3 && (head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB && (head[2] & 0xFF) == 0xBF) {
            return;
        }
        if (n > 0) {
            unread(head, 0, n);
        }
    }

    @Override
    public int read() throws IOException {
        skipBom();
        return super.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        skipBom();
        return super.read(b, off, len);
    }
}
