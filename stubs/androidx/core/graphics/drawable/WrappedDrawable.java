// Stand-in for androidx WrappedDrawable (marker).
package androidx.core.graphics.drawable;

public interface WrappedDrawable {
}
