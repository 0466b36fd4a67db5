// Stand-in for Fresco's PipelineDraweeController: m() releases it (nothing is held here).
package Q1;

public class c_2 extends P1.a_2 {
    public boolean released;

    public c_2(Object request, boolean autoPlay) {
        super(request, autoPlay);
    }

    public void m() {
        released = true;
    }
}
