// Stand-in for kotlin.coroutines.Continuation.
package Q4;

public interface d_2 {
    i getContext();

    void resumeWith(Object result);
}
