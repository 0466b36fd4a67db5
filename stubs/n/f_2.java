// Stand-in for appcompat's CascadingMenuPopup (library code, never built): its handler (l) and shown menus (n_3).
package n;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class f_2 {
    public final Handler l = new Handler(Looper.getMainLooper());
    public final ArrayList n_3 = new ArrayList();
}
