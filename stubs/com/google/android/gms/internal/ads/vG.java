// Stand-in for a library provider node of the Dagger graph in TypedDelegate (never built).
package com.google.android.gms.internal.ads;

public final class vG implements javax.inject.Provider {
    public final Object a;
    public final int b;
    public final Object c;

    public vG(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        return null;
    }
}
