// Stand-in for Fresco's BitmapFrameCache as AnimatedFrameCache uses it: frames by index, clear, closed check.
package cache;

import java.util.HashMap;

import com.facebook.common.references.CloseableReference;

public class BitmapFrameCache {
    public final HashMap<Integer, CloseableReference> frames = new HashMap<>();
    public boolean closed;

    public CloseableReference get(int index) {
        return frames.get(index);
    }

    public void clear() {
        frames.clear();
    }

    public boolean isClosed() {
        return closed;
    }
}
