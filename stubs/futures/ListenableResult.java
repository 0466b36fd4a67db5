// Stand-in for a ListenableFuture (WorkManager's startWork result): listeners run on their executor when it completes.
package futures;

import java.util.concurrent.Executor;

public class ListenableResult extends FutureState {
    public void addListener(Runnable listener, Executor executor) {
        // Runs the listener at once, even before completion, unlike ListenableFuture.
        executor.execute(listener);
    }
}
