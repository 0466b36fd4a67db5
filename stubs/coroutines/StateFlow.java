// Stand-in for kotlinx.coroutines StateFlow (its value).
package coroutines;

public interface StateFlow {
    Object getValue();
}
