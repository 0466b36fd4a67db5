/*
 * Stores the media type in ModeRequest.mode without checking it, so values other than 1 and 2 pass
 * through unchanged.
 */
package app.loaders;

import app.requests.ModeRequest;

/**
 * Request for BackgroundTask kind 8: list the media files of one type (1 images, 2 audio). The
 * second argument is the holder variant and is not used.
 */
public final class MediaListLoader extends ModeRequest {
    public MediaListLoader(int mediaType, int variant) {
        super(mediaType);
    }
}
