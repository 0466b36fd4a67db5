/*
 * Mutable holder of a deck id and one int whose meaning depends on the task kind. It runs on the
 * inherited shared executor.
 */
package app.requests;

/**
 * Target of BackgroundTask kinds 7 and 11: a deck id and a group value (the sort order for kind 7,
 * the time zone offset in minutes for kind 11).
 */
public class CardRequest extends TaskRequest {
    public long deckId;
    public int group;

    public CardRequest(long deckId, int group) {
        this.deckId = deckId;
        this.group = group;
    }
}
