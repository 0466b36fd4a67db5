// Stand-in for androidx TintAwareDrawable (marker).
package K;

public interface g_2 {
}
