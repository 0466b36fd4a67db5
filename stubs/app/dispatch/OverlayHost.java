// Stand-in for Play services ads' overlay host callback type.
package app.dispatch;

public interface OverlayHost {
}
