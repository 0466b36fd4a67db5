// Stand-in for the storage helper's DocumentFile extensions (merged under a Fresco name): toRawFile, child by path; nothing is resolved here.
package com.facebook.imageutils;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

public final class c_2 {
    public static DocumentFile toRawFile(DocumentFile document, Context context) {
        return null;
    }

    public static DocumentFile child(DocumentFile parent, Context context, String path, boolean requiresWriteAccess) {
        return null;
    }
}
