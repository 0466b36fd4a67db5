// Stand-in for MPAndroidChart's Entry: an x/y point of a chart series.
package G2;

public class g_2 extends DataPoint {
    // x is kept as DataPoint.value (GrafiekenFragment.computeStep reads it there).
    public g_2(float x, float y) {
        super(x, y);
    }
}
