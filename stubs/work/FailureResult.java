// Stand-in for WorkManager's ListenableWorker.Result.failure().
package work;

public class FailureResult extends W0.m_2 {
}
