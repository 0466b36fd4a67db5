// Stand-in for Google Mobile Ads' FullScreenContentCallback of the app's load callback (never reached: no ad loads).
package com.google.ads.mediation;

public class d_2 {
    public final Object owner;

    public d_2(Object owner) {
        this.owner = owner;
    }
}
