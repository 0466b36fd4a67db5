// Stand-in for Material's accessibility timeout helper: the snackbar time the accessibility settings recommend.
package com.google.android.gms.internal.ads;

import android.view.accessibility.AccessibilityManager;

public final class Td {
    private Td() {
    }

    /** The recommended timeout for a long snackbar (duration 0) with the given content flags. */
    public static int b(AccessibilityManager manager, int flags) {
        return manager.getRecommendedTimeoutMillis(0, flags);
    }
}
