// Stand-in for kotlinx.coroutines scope/async builders (ad Topics library): a scope is its
// executor, and async runs the block there and completes a future with its result.
package coroutines;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class Scopes {
    private Scopes() {
    }

    public static Executor scopeOf(Executor executor) {
        // The scope is the executor itself with no Job, unlike kotlinx's CoroutineScope(context),
        // which adds one.
        return executor;
    }

    public static CompletableFuture<Object> launchAsync(Executor scope, final Callable<Object> block) {
        final CompletableFuture<Object> future = new CompletableFuture<>();
        scope.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    future.complete(block.call());
                } catch (Throwable e) {
                    future.completeExceptionally(e);
                }
            }
        });
        return future;
    }
}
