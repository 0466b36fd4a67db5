// Stand-in for Play services ads' CSI reporter config holder (library branch of dispatch.AdsBackgroundTask, never built).
package com.google.android.gms.internal.ads;

public final class Kd {
    public final Object a = new Object();
    public Object e;
    public Kd f;
    public Object h;
}
