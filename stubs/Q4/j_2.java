// Stand-in for kotlin.coroutines.EmptyCoroutineContext: f is the instance; it holds no elements.
package Q4;

public final class j_2 implements i {
    public static final j_2 f = new j_2();

    @Override
    public Object f(Object key) {
        return null;
    }
}
