// Stand-in for kotlinx.coroutines DispatchedContinuation: resumes the wrapped continuation.
package m5;

public final class f_2 implements Q4.d_2 {
    public final i5.o_2 dispatcher;
    public final Q4.d_2 continuation;

    public f_2(i5.o_2 dispatcher, Q4.d_2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public Q4.i getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
