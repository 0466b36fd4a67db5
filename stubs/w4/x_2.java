// Stand-in for a provider node of a library Dagger graph (never built): gives null.
package w4;

public final class x_2 implements javax.inject.Provider {
    public x_2(Object a, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
