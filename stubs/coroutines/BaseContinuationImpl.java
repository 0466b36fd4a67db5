// Stand-in for kotlin BaseContinuationImpl as a suspend block: create(receiver, completion).
package coroutines;

public abstract class BaseContinuationImpl {
    public abstract Continuation create(Object receiver, Continuation completion);
}
