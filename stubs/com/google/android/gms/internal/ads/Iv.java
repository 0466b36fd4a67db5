// Stand-in for an AdMob offline-storage cleaner: f = instance for a context, g/d = clear steps; nothing is stored here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Iv {
    public static Iv f(Context context) {
        return new Iv();
    }

    public void g() {
    }

    public void d(boolean idless) {
    }
}
