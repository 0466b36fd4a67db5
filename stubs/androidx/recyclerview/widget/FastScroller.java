// Stand-in for androidx RecyclerView FastScroller: only the fields BackgroundTask kind 14 reads.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class FastScroller {
    /** Animation state: 0 none, 1 fading in, 2 shown, 3 fading out. */
    public int animationState;
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(0f, 1f);
}
