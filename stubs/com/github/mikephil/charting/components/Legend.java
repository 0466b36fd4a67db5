// Stand-in for MPAndroidChart's Legend: placement and form settings as the code sets them (enum ordinals as ints).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public boolean wrapText;
    public int verticalAlignment;
    public int horizontalAlignment;
    public int orientation;
    public boolean drawInside;
    public int form = 3;
    public float formSize = 8f;
}
