// Stand-in for Fresco's prefetched-frame holder: a frame index and its reference.
package animation.frames;

import com.facebook.common.references.CloseableReference;

public class FrameReference {
    public final int index;
    public final CloseableReference frame;

    public FrameReference(Integer index, CloseableReference frame) {
        this.index = index;
        this.frame = frame;
    }

    public void close() {
        frame.close();
    }
}
