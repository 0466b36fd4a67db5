// Stand-in for a provider node of a library Dagger graph (never built): its inputs f..k; gives null.
package M1;

public final class e_2 implements javax.inject.Provider {
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;

    @Override
    public Object get() {
        // Fields f to k are never read and null is returned, whereas a Dagger provider returns the
        // instance it binds.
        return null;
    }
}
