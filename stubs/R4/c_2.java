// Stand-in for kotlin's coroutine wrapper of a plain suspend block with its own context: resuming runs the block.
package R4;

public final class c_2 implements Q4.d_2 {
    public final Q4.d_2 completion;
    public final Q4.i context;
    public final kotlin.jvm.functions.Function2 block;
    public final Object receiver;

    public c_2(Q4.d_2 completion, Q4.i context, kotlin.jvm.functions.Function2 block, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Q4.i getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.completion.resumeWith(this.block.invoke(this.receiver, this.completion));
    }
}
