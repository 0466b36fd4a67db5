// Stand-in for Dagger's DoubleCheck: a provider that asks its delegate once and keeps the value.
package dagger.internal;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    private final Provider delegate;
    private Object value;
    private boolean done;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static DoubleCheck provider(Object provider) {
        // A null provider is accepted and fails only at get, unlike Dagger, which rejects it here.
        if (provider instanceof DoubleCheck) {
            return (DoubleCheck) provider;
        }
        return new DoubleCheck((Provider) provider);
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
