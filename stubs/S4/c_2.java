// Stand-in for kotlin ContinuationImpl: g = its context, h = its intercepted form.
package S4;

public abstract class c_2 implements Q4.d_2 {
    public Q4.i g;
    public Q4.d_2 h;

    @Override
    public Q4.i getContext() {
        return this.g;
    }
}
