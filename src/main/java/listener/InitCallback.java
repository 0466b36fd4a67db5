/*
 * A completion hook whose method ignores the status it receives and does nothing.
 */
package listener;

/**
 * The activity's listener for the end of Mobile Ads initialisation. The app does nothing when it
 * completes: ads are loaded later by the ad timer.
 */
public final class InitCallback {
    public void onInitializationComplete(Object status) {
    }
}
