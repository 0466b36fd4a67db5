// Stand-in for a provider node of a library Dagger graph (never built): gives null.
package w4;

public final class k_2 implements javax.inject.Provider {
    public k_2(Object a, Object b, Object c, int kind) {
    }

    public k_2(Object a, Object b, Object c, Object d) {
    }

    @Override
    public Object get() {
        return null;
    }
}
