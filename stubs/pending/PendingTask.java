// Stand-in for Play Core's Task: completes once; listeners queued before or after completion run on their executor.
package pending;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class PendingTask {
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception error;

    /** The queue of listeners not yet told. */
    public static final class ListenerQueue {
        final ArrayDeque<ExecutorListener> queue = new ArrayDeque<>();

        public synchronized void enqueue(ExecutorListener listener) {
            this.queue.add(listener);
        }

        synchronized ExecutorListener poll() {
            return this.queue.poll();
        }
    }

    public void succeed(Object value) {
        // A second completion overwrites the first silently, unlike Play Core's Task, which throws
        // once complete.
        synchronized (this) {
            this.complete = true;
            this.result = value;
        }
        flushListeners();
    }

    public void fail(Exception e) {
        synchronized (this) {
            this.complete = true;
            this.error = e;
        }
        flushListeners();
    }

    /** Tells every queued listener, once the task is complete. */
    public void flushListeners() {
        synchronized (this) {
            if (!this.complete) {
                return;
            }
        }
        ExecutorListener listener;
        while ((listener = this.listeners.poll()) != null) {
            listener.notify(this);
        }
    }

    public PendingTask addListener(Executor executor, Object listener) {
        this.listeners.enqueue(new ExecutorListener(executor, listener));
        flushListeners();
        return this;
    }
}
