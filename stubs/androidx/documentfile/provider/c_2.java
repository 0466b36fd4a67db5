// Stand-in for androidx.documentfile's content-uri DocumentFile (merged class, kind in the constructor): its context and uri.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

public class c_2 extends DocumentFile {
    public final int kind;
    public Context context;
    public Uri uri;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean exists() {
        return uri != null;
    }
}
