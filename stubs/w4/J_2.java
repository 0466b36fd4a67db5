// Stand-in for fixed providers of a library Dagger graph (never built): each gives null.
package w4;

public final class J_2 implements javax.inject.Provider {
    public static final J_2 b = new J_2();
    public static final J_2 c = new J_2();
    public static final J_2 d = new J_2();
    public static final J_2 e = new J_2();

    @Override
    public Object get() {
        return null;
    }
}
