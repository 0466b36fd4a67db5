// Stand-in for Google Mobile Ads' InterstitialAd implementation (never built: no ad loads): c = its content delegate.
package com.google.android.gms.internal.ads;

public class ca extends com.google.android.gms.ads.interstitial.InterstitialAd {
    public V2.J_2 c;
}
