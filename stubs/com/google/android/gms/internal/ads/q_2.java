// Stand-in for Play services ads' CSI reporter (library branch, never built): configuring it does nothing.
package com.google.android.gms.internal.ads;

public final class q_2 {
    public static void o(Object key, pd settings) {
    }
}
