// Stand-in for appcompat's ActionMode (library branch ClickDispatcher 5, never built).
package actionmode;

public class ActionModeHandle {
    public void finish() {
    }
}
