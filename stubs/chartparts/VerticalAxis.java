// Stand-in for MPAndroidChart's YAxis.
package chartparts;

public class VerticalAxis extends AxisPart {
    public final boolean left;

    public VerticalAxis(boolean left) {
        this.left = left;
    }
}
