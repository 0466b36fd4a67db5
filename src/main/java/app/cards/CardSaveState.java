/*
 * Holds one static busy flag shared by every caller; it starts false.
 */
package app.cards;

/**
 * Set while BackgroundTask kind 1 saves or deletes a card; a request arriving meanwhile is dropped.
 */
public abstract class CardSaveState {
    public static boolean busy = false;
}
