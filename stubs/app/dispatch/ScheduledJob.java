// Stand-in for an unknown library job fired by TaskRunner kind 0 (never built).
package app.dispatch;

public class ScheduledJob {
    public void fire() {
    }
}
