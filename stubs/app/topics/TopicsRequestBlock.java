// Stand-in for the ad Topics coroutine block of TopicsClient.getTopicsAsync: asks the service for the topics.
package app.topics;

import java.util.concurrent.Callable;

import topicsapi.TopicsRequest;

public final class TopicsRequestBlock implements Callable<Object> {
    public final TopicsClient client;
    public final TopicsRequest request;

    public TopicsRequestBlock(TopicsClient client, TopicsRequest request, Object continuation) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Object call() {
        return this.client.impl.getTopics(this.request);
    }
}
