// Stand-in for Fresco's Rounded interface: rounding setters of a rounded drawable.
package T1;

public interface i {
    void e(boolean circle);

    void f();

    void a(int color, float width);

    void g(float padding);

    void k();

    void i();

    void c();
}
