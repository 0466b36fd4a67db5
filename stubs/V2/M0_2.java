// Stand-in for the AdMob initialisation stub: holds the completion listener (f) that BackgroundTask case 25 calls.
package V2;

import com.google.android.gms.internal.ads.V9;

public class M0_2 {
    public V9 f;
}
