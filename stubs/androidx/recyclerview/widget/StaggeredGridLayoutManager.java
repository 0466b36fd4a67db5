// Stand-in for androidx StaggeredGridLayoutManager: laid out as equal columns; checkForGaps has no gaps to mend.
package androidx.recyclerview.widget;


public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public int spanCount;
    public int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Always false here, while the library method can find gaps and return true.
     */
    public boolean checkForGaps() {
        return false;
    }
}
