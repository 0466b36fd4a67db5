// Stand-in for kotlinx.coroutines StateFlow (its value).
package k5;

public interface c_2 {
    Object getValue();
}
