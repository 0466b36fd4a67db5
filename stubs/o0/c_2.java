// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: a map of extras handed to a view model factory.
package o0;

import java.util.LinkedHashMap;

public abstract class c_2 {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();

    public Object get(Object key) {
        return a.get(key);
    }
}
