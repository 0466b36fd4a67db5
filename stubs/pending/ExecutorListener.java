// Stand-in for Play Core's listener-on-executor holder: runs the listener on its executor when the task completes.
package pending;

import java.util.concurrent.Executor;

public class ExecutorListener {
    public final Executor executor;
    public final Object listener;

    public ExecutorListener(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void notify(final PendingTask task) {
        // Only Runnable listeners run, unlike Play Core, which calls success, failure or
        // completion listeners.
        if (this.listener instanceof Runnable) {
            this.executor.execute((Runnable) this.listener);
        }
    }
}
