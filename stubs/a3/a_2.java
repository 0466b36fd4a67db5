// Stand-in for Google Mobile Ads' InterstitialAd. A plain stand-in: a load (a) reports no fill
// (error 3) to the callback on the main thread, so no ad is ever shown.
package a3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.FullScreenAd;

public abstract class a_2 extends FullScreenAd {
    /** InterstitialAd.load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, P2.d_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new P2.i(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}
