// Stand-in for androidx.lifecycle.viewmodel.CreationExtras: a map of extras handed to a view model factory.
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }

    /** Stand-in for CreationExtras.Empty: INSTANCE is the shared empty instance. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();
    }
}
