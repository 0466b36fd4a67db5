// Stand-in for androidx RecyclerView.ViewHolder under its shrunk names: f = itemView, g() = getAdapterPosition().
package G0;

import android.view.View;

import recycler.BaseViewHolder;

public class m0_2 extends BaseViewHolder {
    /** itemView */
    public final View f;

    public m0_2(View itemView) {
        super(itemView);
        this.f = itemView;
    }

    /** getAdapterPosition */
    public final int g() {
        return getAdapterPosition();
    }
}
