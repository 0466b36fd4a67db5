// Stand-in for kotlin.coroutines.EmptyCoroutineContext: INSTANCE; it holds no elements.
package coroutines;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object get(Object key) {
        return null;
    }
}
