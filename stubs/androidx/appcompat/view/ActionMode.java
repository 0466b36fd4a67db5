// Stand-in for appcompat's ActionMode (library branch ClickDispatcher 5, never built).
package androidx.appcompat.view;

public class ActionMode {
    public void finish() {
    }
}
