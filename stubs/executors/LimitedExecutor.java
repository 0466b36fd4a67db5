// Stand-in for a concurrency-limited executor (Play services/AndroidX): named queue of runnables drained by up to maxConcurrency workers.
package executors;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LimitedExecutor {
    public static int maxConcurrency = 1;

    public String name = "";
    public final ConcurrentLinkedQueue workQueue = new ConcurrentLinkedQueue();
    public final AtomicInteger pendingWorkers = new AtomicInteger();

    public void startWorker() {
        pendingWorkers.incrementAndGet();
    }
}
