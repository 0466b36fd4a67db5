// Stand-in for Play services ads' bitmap cache: an empty map.
package cache;

import java.util.concurrent.ConcurrentHashMap;

public final class BitmapStore {
    public final ConcurrentHashMap<Integer, Object> entries = new ConcurrentHashMap<>();
}
