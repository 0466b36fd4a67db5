// Stand-in for androidx.arch.core SafeIterableMap's iterator: walks the map's entries.
package q;

import androidx.arch.core.internal.SafeIterableMap;
import java.util.Iterator;
import java.util.Map;

public class b_2 implements Iterator<Map.Entry> {
    private final Iterator<Map.Entry> entries;

    public b_2(Iterator<Map.Entry> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }
}
