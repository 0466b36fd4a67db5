// Stand-in for the ad Topics manager implementation: a plain stand-in that reports no topics.
package topicsapi;

import android.adservices.topics.TopicsManager;

import java.util.Collections;
import java.util.List;

public final class TopicsServiceImpl extends TopicsService {
    public final TopicsManager manager;
    public final int version;

    public TopicsServiceImpl(TopicsManager manager, int version) {
        this.manager = manager;
        this.version = version;
    }

    @Override
    public List<Object> getTopics(TopicsRequest request) {
        return Collections.emptyList();
    }
}
