// Stand-in for a library callback with three entry events (m, o, h), no-ops in TypedDelegate.
package n2;

public interface n_2 {
    void m(Object entry);

    void o(Object entry);

    void h(Object entry);
}
