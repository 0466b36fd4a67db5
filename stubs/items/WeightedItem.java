// Stand-in for a library record with a weight, ordered by ItemComparator's default kind.
package items;

public class WeightedItem {
    public int weight;
}
