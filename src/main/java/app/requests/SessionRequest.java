/*
 * Holds the three inputs of a session build as public mutable fields, stored exactly as the
 * constructor receives them.
 */
package app.requests;

/**
 * Target of BackgroundTask kind 5 (build a study session): the deck, the batch size and the
 * session mode.
 */
public class SessionRequest extends TaskRequest {
    public long deckId;
    public int batchSize;
    public int mode;

    public SessionRequest(long deckId, int batchSize, int mode) {
        this.deckId = deckId;
        this.batchSize = batchSize;
        this.mode = mode;
    }
}
