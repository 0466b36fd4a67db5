// Stand-in for Fresco's ForwardingDrawable: draws the drawable it wraps; setCurrent/setDrawable swap it and return the old one, getDrawable reads it.
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ForwardingDrawable extends Drawable {
    public Drawable currentDelegate;

    public ForwardingDrawable(Drawable drawable) {
        this.currentDelegate = drawable;
    }

    /** Replaces the wrapped drawable; returns the previous one. */
    public Drawable setCurrent(Drawable drawable) {
        // Sets no callbacks, unlike Fresco, which detaches the old drawable and attaches the new
        // one to forward invalidations.
        Drawable previous = currentDelegate;
        currentDelegate = drawable;
        if (drawable != null) {
            drawable.setBounds(getBounds());
        }
        invalidateSelf();
        return previous;
    }

    /** Same as setCurrent. */
    public Drawable setDrawable(Drawable drawable) {
        return setCurrent(drawable);
    }

    /** The wrapped drawable. */
    public Drawable getDrawable() {
        return currentDelegate;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (currentDelegate != null) {
            currentDelegate.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (currentDelegate != null) {
            currentDelegate.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha isn't remembered for later delegates as Fresco's stored drawable properties are.
        if (currentDelegate != null) {
            currentDelegate.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (currentDelegate != null) {
            currentDelegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return currentDelegate == null ? PixelFormat.TRANSPARENT : currentDelegate.getOpacity();
    }
}
