// Stand-in for MPAndroidChart's XAxis: position 0 top, 1 bottom, 2 both sides, 3 top inside, 4 bottom inside.
package chartparts;

public class HorizontalAxis extends AxisPart {
    public int position = 0;
}
