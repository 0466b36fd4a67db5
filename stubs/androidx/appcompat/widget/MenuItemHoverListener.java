// Stand-in for appcompat's MenuItemHoverListener: n = hover enter, g = hover exit.
package androidx.appcompat.widget;

public interface MenuItemHoverListener {
    void n(n.l_2 menu, n.n_2 item);

    void g(n.l_2 menu, n.n_2 item);
}
