// Stand-in for Play Core's review completion logger: logs how the review request ended.
package reviewlisteners;

import android.util.Log;

import tasks.TaskListener;
import tasks.TaskResult;

public class ReviewResultListener implements TaskListener {
    public final int kind;

    public ReviewResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult task) {
        Log.i("PlayCore", task.isSuccessful() ? "Review flow finished" : "Review flow failed: " + task.getException());
    }
}
