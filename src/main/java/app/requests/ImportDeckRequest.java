package app.requests;

/**
 * Target of BackgroundTask kind 5 (build a study session): the deck, the batch size and the
 * session mode.
 */
public class ImportDeckRequest extends TaskRequest {
    public long deckId;
    public int limit;
    public int mode;

    public ImportDeckRequest(long deckId, int limit, int mode) {
        this.deckId = deckId;
        this.limit = limit;
        this.mode = mode;
    }
}
