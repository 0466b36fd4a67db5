// Stand-in for Fresco's RootDrawable: the top drawable of a hierarchy.
package com.facebook.drawee.drawable;

import android.graphics.drawable.Drawable;

public class RootDrawable extends ForwardingDrawable {
    public RootDrawable(Drawable drawable) {
        super(drawable);
    }
}
