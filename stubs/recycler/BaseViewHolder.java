// Stand-in for androidx RecyclerView.ViewHolder (readable names): holds one row view and the row's adapter position.
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;
    /** Adapter position this holder is bound to, -1 while unbound. Set by RecyclerView. */
    public int position = -1;

    public BaseViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    public final int getLayoutPosition() {
        return position;
    }

    public final int getPosition() {
        return position;
    }
}
