/*
 * Holds a deck id and its settings array. The array is kept by reference, so later changes by the
 * caller show through.
 */
package app.requests;

/**
 * Target of BackgroundTask kind 9: the deck whose quiz settings (kget) are saved, and the
 * settings.
 */
public class StapelRequest extends TaskRequest {
    public long deckId;
    public int[] settings;

    public StapelRequest(long deckId, int[] settings) {
        this.deckId = deckId;
        this.settings = settings;
    }
}
