// Stand-in for Play services ads' dp/px helpers.
package adutil;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Dimensions {
    public static int pixelsFor(Context context, int dp) {
        return dpToPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPx(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
