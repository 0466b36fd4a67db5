/*
 * Holds two counters for one chart period. Both are public and not final, so callers can add to
 * them in place.
 */
package app.list;

/**
 * Mutable pair of one chart period's totals: the seconds studied and the cards reviewed.
 */
public final class PeriodTotal {

	public int seconds;
	public int cards;

	public PeriodTotal(int seconds, int cards) {

		this.seconds = seconds;
		this.cards = cards;
	}
}
