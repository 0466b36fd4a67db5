// Stand-in for Fresco (a = the controller-builder supplier of Fresco.newDraweeControllerBuilder), merged
// with ContextCompat.getColor as k.
package M1;

import android.content.Context;

import java.util.function.Supplier;

public final class b_2 {
    public static Supplier<Q1.e_2> a = new Supplier<Q1.e_2>() {
        @Override
        public Q1.e_2 get() {
            return new Q1.e_2();
        }
    };

    private b_2() {
    }

    public static int k(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
