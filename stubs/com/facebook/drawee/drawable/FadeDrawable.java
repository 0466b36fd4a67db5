// Stand-in for Fresco's FadeDrawable: the hierarchy's layer array.
package com.facebook.drawee.drawable;

import android.graphics.drawable.Drawable;

public class FadeDrawable {
    public final Drawable[] layers;

    public FadeDrawable(Drawable[] layers) {
        this.layers = layers;
    }
}
