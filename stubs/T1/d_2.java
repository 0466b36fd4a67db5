// Stand-in for Fresco's ForwardingDrawable: draws the drawable it wraps (f); o/b swap it and return the old one, j() reads it.
package T1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    public Drawable f;

    public d_2(Drawable drawable) {
        this.f = drawable;
    }

    /** Replaces the wrapped drawable; returns the previous one. */
    public Drawable o(Drawable drawable) {
        Drawable previous = f;
        f = drawable;
        if (drawable != null) {
            drawable.setBounds(getBounds());
        }
        invalidateSelf();
        return previous;
    }

    /** setDrawable: same as o. */
    public Drawable b(Drawable drawable) {
        return o(drawable);
    }

    /** The wrapped drawable. */
    public Drawable j() {
        return f;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (f != null) {
            f.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (f != null) {
            f.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (f != null) {
            f.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (f != null) {
            f.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return f == null ? PixelFormat.TRANSPARENT : f.getOpacity();
    }
}
