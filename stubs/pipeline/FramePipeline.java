// Stand-in for Fresco's LoadFrameTaskFactory: the bitmap pool and decode options its frame tasks use.
package pipeline;

public class FramePipeline {
    public Object bitmapPool = new bitmaps.BitmapPool();
    public Object decodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptions();
}
