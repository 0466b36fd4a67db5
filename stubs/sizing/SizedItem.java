// Stand-in for a library record with a size, ordered by ItemComparator kind 5.
package sizing;

public class SizedItem {
    public int size;
}
