// Stand-in for WorkManager's ListenableWorker.Result.retry().
package work;

public class RetryResult extends androidx.work.ListenableWorker.Result {
}
