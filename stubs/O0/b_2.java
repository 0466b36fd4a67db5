// Stand-in for emoji2's MetadataList as read from a font: a = position, b = buffer.
package O0;

import java.nio.ByteBuffer;

public class b_2 {
    public int a;
    public ByteBuffer b;
}
