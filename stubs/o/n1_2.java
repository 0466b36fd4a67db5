// Stand-in for a provider node of the Dagger graph in TypedDelegate (never built).
package o;

public final class n1_2 implements javax.inject.Provider {
    public final Object[] dependencies;

    public n1_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.dependencies = new Object[]{a, b, c, d, e, f, g};
    }

    @Override
    public Object get() {
        return null;
    }
}
