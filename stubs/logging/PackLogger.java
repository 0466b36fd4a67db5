// Stand-in for Play Core's logger: warn formats the message into android.util.Log.
package logging;

import android.util.Log;

public final class PackLogger {
    public final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String format, Object... args) {
        Log.w("PlayCore", this.tag + ": " + String.format(format, args));
    }
}
