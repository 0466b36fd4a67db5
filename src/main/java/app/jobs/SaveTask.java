/*
 * Wraps an edited deck and its save action. submit queues kind 2 on the shared single worker
 * thread, so saves run in the order they are submitted.
 */
package app.jobs;

import app.flashcard.db.Deck;
import app.requests.DeckRequest;
import app.tasks.BackgroundTask;

/**
 * Saves a deck edit in the background (BackgroundTask kind 2): action 10 inserts the deck, 11
 * updates it. The last argument is the holder variant and is not used.
 */
public final class SaveTask extends DeckRequest {
    public SaveTask(Deck deck, int action, int variant) {
        super(deck, action);
    }

    public final void submit() {
        executor.execute(new BackgroundTask(this, 2));
    }
}
