// Stand-in for Play services ads' posted runnable (library branch, never built): does nothing when run.
package com.google.android.gms.internal.ads;

public final class zy implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public zy(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
