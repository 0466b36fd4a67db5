/*
 * Packs a deck id and an int array of settings into a StapelRequest.
 */
package app.decks;

import app.requests.StapelRequest;

/**
 * Request for BackgroundTask kind 9: save a deck's quiz settings (the kget column).
 */
public final class DeckSettingsRequest extends StapelRequest {
    public DeckSettingsRequest(int[] settings, long deckId) {
        // The superclass takes the id first and the settings second, the reverse of this
        // constructor.
        super(deckId, settings);
    }
}
