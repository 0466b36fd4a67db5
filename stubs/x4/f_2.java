// Stand-in for javax.inject.Provider as Dagger's generated graph uses it.
package x4;

public interface f_2 {
    Object get();
}
