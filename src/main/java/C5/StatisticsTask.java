package C5;

import app.requests.ModeRequest;

/**
 * Request for BackgroundTask kind 10: load the deck list in the given sort order (0 name,
 * 1 category, 2 next review date). The second argument is the holder variant and is not used.
 */
public final class StatisticsTask extends ModeRequest {
    public StatisticsTask(int sort, int variant) {
        super(sort);
    }
}
