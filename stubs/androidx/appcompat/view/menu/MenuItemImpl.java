// Stand-in for appcompat's MenuItemImpl (library branches only): checked state and action-view collapse.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    public boolean checked;

    /**
     * Always false, collapsing nothing.
     */
    public boolean collapseActionView() {
        return false;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
