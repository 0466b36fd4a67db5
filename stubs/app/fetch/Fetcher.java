// Stand-in for Fresco's ImageRequestBuilder under a readable name: from(uri).fetch() builds the request for a Uri.
package app.fetch;

import android.net.Uri;

public class Fetcher {
    public final Uri uri;

    public Fetcher(Uri uri) {
        this.uri = uri;
    }

    public static Fetcher from(Uri uri) {
        return new Fetcher(uri);
    }

    public FetchResult fetch() {
        return new FetchResult(uri, null);
    }
}
