// Stand-in for Google Mobile Ads' full-screen ad (InterstitialAd's show side). A plain stand-in: no
// ad is ever loaded here, so show is never reached; if it were, it shows nothing.
package ads;

import android.app.Activity;

public abstract class FullScreenAd {
    public void show(Activity activity) {
    }
}
