// Stand-in for Play Core's OnCompleteListener / OnSuccess-OnFailure listeners: told when a task completes.
package tasks;

public interface TaskListener {
    void onComplete(TaskResult task);
}
