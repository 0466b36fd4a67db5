// Stand-in for androidx RecyclerView.AdapterDataObservable: tells the lists that show an adapter about data changes.
package recycler;

import java.util.ArrayList;

public class AdapterObservable {

    /** Receiver of change notices (RecyclerView). */
    public interface Observer {
        void onChanged();

        void onItemRangeChanged(int positionStart, int itemCount);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);
    }

    public final ArrayList<Observer> observers = new ArrayList<>();

    public void registerObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (Observer o : new ArrayList<>(observers)) {
            o.onChanged();
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (Observer o : new ArrayList<>(observers)) {
            o.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyItemChanged(int position) {
        notifyItemRangeChanged(position, 1);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (Observer o : new ArrayList<>(observers)) {
            o.onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemInserted(int position) {
        notifyItemRangeInserted(position, 1);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (Observer o : new ArrayList<>(observers)) {
            o.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void notifyItemRemoved(int position) {
        notifyItemRangeRemoved(position, 1);
    }
}
