/*
 * Holds one static busy flag shared by every caller; it starts false.
 */
package app.decks;

/**
 * Set while BackgroundTask kind 2 saves a deck edit; a request arriving meanwhile is dropped.
 */
public abstract class DeckSaveState {
    public static boolean busy = false;
}
