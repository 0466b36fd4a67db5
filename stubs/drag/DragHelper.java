// Stand-in for the drag helper whose state TaskRunner kind 4 resets: keeps the drag state only.
package drag;

public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
