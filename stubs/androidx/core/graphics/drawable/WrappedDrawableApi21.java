// Stand-in for androidx WrappedDrawableApi21 (only built below API 23, so never here): draws its wrapped drawable.
package androidx.core.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class WrappedDrawableApi21 extends Drawable implements TintAwareDrawable, WrappedDrawable {
    public Object i;
    public Drawable mDrawable;

    /** The wrapper's state (none kept here). */
    public Object c() {
        return null;
    }

    public void setWrappedDrawable(Drawable drawable) {
        this.mDrawable = drawable;
        invalidateSelf();
    }

    /** Looks up the reflective hooks (none here). */
    public static void a() {
    }

    @Override
    public void draw(Canvas canvas) {
        // Copies bounds at each draw; the library does so in onBoundsChange.
        if (this.mDrawable != null) {
            this.mDrawable.setBounds(getBounds());
            this.mDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.mDrawable != null) {
            this.mDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.mDrawable != null) {
            this.mDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
