// Stand-in for Play Core's listener that drops a finished task source from its connector.
package taskcleanup;

import playcore.ServiceConnector;
import tasks.TaskListener;
import tasks.TaskResult;
import tasks.TaskSource;

public class PendingSourceRemover implements TaskListener {
    public final ServiceConnector connector;
    public final int kind;
    public final TaskSource source;

    public PendingSourceRemover(ServiceConnector connector, int kind, TaskSource source) {
        this.connector = connector;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(TaskResult task) {
        synchronized (this.connector.lock) {
            this.connector.pendingSources.remove(this.source);
        }
    }
}
