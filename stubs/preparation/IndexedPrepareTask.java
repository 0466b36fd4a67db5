// Stand-in for Fresco's single-frame load task: reports no frame (null) to its callback.
package preparation;

import animation.frames.MultiTaskLambda;
import bitmaps.BitmapPool;
import collections.FrameLambda;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

public class IndexedPrepareTask implements Runnable {
    public final int index;
    public final MultiTaskLambda onResult;

    public IndexedPrepareTask(int index, FrameLambda frameSource, MultiTaskLambda onResult, BitmapPool pool, ImageDecodeOptions options) {
        this.index = index;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        onResult.invoke(null);
    }
}
