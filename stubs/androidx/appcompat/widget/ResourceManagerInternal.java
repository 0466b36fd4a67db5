// Stand-in for appcompat's ResourceManagerInternal: getDrawable loads a drawable resource.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
    private static final ResourceManagerInternal INSTANCE = new ResourceManagerInternal();

    public static ResourceManagerInternal getInstance() {
        return INSTANCE;
    }

    /**
     * Plain Context.getDrawable, without appcompat's drawable tinting.
     */
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
