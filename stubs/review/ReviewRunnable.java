// Stand-in for Play Core's review request runnables (only posted when a service connector exists, never here).
package review;

import tasks.TaskSource;

public class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object owner, TaskSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1 && this.next instanceof Runnable) {
            ((Runnable) this.next).run();
        } else {
            this.source.setException(new IllegalStateException("Play Store not available"));
        }
    }
}
