/*
 * Hands the deck and the range to DeckRequest, where the range is stored as action. A value
 * outside 0 to 2 passes through unchecked.
 */
package app.loaders;

import app.flashcard.db.Deck;
import app.requests.DeckRequest;

/**
 * Request for BackgroundTask kind 13: chart series of a deck for a range (0 = 31 days, 1 = a year,
 * 2 = everything). The last argument is the holder variant the caller passes and is not used.
 */
public final class ChartLoader extends DeckRequest {
    public ChartLoader(Deck deck, int range, int variant) {
        super(deck, range);
    }
}
