// Stand-in for WorkManager's ConstraintTrackingWorker: the delegate, parameters, result future, lock and unmet flag that TaskRunner's startWork body uses.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.FutureState;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String TAG = "ConstraintTrkngWrkr";

    public ListenableWorker mDelegate;
    public Object mWorkerParameters;
    public final FutureState mFuture = new FutureState();
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
}
