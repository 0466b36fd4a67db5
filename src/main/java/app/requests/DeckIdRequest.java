/*
 * Holds one public, mutable deck id for the shared worker.
 */
package app.requests;

/**
 * Target of BackgroundTask kinds 3 and 12: a deck id (-1 for none).
 */
public class DeckIdRequest extends TaskRequest {
    public long deckId;

    public DeckIdRequest(long deckId) {
        this.deckId = deckId;
    }
}
