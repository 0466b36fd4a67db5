// Stand-in for MPAndroidChart's Utils.convertDpToPixel (also called toPixels).
package chartutil;

import android.content.res.Resources;

public final class Units {
    private Units() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPixels(float dp) {
        return dpToPx(dp);
    }
}
