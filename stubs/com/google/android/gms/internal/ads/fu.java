// Stand-in for a merged library Runnable (WorkManager delegate-future listener in TaskRunner's library branch; never built).
package com.google.android.gms.internal.ads;

public final class fu implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public fu(Object a, Object b, int c, boolean unused) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
