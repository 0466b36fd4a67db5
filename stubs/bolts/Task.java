// Stand-in for a bolts Task (library code): its lock, complete flag and error; runContinuations runs the
// continuations (none here).
package bolts;

public class Task {
    public final Object lock = new Object();
    public boolean complete;
    public Exception error;

    public void runContinuations() {
    }
}
