// Stand-in for androidx.concurrent AbstractResolvableFuture (also WorkManager's SettableFuture): a value, a failure or a cancellation, set once; j/k = set/setException.
package futures;

public class FutureState {
    public volatile Object value;

    public synchronized boolean cancel(boolean mayInterrupt) {
        if (value != null) {
            return false;
        }
        value = new java.util.concurrent.CancellationException();
        return true;
    }

    public synchronized boolean setException(Throwable throwable) {
        if (value != null) {
            return false;
        }
        // Stores the bare throwable and wakes nobody, unlike AbstractResolvableFuture, which wraps
        // it and completes listeners.
        value = throwable;
        return true;
    }

    public boolean set(Object result) {
        return j(result);
    }

    public boolean j(Object result) {
        return FutureHelper.helper.casValue(this, null, result == null ? FutureHelper.NULL : result);
    }

    public boolean k(Throwable throwable) {
        return setException(throwable);
    }
}
