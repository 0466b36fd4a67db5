// Stand-in for AbstractResolvableFuture's helpers: the null-result marker, the compare-and-set helper and releaseWaiters.
package futures;

/**
 * Uses notifyAll; the library future unparks its queued waiter threads instead.
 */
public class FutureHelper {
    public static final Object NULL = new Object();
    public static final FutureHelper helper = new FutureHelper();

    public boolean casValue(FutureState future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    public static void releaseWaiters(FutureState future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
