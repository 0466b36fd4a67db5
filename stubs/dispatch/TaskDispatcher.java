// Stand-in for a coroutine dispatcher (ad Topics library): runs blocks on a background thread.
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskDispatcher implements Executor {
    /**
     * One worker thread, so blocks run one at a time, unlike kotlinx's multi-threaded Dispatchers.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }
}
