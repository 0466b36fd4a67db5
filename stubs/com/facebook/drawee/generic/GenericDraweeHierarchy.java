// Stand-in for Fresco's GenericDraweeHierarchy: resources, rounding params, root drawable, fade drawable (no layers here).
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchy {
    public final Resources resources;
    public RoundingParams roundingParams;
    public final com.facebook.drawee.drawable.RootDrawable topLevelDrawable;
    public final com.facebook.drawee.drawable.FadeDrawable fadeDrawable;

    public GenericDraweeHierarchy(Resources resources) {
        this.resources = resources;
        this.topLevelDrawable = new com.facebook.drawee.drawable.RootDrawable(null);
        this.fadeDrawable = new com.facebook.drawee.drawable.FadeDrawable(new Drawable[0]);
    }

    /** The forwarding parent of layer index. */
    public com.facebook.drawee.drawable.ForwardingDrawable getParentDrawableAtIndex(int index) {
        // With no layers any index throws here; Fresco returns the layer's existing parent, not a
        // new wrapper.
        return new com.facebook.drawee.drawable.ForwardingDrawable(fadeDrawable.layers[index]);
    }
}
