// Stand-in for the storage helper's DocumentFile extensions (merged under a Fresco name): m = to a raw file, c = child by path; nothing is resolved here.
package com.facebook.imageutils;

import android.content.Context;

import androidx.documentfile.provider.a_2;

public final class c_2 {
    public static a_2 m(a_2 document, Context context) {
        return null;
    }

    public static a_2 c(a_2 parent, Context context, String path, boolean requiresWriteAccess) {
        return null;
    }
}
