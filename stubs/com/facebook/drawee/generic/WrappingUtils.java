// Stand-in for Fresco's WrappingUtils: rounding wrappers; here they keep the drawable as it is.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class WrappingUtils {
    // The empty drawable.
    public static final Drawable emptyDrawable = new ColorDrawable(0);

    private WrappingUtils() {
    }

    /** Applies rounding params to a rounded drawable. */
    public static void applyRoundingParams(com.facebook.drawee.drawable.Rounded rounded, RoundingParams params) {
        // Sets only the circle flag; Fresco also applies the radii, border and padding.
        if (params != null) {
            rounded.setCircle(params.roundAsCircle);
        }
    }

    /** Wraps with an overlay-colour rounding; the drawable is returned as is. */
    public static Drawable maybeWrapWithRoundedOverlayColor(Drawable drawable, RoundingParams params) {
        return drawable;
    }

    /** Wraps a leaf with bitmap rounding; the drawable is returned as is. */
    public static Drawable maybeApplyLeafRounding(Drawable drawable, RoundingParams params, Resources resources) {
        return drawable;
    }
}
