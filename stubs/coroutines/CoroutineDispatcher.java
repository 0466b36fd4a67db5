// Stand-in for kotlinx.coroutines CoroutineDispatcher (an interceptor).
package coroutines;

public abstract class CoroutineDispatcher implements ContinuationInterceptor {
}
