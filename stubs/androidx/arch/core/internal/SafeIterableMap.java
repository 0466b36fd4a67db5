// Stand-in for androidx.arch.core SafeIterableMap: a linked map whose iterator is a q.b_2.
package androidx.arch.core.internal;

import q.b_2;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SafeIterableMap implements Iterable<Map.Entry> {
    public final LinkedHashMap map = new LinkedHashMap();

    @Override
    public Iterator<Map.Entry> iterator() {
        return new b_2((Iterator<Map.Entry>) (Iterator) map.entrySet().iterator());
    }
}
