// Stand-in for an AdMob paid-event storage: g = instance for a context, h = clear, f = its preferences (s removes a key).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class Jv {
    public final Prefs f = new Prefs();

    public static Jv g(Context context) throws IOException {
        return new Jv();
    }

    public void h() {
    }

    public static final class Prefs {
        public void s(String key) {
        }
    }
}
