// Stand-in for Play Core's in-app review service. A plain stand-in: there is no Play Store here, so
// it has no service connector and MainActivity's own "Play Store not installed" branch runs.
package review;

import android.content.Context;

import playcore.PlayCoreLogger;
import playcore.ServiceConnector;

public class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connector = null;
    }
}
