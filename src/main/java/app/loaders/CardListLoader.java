/*
 * Passes deckId and the sort order to CardRequest, where the sort order is stored in group. The
 * variant is dropped.
 */
package app.loaders;

import app.requests.CardRequest;

/**
 * Request for BackgroundTask kind 7: load the cards of a deck in the given sort order. The middle
 * argument is the holder variant the callers pass (always 0) and is not used.
 */
public final class CardListLoader extends CardRequest {
    public CardListLoader(int sort, int variant, long deckId) {
        super(deckId, sort);
    }
}
