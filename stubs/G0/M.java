// Stand-in for androidx RecyclerView.Adapter under its shrunk names: a() getItemCount, e(parent) onCreateViewHolder, d(holder, pos) onBindViewHolder, c() notifyDataSetChanged, f the observable.
package G0;

import android.view.ViewGroup;

import recycler.AdapterObservable;
import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

public abstract class M extends BaseListAdapter {
    /** The observable (mObservable); f.c(pos) = notifyItemChanged. */
    public final AdapterObservable f = observable;

    /** getItemCount */
    public abstract int a();

    /** onCreateViewHolder */
    public abstract m0_2 e(ViewGroup parent);

    /** onBindViewHolder */
    public abstract void d(m0_2 holder, int position);

    /** notifyDataSetChanged */
    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return e(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        d((m0_2) holder, position);
    }
}
