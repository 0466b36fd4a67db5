// Stand-in for Fresco's AnimatedDrawable2: a drawable with a pending frame callback; the app shows no animations.
package animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class AnimatedDrawable extends Drawable {
    public final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    /**
     * Draws nothing, unlike Fresco's AnimatedDrawable2, which draws the current frame.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
