// Stand-in for the AdMob runtime flag store: settings answers each flag with its default (all off).
package flags;

import com.google.android.gms.internal.ads.x7;

public final class RuntimeFlags {
    public static final RuntimeFlags instance = new RuntimeFlags();

    public final x7.Values settings = new x7.Values();
}
