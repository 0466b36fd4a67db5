// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper: the Toolbar, its display options (8 = show title), whether a title was set, and the title.
package androidx.appcompat.widget;


public class ToolbarWidgetWrapper {
    public static final int DISPLAY_SHOW_TITLE = 8;

    public final Toolbar toolbar;
    public int displayOpts = DISPLAY_SHOW_TITLE;
    public boolean titleSet;
    public CharSequence title;

    /**
     * Takes only the Toolbar's title, not the theme's options.
     */
    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
    }

    public void setTitle(CharSequence title) {
        titleSet = true;
        this.title = title;
        if ((displayOpts & DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle(title);
        }
    }
}
