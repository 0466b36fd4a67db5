// Stand-in for Fresco's RootDrawable: the top drawable of a hierarchy.
package T1;

import android.graphics.drawable.Drawable;

public class g_2 extends d_2 {
    public g_2(Drawable drawable) {
        super(drawable);
    }
}
