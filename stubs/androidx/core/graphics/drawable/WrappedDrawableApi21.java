// Stand-in for androidx WrappedDrawableApi21 (only built below API 23, so never here): draws its wrapped drawable k.
package androidx.core.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class WrappedDrawableApi21 extends Drawable implements TintAwareDrawable, WrappedDrawable {
    public Object i;
    public Drawable k;

    /** The wrapper's state (none kept here). */
    public Object c() {
        return null;
    }

    /** Sets the wrapped drawable. */
    public void h(Drawable drawable) {
        this.k = drawable;
        invalidateSelf();
    }

    /** Looks up the reflective hooks (none here). */
    public static void a() {
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.k != null) {
            this.k.setBounds(getBounds());
            this.k.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.k != null) {
            this.k.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.k != null) {
            this.k.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
