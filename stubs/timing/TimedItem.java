// Stand-in for a library record with a time, ordered by ItemComparator kind 7.
package timing;

public class TimedItem {
    public long time;

    public long getTime() {
        return time;
    }
}
