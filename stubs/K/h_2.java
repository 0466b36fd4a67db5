// Stand-in for androidx WrappedDrawable (marker).
package K;

public interface h_2 {
}
