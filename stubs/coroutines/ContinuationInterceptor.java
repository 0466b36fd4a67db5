// Stand-in for kotlin.coroutines.ContinuationInterceptor (marker) and its Key.
package coroutines;

public interface ContinuationInterceptor {
    /** ContinuationInterceptor.Key: INSTANCE is the key. */
    final class Key {
        public static final Key INSTANCE = new Key();
    }
}
