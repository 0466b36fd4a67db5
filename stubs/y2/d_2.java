// Stand-in for Fresco's ImageRequestBuilder: b(uri) starts, d = resize options, h = local thumbnail preview flag, a() builds.
package y2;

import android.net.Uri;

public class d_2 {
    public final Uri uri;
    public o2.c_2 d;
    public boolean h;

    public d_2(Uri uri) {
        this.uri = uri;
    }

    public static d_2 b(Uri uri) {
        return new d_2(uri);
    }

    public c_2 a() {
        return new c_2(uri, d);
    }
}
