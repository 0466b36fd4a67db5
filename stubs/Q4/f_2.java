// Stand-in for kotlin.coroutines.ContinuationInterceptor (marker).
package Q4;

public interface f_2 {
}
