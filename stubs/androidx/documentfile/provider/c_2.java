// Stand-in for androidx.documentfile's content-uri DocumentFile (merged class, kind in the constructor): context (b) and uri (c); a = exists.
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

public class c_2 extends a_2 {
    public final int kind;
    public Context b;
    public Uri c;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean a() {
        return c != null;
    }
}
