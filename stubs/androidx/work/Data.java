// Stand-in for androidx.work.Data: a worker's string input values.
package androidx.work;

import java.util.HashMap;

public class Data {
    public final HashMap<String, String> values = new HashMap<>();

    public String getString(String key) {
        return values.get(key);
    }
}
