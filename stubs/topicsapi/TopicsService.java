// Stand-in for the ad Topics manager abstraction: returns the topics for a request.
package topicsapi;

import java.util.List;

public abstract class TopicsService {
    public abstract List<Object> getTopics(TopicsRequest request);
}
