// Stand-in for Play services ads' runtime singleton: an empty bitmap cache, a CSI reporter, no remote resources.
package adsruntime;

import android.content.res.Resources;

import cache.BitmapStore;

import com.google.android.gms.internal.ads.q_2;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final BitmapStore bitmapCache = new BitmapStore();
    public final q_2 csiReporter = new q_2();
    public final ResourceProvider resourceProvider = new ResourceProvider();

    /** The ads module's resources: none here. */
    public static final class ResourceProvider {
        public Resources remoteResources() {
            return null;
        }
    }
}
