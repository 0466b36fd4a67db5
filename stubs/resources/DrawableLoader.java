// Stand-in for ContextCompat.getDrawable (called load, and getDrawable by StackSwipeCallback).
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return load(context, id);
    }
}
