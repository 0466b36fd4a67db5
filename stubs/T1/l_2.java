// Stand-in for Fresco's RoundedCornersDrawable: a forwarding drawable with rounding settings (stored, not drawn).
package T1;

import android.graphics.drawable.Drawable;

public class l_2 extends d_2 implements i {
    // Overlay colour.
    public int t;
    public boolean circle;
    public int borderColor;
    public float borderWidth;
    public float padding;

    public l_2(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void e(boolean circle) {
        this.circle = circle;
    }

    @Override
    public void f() {
    }

    @Override
    public void a(int color, float width) {
        this.borderColor = color;
        this.borderWidth = width;
    }

    @Override
    public void g(float padding) {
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
