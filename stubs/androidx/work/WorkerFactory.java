// Stand-in for androidx.work.WorkerFactory: makes no workers here.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, Object parameters) {
        // Always null, unlike WorkManager, which falls back to building the named class by
        // reflection.
        return null;
    }
}
