// Stand-in for MPAndroidChart's Entry base: one point, value = x, y = y.
package G2;

public class DataPoint {
    public float value;
    public float y;

    public DataPoint(float x, float y) {
        this.value = x;
        this.y = y;
    }

    public float getX() {
        return value;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry x: " + value + " y: " + y;
    }
}
