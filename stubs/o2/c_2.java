// Stand-in for Fresco's ResizeOptions: the wanted decode size in pixels.
package o2;

public class c_2 {
    public final int a;
    public final int b;

    public c_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
