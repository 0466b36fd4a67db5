// Stand-in for androidx.arch.core SafeIterableMap: a linked map whose iterator is an AscendingIterator.
package androidx.arch.core.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SafeIterableMap implements Iterable<Map.Entry> {
    public final LinkedHashMap map = new LinkedHashMap();

    @Override
    public Iterator<Map.Entry> iterator() {
        // Throws ConcurrentModificationException if the map changes mid-walk; SafeIterableMap
        // allows removal while iterating.
        return new AscendingIterator((Iterator<Map.Entry>) (Iterator) map.entrySet().iterator());
    }

    /** Stand-in for SafeIterableMap.AscendingIterator: walks the map's entries. */
    public static class AscendingIterator implements Iterator<Map.Entry> {
        private final Iterator<Map.Entry> entries;

        public AscendingIterator(Iterator<Map.Entry> entries) {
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
}
