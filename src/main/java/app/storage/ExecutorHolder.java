/*
 * Passes subject and action straight to ActionRequest. The same code means different things per
 * kind: 3 deletes a card for kind 1 but is an export choice for kind 4.
 */
package app.storage;

import app.requests.ActionRequest;

/**
 * Request for BackgroundTask kind 1 (save, update or delete a card: subject is the card, action
 * 10, 11 or 3) and kind 4 (export: subject is the deck or category name, action 1, 2 or 3).
 */
public final class ExecutorHolder extends ActionRequest {
    public ExecutorHolder(Object subject, int action) {
        super(subject, action);
    }
}
