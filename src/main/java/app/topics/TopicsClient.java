package app.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import checks.NullChecks;
import coroutines.DispatcherProvider;
import coroutines.Scopes;
import dispatch.TaskDispatcher;
import futures.PendingResult;
import scheduling.SchedulerHolder;
import support.FutureAdapter;
import topicsapi.TopicsRequest;
import topicsapi.TopicsService;
import topicsapi.TopicsServiceImpl;

public final class TopicsClient {
    public final TopicsService impl;

    public TopicsClient(TopicsService service) {
        this.impl = service;
    }

    /**
     * Runs the request as a coroutine in the shared scheduler scope and returns its result as a
     * future.
     */
    public final PendingResult getTopicsAsync(final TopicsRequest request) {
        NullChecks.checkParameter("request", request);
        // loads the dispatcher provider before the scope is built
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        return FutureAdapter.asFuture(Scopes.launchAsync(Scopes.scopeOf(SchedulerHolder.scheduler), new TopicsRequestBlock(this, request, null)));
    }

    /**
     * Returns null when no Topics service is built for this device.
     */
    public static final TopicsClient create(Context context) {
        TopicsServiceImpl service;
        NullChecks.checkParameter("context", context);
        // Below API 30 the config value counts as 0, giving null. A value of 5 or more builds the
        // service with 1, exactly 4 builds it with 0, and anything else gives null.
        if ((Build.VERSION.SDK_INT >= 30 ? AdServicesInfo.INSTANCE.version() : 0) >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            NullChecks.checkValue("context.getSystemService\u2026opicsManager::class.java)", systemService);
            service = new TopicsServiceImpl((TopicsManager) systemService, 1);
        } else {
            if ((Build.VERSION.SDK_INT >= 30 ? AdServicesInfo.INSTANCE.version() : 0) == 4) {
                Object systemService2 = context.getSystemService(TopicsManager.class);
                NullChecks.checkValue("context.getSystemService\u2026opicsManager::class.java)", systemService2);
                service = new TopicsServiceImpl((TopicsManager) systemService2, 0);
            } else {
                service = null;
            }
        }
        if (service != null) {
            return new TopicsClient(service);
        }
        return null;
    }
}
