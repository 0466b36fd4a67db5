// Stand-in for Play Core's Task: completes once with a result or an exception and then tells its listeners (on their executor, if one was given).
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class TaskResult {
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        // Returns null before completion or after a failure here, while Play Core's Task throws
        // IllegalStateException or RuntimeExecutionException instead.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public void setException(Exception error) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = error;
        }
        notifyListeners();
    }

    public TaskResult addOnCompleteListener(TaskListener listener) {
        // With no executor, the listener runs on the completing thread here, while Play Core runs
        // listeners added this way on the main thread.
        return addExecutorListener(null, listener);
    }

    public TaskResult addExecutorListener(Executor executor, TaskListener listener) {
        boolean runNow;
        synchronized (this) {
            runNow = complete;
            if (!runNow) {
                listeners.add(new Object[]{executor, listener});
            }
        }
        if (runNow) {
            dispatch(executor, listener);
        }
        return this;
    }

    private void notifyListeners() {
        ArrayList<Object[]> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : pending) {
            dispatch((Executor) entry[0], (TaskListener) entry[1]);
        }
    }

    private void dispatch(Executor executor, final TaskListener listener) {
        if (executor == null) {
            listener.onComplete(this);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(TaskResult.this);
                }
            });
        }
    }
}
