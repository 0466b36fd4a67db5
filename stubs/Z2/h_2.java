// Stand-in for the AdMob client logger: j and k log a message with its throwable.
package Z2;

import android.util.Log;

public final class h_2 {
    public static void j(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void k(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
