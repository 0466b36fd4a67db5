// Stand-in for kotlinx.coroutines Dispatchers (ad Topics library): one background dispatcher.
package coroutines;

import dispatch.TaskDispatcher;

public final class DispatcherProvider {
    public static final TaskDispatcher dispatcher = new TaskDispatcher();
}
