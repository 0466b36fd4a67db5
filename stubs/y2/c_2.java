// Stand-in for Fresco's ImageRequest (shrunk name): the same request as app.fetch.FetchResult.
package y2;

import android.net.Uri;

import app.fetch.FetchResult;

public class c_2 extends FetchResult {
    public c_2(Uri uri, o2.c_2 resizeOptions) {
        super(uri, resizeOptions);
    }
}
