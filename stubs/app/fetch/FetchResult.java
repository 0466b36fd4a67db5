// Stand-in for Fresco's ImageRequest: the image Uri to show, with optional resize options.
package app.fetch;

import android.net.Uri;

public class FetchResult {
    public final Uri uri;
    // Target size for decoding (ResizeOptions), or null for the full image.
    public final o2.c_2 resizeOptions;

    public FetchResult(Uri uri, o2.c_2 resizeOptions) {
        this.uri = uri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return uri;
    }
}
