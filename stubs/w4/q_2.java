// Stand-in for a provider node of a library Dagger graph (never built): gives null.
package w4;

public final class q_2 implements javax.inject.Provider {
    public q_2(Object a, Object b, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
