// Stand-in for Fresco's GenericDraweeHierarchy: b = resources, c = rounding params, d = root drawable, e = layers (none here).
package U1;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class a_2 {
    public final Resources b;
    public d_2 c;
    public final T1.g_2 d;
    public final T1.f_2 e;

    public a_2(Resources resources) {
        this.b = resources;
        this.d = new T1.g_2(null);
        this.e = new T1.f_2(new Drawable[0]);
    }

    /** The forwarding parent of layer index. */
    public T1.d_2 e(int index) {
        return new T1.d_2(e.h[index]);
    }
}
