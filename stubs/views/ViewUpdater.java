// Stand-in for an unknown library view updater run by TaskRunner kind 2 (never built).
package views;

public class ViewUpdater {
    public void update() {
    }
}
