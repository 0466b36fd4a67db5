package app.list;

/**
 * ItemComparator kind 0 compares priority only, never timestamp.
 */
public final class RankedEntry {
    public int priority;
    public long timestamp;
}
