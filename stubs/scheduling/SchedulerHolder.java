// Stand-in for kotlinx.coroutines' default scheduler (ad Topics library).
package scheduling;

import coroutines.DispatcherProvider;
import dispatch.TaskDispatcher;

public final class SchedulerHolder {
    public static final TaskDispatcher scheduler = DispatcherProvider.dispatcher;
}
