/*
 * Waits millisInFuture ms, then requests an interstitial ad for the stored activity with the
 * stored AdRequest. AdLoadCallback receives the result and writes it back through this timer's
 * activity field.
 */
package app.listener;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import studio.talvatec.mnemorep.MainActivity;

/**
 * Starts loading the interstitial ad once the countdown has finished.
 */
public final class AdLoadTimer extends CountDownTimer {
    public final MainActivity activity;
    public final AdRequest adRequest;

    public AdLoadTimer(MainActivity activity, long millisInFuture, AdRequest adRequest) {
        // Ticks every 500 ms, but onTick is empty, so only onFinish has any effect.
        super(millisInFuture, 500L);
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public final void onFinish() {
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, adLoadCallback);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
