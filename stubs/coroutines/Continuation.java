// Stand-in for kotlin.coroutines.Continuation.
package coroutines;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
