// Stand-in for Fresco's RoundedCornersDrawable: a forwarding drawable with rounding settings (stored, not drawn).
package com.facebook.drawee.drawable;

import android.graphics.drawable.Drawable;

public class RoundedCornersDrawable extends ForwardingDrawable implements Rounded {
    // Overlay colour.
    public int overlayColor;
    public boolean circle;
    public int borderColor;
    public float borderWidth;
    public float padding;

    public RoundedCornersDrawable(Drawable drawable) {
        super(drawable);
    }

    /**
     * The setters here only store their values. Fresco's RoundedCornersDrawable also rebuilds its
     * path and invalidates itself, so a change there is redrawn.
     */
    @Override
    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    @Override
    public void f() {
    }

    @Override
    public void setBorder(int color, float width) {
        this.borderColor = color;
        this.borderWidth = width;
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
    }

    @Override
    public void k() {
    }

    @Override
    public void i() {
    }

    @Override
    public void c() {
    }
}
