// Stand-in for kotlin.coroutines.CoroutineContext: get(key).
package coroutines;

public interface CoroutineContext {
    Object get(Object key);
}
