/*
 * Lifecycle callbacks for an overlay, including progress reported in milliseconds.
 */
package app.dispatch;

public interface OverlayCallbacks {
    void onOpen();

    void onReady();

    void onProgress(int millis);

    void onPause();

    void onResume();

    void onDismiss();
}
