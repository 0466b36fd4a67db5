// Stand-in for Dagger's DelegateFactory (g = the bound provider) merged with a small provider node.
package w4;

public final class X_2 implements javax.inject.Provider {
    public javax.inject.Provider g;
    public Object source;
    public int kind;

    public X_2() {
    }

    public X_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this.g == null ? null : this.g.get();
    }
}
