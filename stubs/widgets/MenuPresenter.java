// Stand-in for appcompat's ActionMenuPresenter: showOverflow opens the overflow menu (none here).
package widgets;

public class MenuPresenter {
    public boolean showOverflow() {
        return false;
    }
}
