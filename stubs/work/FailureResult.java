// Stand-in for WorkManager's ListenableWorker.Result.failure().
package work;

public class FailureResult extends androidx.work.ListenableWorker.Result {
}
