// Stand-in for kotlinx.coroutines CompletedExceptionally: a job's failure cause.
package coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
