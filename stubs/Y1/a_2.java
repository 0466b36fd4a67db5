// Stand-in for Fresco's BitmapAnimationBackend: frame-loader mode flag (h), frame loader (m) and clear.
package Y1;

public class a_2 {
    public boolean h;
    public Object m;

    public void clear() {
    }
}
