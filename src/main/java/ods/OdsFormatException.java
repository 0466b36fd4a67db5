/*
 * An IOException subtype, so callers that catch IOException also catch this mimetype failure.
 */
package ods;

import java.io.IOException;

/**
 * Thrown when an imported file is not an OpenDocument spreadsheet (wrong or missing mimetype).
 */
public class OdsFormatException extends IOException {

    public OdsFormatException(String message) {
        super(message);
    }
}
