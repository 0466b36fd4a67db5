// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: b = onAdFailedToLoad, d = onAdLoaded.
package a3;

public abstract class b_2 {
    public void b(P2.i error) {
    }

    public void d(Object ad) {
    }
}
