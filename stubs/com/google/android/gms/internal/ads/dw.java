// Stand-in for Guava's CharMatcher.is(char) inside the Ads SDK: the separator character.
package com.google.android.gms.internal.ads;

public final class dw {
    public final char c;

    public dw(char c) {
        this.c = c;
    }
}
