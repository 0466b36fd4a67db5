/*
 * Checked exception for overlay failures, with an optional underlying cause.
 */
package app.dispatch;

public final class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }

    public OverlayException(String message, Throwable cause) {
        super(message, cause);
    }
}
