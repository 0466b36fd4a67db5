// Stand-in for Google Mobile Ads' flag registry: every flag reads as its default.
package adsinit;

import com.google.android.gms.internal.ads.x7;

import java.util.Map;

public final class AdsFlagRegistry {
    public static final AdsFlagRegistry instance = new AdsFlagRegistry();

    public final Map store = new x7.Values();
}
