// Stand-in for androidx.recyclerview GapWorker.Task: one prefetch job, ordered by ItemComparator kind 2.
package prefetch;

import androidx.recyclerview.widget.RecyclerView;

public class PrefetchTask {
    public boolean immediate;
    public int score;
    public int distance;
    public RecyclerView recyclerView;
}
