// Stand-in for Fresco's frame-loading executor: runs frame tasks on one background thread.
package preparation;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "frame-loader");
        thread.setDaemon(true);
        return thread;
    });
}
