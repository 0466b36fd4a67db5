/*
 * Contract for an animation frame cache: clearing and releasing frames, fetching a frame by index
 * and requested size, and prefetching frames for a size.
 */
package animation.frames;

import com.facebook.common.references.CloseableReference;

import backend.AnimationBackend;

import cache.BitmapFrameCache;

public interface FrameCache {
    void clear();

    void release();

    void setupFramePreparer(FramePreparer bitmapFramePreparer, BitmapFrameCache bitmapFrameCache, AnimationBackend animationBackend, int startFrame);

    CloseableReference getFrame(int frame, int width, int height);

    void prefetchFrames(int width, int height);
}
