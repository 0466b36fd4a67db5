// Stand-in for androidx.work.ListenableWorker: its context, id, input, executors and startWork; no work is scheduled in this app.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import futures.ListenableResult;

public class ListenableWorker {
    public Context applicationContext;
    public final UUID id = UUID.randomUUID();
    public final Data inputData = new Data();
    public final WorkerFactory workerFactory = new WorkerFactory();

    public Context getApplicationContext() {
        return applicationContext;
    }

    public UUID getId() {
        return id;
    }

    public Data getInputData() {
        return inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        // Runs each task at once on the caller's thread, unlike WorkManager's background executor,
        // a thread pool.
        return Runnable::run;
    }

    public ListenableResult startWork() {
        return new ListenableResult();
    }

    /** ListenableWorker.Result: the value a Worker's doWork returns. */
    public static class Result {
    }
}
