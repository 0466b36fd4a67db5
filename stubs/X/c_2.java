// Stand-in for androidx CompoundButtonCompat's API-23 helper: a = getButtonDrawable.
package X;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class c_2 {
    private c_2() {
    }

    public static Drawable a(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
