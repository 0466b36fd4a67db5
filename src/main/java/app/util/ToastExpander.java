/*
 * Keeps a toast visible longer by re-showing it on a background thread every 1750 ms until the
 * measured elapsed time passes durationMillis.
 */
package app.util;

import android.util.Log;
import android.widget.Toast;

public final class ToastExpander extends Thread {
    public final long durationMillis;
    public final Toast toast;
    public long elapsedMillis = 0;

    public ToastExpander(long durationMillis, Toast toast) {
        this.durationMillis = durationMillis;
        this.toast = toast;
    }

    @Override
    public void run() {
        try {
            // The check runs before each show, so a duration of 0 still shows once. A duration of
            // 5000 shows at about 0, 1750 and 3500 ms, then stops at about 5250 ms.
            while (elapsedMillis <= this.durationMillis) {
                long start = System.currentTimeMillis();
                toast.show();
                Thread.sleep(1750L);
                long end = System.currentTimeMillis();
                elapsedMillis += end - start;
            }
        } catch (InterruptedException exception) {
            // An interrupt ends the re-showing early and is only logged.
            Log.e("ToastExpander", exception.toString());
        }
    }
}
