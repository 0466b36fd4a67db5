// Stand-in for WorkManager's ListenableWorker.Result.retry().
package work;

public class RetryResult extends W0.m_2 {
}
