// Stand-in for Fresco's FadeDrawable: the hierarchy's layer array h.
package T1;

import android.graphics.drawable.Drawable;

public class f_2 {
    public final Drawable[] h;

    public f_2(Drawable[] layers) {
        this.h = layers;
    }
}
