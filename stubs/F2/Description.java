// Stand-in for MPAndroidChart's Description: the chart's corner label (text empty = none drawn).
package F2;

public class Description {
    public String text = "Description Label";
    public boolean enabled = true;
}
