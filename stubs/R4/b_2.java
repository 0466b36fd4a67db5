// Stand-in for kotlin's restricted coroutine wrapper of a plain suspend block: resuming runs the block.
package R4;

public final class b_2 implements coroutines.Continuation {
    public final coroutines.Continuation completion;
    public final kotlin.jvm.functions.Function2 block;
    public final Object receiver;

    public b_2(coroutines.Continuation completion, kotlin.jvm.functions.Function2 block, Object receiver) {
        this.completion = completion;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public coroutines.CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Unlike Kotlin, completion gets the block's return even when it suspends.
        this.completion.resumeWith(this.block.invoke(this.receiver, this.completion));
    }
}
