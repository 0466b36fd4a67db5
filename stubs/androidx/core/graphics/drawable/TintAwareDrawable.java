// Stand-in for androidx TintAwareDrawable (marker).
package androidx.core.graphics.drawable;

public interface TintAwareDrawable {
}
