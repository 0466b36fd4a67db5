// Stand-in for Room's InvalidationTracker: database (c), pending-refresh flag (d), log helper (f), observers (h); a = database is open.
package H0;

import java.util.concurrent.atomic.AtomicBoolean;

public class e_2 {
    public h_2 c = new h_2();
    public final AtomicBoolean d = new AtomicBoolean(false);
    public c_2 f = new c_2();
    public final androidx.arch.core.internal.SafeIterableMap h = new androidx.arch.core.internal.SafeIterableMap();

    public boolean a() {
        return false;
    }
}
