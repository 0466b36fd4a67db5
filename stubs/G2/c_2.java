// Stand-in for MPAndroidChart's BarEntry: an x/y bar of a chart series.
package G2;

public class c_2 extends g_2 {
    public c_2(float x, float y) {
        super(x, y);
    }
}
