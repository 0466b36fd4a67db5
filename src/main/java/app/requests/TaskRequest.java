/*
 * Gives every request the same single-thread executor with an unbounded queue. Submitted tasks
 * therefore never overlap and run in first-in, first-out order.
 */
package app.requests;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base of the request holders handed to app.tasks.BackgroundTask. Every holder carries the
 * executor its caller runs the task on. All holders share one worker thread, so database jobs run
 * one after another in the order they were started.
 */
public abstract class TaskRequest {
    /**
     * Core and maximum size are 1. Core threads do not time out by default, so the one thread is
     * kept; the unbounded queue means execute never rejects a task for lack of room.
     */
    public static final ThreadPoolExecutor SHARED_EXECUTOR = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "mnemorep-background");
                    // A daemon thread, so a queued or running job does not keep the JVM alive.
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /**
     * Every instance points at the same executor, so shutting it down through one request stops it
     * for all of them.
     */
    public final ThreadPoolExecutor executor = SHARED_EXECUTOR;
}
