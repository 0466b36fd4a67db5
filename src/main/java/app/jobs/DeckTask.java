/*
 * Wraps a deck id for background work. submit queues kind 3 on the shared single worker thread, so
 * it runs after every job queued before it.
 */
package app.jobs;

import app.requests.DeckIdRequest;
import app.tasks.BackgroundTask;

/**
 * Request carrying a deck id. submit() lists the categories of the other decks (BackgroundTask
 * kind 3); callers also run it directly as kind 12 to delete the deck. The second argument is the
 * holder variant and is not used.
 */
public final class DeckTask extends DeckIdRequest {
    public DeckTask(long deckId, int variant) {
        super(deckId);
    }

    public final void submit() {
        executor.execute(new BackgroundTask(this, 3));
    }
}
