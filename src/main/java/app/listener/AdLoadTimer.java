package app.listener;

import android.os.CountDownTimer;

import a3.a_2;
import P2.d_2;
import studio.talvatec.mnemorep.MainActivity;

/**
 * Starts loading the interstitial ad once the countdown has finished.
 */
public final class AdLoadTimer extends CountDownTimer {
    public final MainActivity activity;
    public final d_2 adRequest;

    public AdLoadTimer(MainActivity activity, long millisInFuture, d_2 adRequest) {
        // Ticks every 500 ms, but onTick does nothing, so only onFinish acts.
        super(millisInFuture, 500L);
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public final void onFinish() {
        // A new callback is made for each load, so its result goes to this timer's activity.
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        a_2.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, adLoadCallback);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
