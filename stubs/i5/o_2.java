// Stand-in for kotlinx.coroutines CoroutineDispatcher (an interceptor).
package i5;

public abstract class o_2 implements Q4.f_2 {
}
