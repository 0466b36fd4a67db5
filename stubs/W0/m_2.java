// Stand-in for androidx.work ListenableWorker.Result: the value a Worker's doWork returns.
package W0;

public class m_2 {
}
