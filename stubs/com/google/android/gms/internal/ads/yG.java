// Stand-in for a library provider node of the Dagger graph in TypedDelegate (never built).
package com.google.android.gms.internal.ads;

public final class yG implements javax.inject.Provider {
    public final Object a;
    public final int b;
    public final Object c;

    public yG(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        return null;
    }
}
