// Stand-in for a provider node of a library Dagger graph (never built): gives null.
package V2;

public final class n_2 implements javax.inject.Provider {
    public n_2(Object a, Object b, Object c, Object d, Object e, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
