// Stand-in for the AdMob client logger: e logs an error with its throwable.
package logging;

import android.util.Log;

public final class Logger {
    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
