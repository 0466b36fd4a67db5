// Stand-in for Play services ads' flag store: every flag reads as its default.
package adconfig;

import com.google.android.gms.internal.ads.x7;

import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Map values = new x7.Values();
}
