// Stand-in for the flatbuffers Table base of emoji2's MetadataList: a = position, d = buffer; a(i) = field offset.
package R;

import java.nio.ByteBuffer;

public class E_2 {
    public int a;
    public Object d;

    /** Offset of vtable field vtableOffset, 0 when absent. */
    public int a(int vtableOffset) {
        ByteBuffer buffer = (ByteBuffer) this.d;
        // A missing buffer gives 0 here, while the flatbuffers Table reads its bb field without
        // such a check and would throw a NullPointerException.
        if (buffer == null) {
            return 0;
        }
        int vtable = this.a - buffer.getInt(this.a);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
