// Stand-in for Play Core's TaskCompletionSource: owns a task and completes it.
package tasks;

public class TaskSource {
    public final TaskResult task = new TaskResult();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception error) {
        task.setException(error);
    }
}
