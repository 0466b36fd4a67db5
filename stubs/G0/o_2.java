// Stand-in for androidx RecyclerView FastScroller: only the fields BackgroundTask kind 14 reads (A = animation state, z = hide animator).
package G0;

import android.animation.ValueAnimator;

public class o_2 {
    /** Animation state: 0 none, 1 fading in, 2 shown, 3 fading out. */
    public int A;
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
}
