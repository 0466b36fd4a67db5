package app.list;

/**
 * ItemComparator kind 0 compares rank only, never cardId.
 */
public final class RankedEntry {
    public int rank;
    public long cardId;
}
