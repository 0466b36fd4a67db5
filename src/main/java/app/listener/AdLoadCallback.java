/*
 * Handles the outcome of an interstitial ad load for an AdLoadTimer. A failure clears the ad
 * stored on the timer's activity. A success stores the new ad there and then registers a
 * full-screen content callback built from this listener.
 */
package app.listener;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.ca;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import V2.J_2;
import V2.s_2;
import adutil.AdLog;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdLoadTimer timer;

    public AdLoadCallback(AdLoadTimer timer) {
        this.timer = timer;
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError i) {
        this.timer.activity.interstitialAd = null;
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // The ad is stored before the registration below, so it stays available on the activity
        // even if that remote call fails.
        this.timer.activity.interstitialAd = interstitialAd;
        d_2 fullScreenContentCallback = new d_2(this);
        ca adImpl = (ca) interstitialAd;
        adImpl.getClass();
        try {
            J_2 contentDelegate = adImpl.c;
            if (contentDelegate != null) {
                contentDelegate.M2(new s_2(fullScreenContentCallback));
            }
        } catch (RemoteException e) {
            // A RemoteException is logged as a warning and not rethrown, so onAdLoaded still
            // returns normally.
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
