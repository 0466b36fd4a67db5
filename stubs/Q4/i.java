// Stand-in for kotlin.coroutines.CoroutineContext: f = get(key).
package Q4;

public interface i {
    Object f(Object key);
}
