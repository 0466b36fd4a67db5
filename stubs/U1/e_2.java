// Stand-in for Fresco's WrappingUtils: rounding wrappers; here they keep the drawable as it is.
package U1;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class e_2 {
    // The empty drawable.
    public static final Drawable a = new ColorDrawable(0);

    private e_2() {
    }

    /** Applies rounding params to a rounded drawable. */
    public static void b(T1.i rounded, d_2 params) {
        if (params != null) {
            rounded.e(params.b);
        }
    }

    /** Wraps with an overlay-colour rounding; the drawable is returned as is. */
    public static Drawable d(Drawable drawable, d_2 params) {
        return drawable;
    }

    /** Wraps a leaf with bitmap rounding; the drawable is returned as is. */
    public static Drawable a(Drawable drawable, d_2 params, Resources resources) {
        return drawable;
    }
}
