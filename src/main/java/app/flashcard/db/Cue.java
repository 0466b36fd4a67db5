package app.flashcard.db;

import java.util.Date;

public final class Cue implements Comparable {
    public int minute;
    public int second;
    public int frame;
    public long offset = -1;
    public int order = 0;
    public int hour;
    public Date timestamp;
    public final StringBuilder lineBuffer = new StringBuilder(20);
    public int[] sizeTable = { 20, 0, 0, 0, 1, 1, 1, 5, 50 };

    /**
     * Orders cues by order alone. Equal orders compare as 0, and a non-Cue argument throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return Integer.valueOf(this.order).compareTo(((Cue) obj).order);
    }
}
