// Stand-in for Fresco (the controller-builder supplier of Fresco.newDraweeControllerBuilder), merged
// with ContextCompat.getColor.
package M1;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.function.Supplier;

public final class b_2 {
    public static Supplier<PipelineDraweeControllerBuilder> draweeControllerBuilderSupplier = new Supplier<PipelineDraweeControllerBuilder>() {
        @Override
        public PipelineDraweeControllerBuilder get() {
            return new PipelineDraweeControllerBuilder();
        }
    };

    private b_2() {
    }

    public static int getColor(Context context, int colorRes) {
        // Always calls Context.getColor, unlike ContextCompat.getColor, which uses
        // Resources.getColor below API level 23.
        return context.getColor(colorRes);
    }
}
