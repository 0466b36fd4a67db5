// Stand-in for kotlin ContinuationImpl: its context and its intercepted form.
package coroutines;

public abstract class ContinuationImpl implements Continuation {
    public CoroutineContext context;
    public Continuation intercepted;

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }
}
