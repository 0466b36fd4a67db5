/*
 * Carries the deck whose session results are stored, together with the time zone offset. The
 * constructor takes the offset first but hands the deck id first to CardRequest.
 */
package app.jobs;

import app.requests.CardRequest;

/**
 * Request for BackgroundTask kind 11: store the results of the study session of a deck. group
 * carries the time zone offset in minutes written to the session log. The middle argument is the
 * holder variant the caller passes and is not used.
 */
public final class SaveResultsTask extends CardRequest {
    public SaveResultsTask(int timeOffset, int variant, long deckId) {
        // deckId becomes CardRequest.deckId, and timeOffset becomes group, which kind 11 reads as
        // minutes.
        super(deckId, timeOffset);
    }
}
