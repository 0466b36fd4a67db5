// Stand-in for kotlinx.coroutines DispatchedContinuation: resumes the wrapped continuation.
package coroutines;

public final class DispatchedContinuation implements Continuation {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes directly on the caller's thread, unlike kotlinx.coroutines, which dispatches
        // through the dispatcher when needed.
        this.continuation.resumeWith(result);
    }
}
