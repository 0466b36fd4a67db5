/*
 * Stores a target and a kind but overrides no callback, so the inherited empty
 * RecyclerView.OnScrollListener methods run on every scroll.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the card list (kind 2, KaartenFragment) and the image picker (kind 3,
 * SelecteerBeeldFragment). Nothing in the app depends on scroll events, so it takes no action.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final Object target;
    public final int kind;

    public ScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
