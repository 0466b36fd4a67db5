// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key: f is the key.
package Q4;

public final class e_2 {
    public static final e_2 f = new e_2();
}
