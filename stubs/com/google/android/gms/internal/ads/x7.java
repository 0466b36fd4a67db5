// Stand-in for Play services ads' flag key: a named flag with its default value.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class x7 {
    public final String name;
    public final Object defaultValue;

    public x7(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** A flag map: a flag never set reads as its default value. */
    public static final class Values extends HashMap<Object, Object> {
        @Override
        public Object get(Object key) {
            if (!containsKey(key) && key instanceof x7) {
                return ((x7) key).defaultValue;
            }
            return super.get(key);
        }
    }
}
