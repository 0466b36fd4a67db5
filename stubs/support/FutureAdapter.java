// Stand-in for the coroutine-to-ListenableFuture adapter (ad Topics library).
package support;

import java.util.concurrent.CompletableFuture;

import futures.PendingResult;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static PendingResult asFuture(CompletableFuture<Object> deferred) {
        return new PendingResult(deferred);
    }
}
