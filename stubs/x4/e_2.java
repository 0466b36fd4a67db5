// Stand-in for Dagger's DoubleCheck: a provider that asks its delegate once and keeps the value.
package x4;

public final class e_2 implements f_2 {
    private final f_2 delegate;
    private Object value;
    private boolean done;

    private e_2(f_2 delegate) {
        this.delegate = delegate;
    }

    public static e_2 a(Object provider) {
        if (provider instanceof e_2) {
            return (e_2) provider;
        }
        return new e_2((f_2) provider);
    }

    @Override
    public synchronized Object get() {
        if (!this.done) {
            this.value = this.delegate.get();
            this.done = true;
        }
        return this.value;
    }
}
