// Stand-in for Fresco's ImageRequestBuilder: newBuilderWithSource(uri) starts, resize options and the local thumbnail
// preview flag are set on it, build() makes the request.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {
    public final Uri uri;
    public ResizeOptions resizeOptions;
    public boolean localThumbnailPreviewsEnabled;

    public ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequest build() {
        // Drops the thumbnail preview flag, which Fresco's request keeps.
        return new ImageRequest(uri, resizeOptions);
    }
}
