// Stand-in for androidx.work.Worker: doWork and the future (k) its result goes to; no work is scheduled in this app.
package androidx.work;

import futures.FutureState;

public abstract class Worker {
    public final FutureState k = new FutureState();

    public abstract ListenableWorker.Result doWork();
}
