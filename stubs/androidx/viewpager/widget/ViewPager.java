// Stand-in for androidx.viewpager.widget.ViewPager: a frame showing the adapter's current page; setCurrentItem swaps pages (no swipe animation).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private int shownPosition = -1;
    private Object shownObject;
    private int scrollState;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && shownObject != null) {
            this.adapter.destroyItem(this, shownPosition, shownObject);
            this.adapter.pager = null;
        }
        shownObject = null;
        shownPosition = -1;
        this.adapter = adapter;
        this.currentItem = 0;
        if (adapter != null) {
            adapter.pager = this;
        }
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, so the page swaps at once, and onPageScrolled is never called,
     * while the library can animate the scroll and report its progress.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** Records the scroll state and tells the listeners. */
    public void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Populates: shows the page of the current item. */
    public void populate() {
        // Only the current page ever exists here, while the library also keeps neighbouring pages
        // up to the offscreen page limit (one per side by default) and wraps changes in
        // startUpdate and finishUpdate.
        if (adapter == null) {
            return;
        }
        if (shownObject != null && shownPosition == currentItem) {
            return;
        }
        if (shownObject != null) {
            adapter.destroyItem(this, shownPosition, shownObject);
            shownObject = null;
            shownPosition = -1;
        }
        if (currentItem < adapter.getCount()) {
            shownObject = adapter.instantiateItem(this, currentItem);
            shownPosition = currentItem;
        }
    }
}
