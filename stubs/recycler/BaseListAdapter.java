// Stand-in for androidx RecyclerView.Adapter (readable names): makes and binds the row holders a RecyclerView shows.
package recycler;

import android.view.ViewGroup;

public abstract class BaseListAdapter {
    /** The lists showing this adapter listen here. */
    public final AdapterObservable observable = new AdapterObservable();

    public abstract int getItemCount();

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyItemChanged(int position) {
        observable.notifyItemChanged(position);
    }

    public final void notifyItemInserted(int position) {
        observable.notifyItemInserted(position);
    }

    public final void notifyItemRemoved(int position) {
        observable.notifyItemRemoved(position);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        observable.notifyItemRangeChanged(positionStart, itemCount);
    }
}
