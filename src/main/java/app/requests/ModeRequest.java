/*
 * Holds a single int mode whose meaning depends on the task kind that reads it.
 */
package app.requests;

/**
 * Target of BackgroundTask kinds 8 and 10: a mode (media type 1 images / 2 audio for kind 8, the
 * deck sort order for kind 10).
 */
public class ModeRequest extends TaskRequest {
    public int mode;

    public ModeRequest(int mode) {
        this.mode = mode;
    }
}
