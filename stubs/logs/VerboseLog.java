// Stand-in for a verbose logger: formats and logs under the class's simple name.
package logs;

import android.util.Log;

public final class VerboseLog {
    public static void verbose(Class owner, String format, Object... args) {
        Log.v(owner.getSimpleName(), String.format(format, args));
    }
}
