// Stand-in for Play services ads' flag table: the flags the code reads, all off / at their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class A7 {
    // close button style ("" = default drawable)
    public static final x7 S0 = new x7("close_button_style", "");
    // close button fade-in duration in ms (0 = no fade)
    public static final x7 T0 = new x7("close_button_fade_in_ms", Long.valueOf(0L));
    public static final x7 U0 = new x7("close_button_fade_listener", Boolean.FALSE);
    public static final x7 B5 = new x7("delete_legacy_database", Boolean.FALSE);
    public static final x7 J2 = new x7("clear_legacy_prefs", Boolean.FALSE);
    public static final x7 K2 = new x7("clear_legacy_cache", Boolean.FALSE);
    // initialise on a background thread
    public static final x7 ha = new x7("init_on_background_thread", Boolean.FALSE);

    private A7() {
    }

    /** Loads the flags for the context; nothing to load here. */
    public static void a(Context context) {
    }
}
