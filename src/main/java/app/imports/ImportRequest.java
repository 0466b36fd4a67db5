/*
 * Holds the two inputs of an import, the text buffer and the file Uri. Both are typed Object, and
 * the empty constructor leaves both null.
 */
package app.imports;

import app.requests.TaskRequest;

/**
 * Target of BackgroundTask kind 6 (import): the text buffer (a StringBuilder; equal to
 * CaptionConstants.assetName for the bundled decks) and the picked file's Uri (null for the
 * bundled decks).
 */
public class ImportRequest extends TaskRequest {
    public Object data;
    public Object uri;

    public ImportRequest() {
    }

    public ImportRequest(Object data, Object uri) {
        this.data = data;
        this.uri = uri;
    }
}
