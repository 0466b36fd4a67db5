/*
 * The constructor reorders its arguments for SessionRequest, which takes the deck id first, then
 * batch size, then mode.
 */
package loader;

import app.requests.SessionRequest;

/**
 * Request for BackgroundTask kind 5: build a study session of batchSize cards from a deck, in the
 * given session mode (1 = a plain sample, otherwise due cards first).
 */
public final class StudyLoader extends SessionRequest {
    public StudyLoader(int batchSize, int mode, long deckId) {
        super(deckId, batchSize, mode);
    }
}
