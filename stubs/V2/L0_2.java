// Stand-in for an AdMob load-failure stub: holds the ad listener (f) that BackgroundTask case 24 notifies.
package V2;

public class L0_2 {
    public x_2 f;
}
