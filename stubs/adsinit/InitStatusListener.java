// Stand-in for Google Mobile Ads' initialisation status listener: marks the manager initialised and tells its listeners.
package adsinit;

public class InitStatusListener {
    public final MobileAdsSettingManager manager;
    public final int kind;

    public InitStatusListener(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onInitialized() {
        this.manager.finishInitialization();
    }
}
