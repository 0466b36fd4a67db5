// Stand-in for an AdMob load-failure stub: holds the object (f) whose listener BackgroundTask case 23 notifies.
package V2;

public class J0_2 {
    public L0_2 f;
}
