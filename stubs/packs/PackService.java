// Stand-in for Play Core's asset pack service: no Play Store here, so a sync fails at once.
package packs;

import java.util.Map;

import pending.PendingTask;

public class PackService {
    public PendingTask syncPackVersions(Map versions) {
        PendingTask task = new PendingTask();
        task.fail(new IllegalStateException("Play Store not available"));
        return task;
    }
}
