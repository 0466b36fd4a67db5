/*
 * Holds one study session log row. compareTo sorts entries by time, so Collections.sort puts the
 * smallest time first.
 */
package app.flashcard.db;

import java.util.Date;

public final class LogEntry implements Comparable {
    public int timeOffset;
    public int cardCount;
    public int averageScore;
    /**
     * Stays -1 until a deck id is assigned.
     */
    public long deckId = -1;
    public int time = 0;
    public int duration;
    public Date timestamp;
    public final StringBuilder settingsText = new StringBuilder(20);
    /**
     * Holds the nine default quiz settings. The initializer runs for each new entry, so no two
     * entries share one array.
     */
    public int[] settings = { 20, 0, 0, 0, 1, 1, 1, 5, 50 };

    /**
     * Orders log entries by time alone. Equal times compare as 0, and a non-LogEntry argument throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return Integer.valueOf(this.time).compareTo(((LogEntry) obj).time);
    }
}
