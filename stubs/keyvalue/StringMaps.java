// Stand-in for a Guava ImmutableMap.of-like builder: key, value, key, value...
package keyvalue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StringMaps {
    private StringMaps() {
    }

    public static Map<String, String> ofPairs(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Duplicate keys keep the last value, unlike ImmutableMap.of, which throws.
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
