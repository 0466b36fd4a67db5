// Stand-in for appcompat's ActionMenuPresenter: showOverflow opens the overflow menu (none here).
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean showOverflow() {
        return false;
    }
}
