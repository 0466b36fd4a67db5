// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper: a = the Toolbar, b = display options (8 = show title), g = title set, h = the title.
package o;

import androidx.appcompat.widget.Toolbar;

public class j1 {
    public static final int DISPLAY_SHOW_TITLE = 8;

    public final Toolbar a;
    public int b = DISPLAY_SHOW_TITLE;
    public boolean g;
    public CharSequence h;

    public j1(Toolbar toolbar) {
        this.a = toolbar;
        this.h = toolbar.getTitle();
    }

    public void setTitle(CharSequence title) {
        g = true;
        h = title;
        if ((b & DISPLAY_SHOW_TITLE) != 0) {
            a.setTitle(title);
        }
    }
}
