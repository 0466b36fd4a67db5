// Stand-in for Play services ads' ad loader (only named by app.support.AdLoaderFactory, never built).
package com.google.android.gms.internal.ads;

public class u_2 {
}
