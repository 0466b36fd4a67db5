// Stand-in for Google Mobile Ads' background initialisation runnable: starts initialisation.
package adsinit;

import android.content.Context;

public class BackgroundInitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public BackgroundInitRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.manager.startInitialization(this.context);
    }
}
