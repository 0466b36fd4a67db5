// Stand-in for Fresco's PipelineDraweeControllerBuilder: d = image request, e = auto-play animations, f = old controller, a() builds.
package Q1;

public class e_2 {
    public Object d;
    public boolean e;
    public Object f;

    public M1.c_2 a() {
        return new M1.c_2(d, e);
    }
}
