package app.listener;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.ca;

import android.os.RemoteException;

import a3.a_2;
import a3.b_2;
import P2.i;
import V2.J_2;
import V2.s_2;
import Z2.h_2;

/**
 * Load callback for the interstitial ad. It stores the loaded ad on the timer's activity.
 */
public final class AdLoadCallback extends b_2 {
    public final AdLoadTimer timer;

    public AdLoadCallback(AdLoadTimer timer) {
        this.timer = timer;
    }

    @Override // a3.b_2
    public final void b(i i) {
        // This callback clears any ad held by the activity.
        this.timer.activity.interstitialAd = null;
    }

    @Override // a3.b_2
    public final void d(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        this.timer.activity.interstitialAd = interstitialAd;
        d_2 fullScreenContentCallback = new d_2(this);
        ca adImpl = (ca) interstitialAd;
        adImpl.getClass();
        try {
            J_2 contentDelegate = adImpl.c;
            // Without a content delegate, no full-screen callback is attached, though the ad is
            // still stored. A RemoteException is only logged.
            if (contentDelegate != null) {
                contentDelegate.M2(new s_2(fullScreenContentCallback));
            }
        } catch (RemoteException e) {
            h_2.k("#007 Could not call remote method.", e);
        }
    }
}
