// Stand-in for Play services ads' overlay (AdOverlay) controller: library code, never built.
package app.dispatch;

import android.app.Activity;

import adsruntime.OverlayOptions;

public class OverlayActivity implements OverlayHost {
    public Activity activity;
    public int closeState;
    public Params params;

    /** The overlay's launch parameters. */
    public static final class Params {
        public OverlayOptions options;
    }
}
