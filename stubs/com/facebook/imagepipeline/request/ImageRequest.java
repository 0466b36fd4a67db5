// Stand-in for Fresco's ImageRequest: the image Uri to show, with optional resize options.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {
    public final Uri uri;
    // Target size for decoding, or null for the full image.
    public final ResizeOptions resizeOptions;

    public ImageRequest(Uri uri, ResizeOptions resizeOptions) {
        this.uri = uri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return uri;
    }
}
