package app.list;

/**
 * Mutable start/end pair; the constructor does not check that start is at most end.
 */
public final class Range {

	public int start;
	public int end;

	public Range(int start, int end) {

		this.start = start;
		this.end = end;
	}
}
