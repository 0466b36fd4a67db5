// Stand-in for Fresco's LoadFrameTask (bulk frame preparation for a canvas size); renders nothing here.
package preparation;

import bitmaps.BitmapPool;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

public class CanvasPrepareTask implements Runnable {
    public final int width;
    public final int height;
    public final int frameCount;
    public final int priority;
    public final Object output;

    public CanvasPrepareTask(int width, int height, int frameCount, int priority, Object output, BitmapPool pool, ImageDecodeOptions options) {
        this.width = width;
        this.height = height;
        this.frameCount = frameCount;
        this.priority = priority;
        this.output = output;
    }

    /**
     * Does nothing; Fresco's task renders the frames for its output.
     */
    @Override
    public void run() {
    }
}
