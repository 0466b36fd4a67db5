// Stand-in for Play Core's ReviewManager wrapper: g is the review service it calls.
package com.google.android.gms.internal.ads;

public class jk {
    public final Object g;

    public jk(Object service) {
        this.g = service;
    }
}
