// Stand-in for androidx DrawableCompat's API-23 helpers: a = getLayoutDirection, b = setLayoutDirection.
package K;

import android.graphics.drawable.Drawable;

public final class b_2 {
    private b_2() {
    }

    public static int a(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean b(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }
}
