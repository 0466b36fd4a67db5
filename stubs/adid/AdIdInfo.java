// Stand-in for Play services' advertising-id client (ads library branch, never built): no ad id, so no debug logging.
package adid;

import android.content.Context;

import java.io.IOException;

import services.ServicesException;

public final class AdIdInfo {
    private AdIdInfo() {
    }

    public static boolean isFakeForDebugLogging(Context context) throws IOException, ServicesException {
        // Always false here, while Play services asks the advertising-id service.
        return false;
    }
}
