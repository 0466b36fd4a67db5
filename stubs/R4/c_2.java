// Stand-in for kotlin's coroutine wrapper of a plain suspend block with its own context: resuming runs the block.
package R4;

public final class c_2 implements coroutines.Continuation {
    public final coroutines.Continuation completion;
    public final coroutines.CoroutineContext context;
    public final kotlin.jvm.functions.Function2 block;
    public final Object receiver;

    public c_2(coroutines.Continuation completion, coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public coroutines.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        // Unlike Kotlin, completion gets the block's return even when it suspends; result is
        // ignored.
        this.completion.resumeWith(this.block.invoke(this.receiver, this.completion));
    }
}
