/*
 * Mutable holder of start and end positions plus a tags string.
 */
package app.flashcard.db;

public final class StyleRange {

    public int end;
    public int start;
    public String tags;
}
