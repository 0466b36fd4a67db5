// Stand-in for a ListenableFuture (ad Topics library): a future with listeners.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class PendingResult {
    public final CompletableFuture<Object> future;

    public PendingResult(CompletableFuture<Object> future) {
        this.future = future;
    }

    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    public void addListener(Runnable listener, Executor executor) {
        this.future.whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
