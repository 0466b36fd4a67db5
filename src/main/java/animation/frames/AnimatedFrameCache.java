package animation.frames;

import pipeline.FramePipeline;

import tasks.AnimationConfig;

import android.os.SystemClock;

import preparation.CanvasPrepareTask;
import preparation.IndexedPrepareTask;
import preparation.TaskExecutor;

import decoding.DecodeOptions;

import references.CloseableReference;

import archive.ZipArchiver;

import animated.AnimationInfo;

import bitmaps.BitmapPool;

import collections.FrameLambda;
import collections.Sequences;

import ranges.IntProgression;

import backend.AnimationBackend;

import cache.BitmapFrameCache;

import internal.Intrinsics;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves frames from frameCache, keeps one separately prefetched frame in currentFrame, and queues
 * bulk preparation when a requested frame is missing.
 */
public final class AnimatedFrameCache implements FrameCache {
    public static final int DEFAULT_INDEX;
    public static final long PREPARE_DELAY_MS;
    public FrameReference currentFrame;
    public final BitmapFrameCache frameCache;
    public final int frameCount;
    public final TreeSet frameIndices;
    public final int canvasWidth;
    public final int canvasHeight;
    public final int prefetchWindow;
    public long nextPrepareTime;
    public final AtomicBoolean preparing;
    public final AtomicBoolean prefetchPending;
    public final FramePipeline pipeline;

    static {
        DEFAULT_INDEX = 0;
        PREPARE_DELAY_MS = TimeUnit.SECONDS.toMillis(5L);
    }

    public AnimatedFrameCache(AnimationConfig config, int prefetchDurationMs, FramePipeline pipeline, BitmapFrameCache frameCache) {
        this.pipeline = pipeline;
        this.frameCache = frameCache;
        this.preparing = new AtomicBoolean(false);
        this.prefetchPending = new AtomicBoolean(false);
        this.frameIndices = new TreeSet();
        // Starting at the current time means the first prefetchFrames call is not held back.
        this.nextPrepareTime = SystemClock.uptimeMillis();
        this.frameCount = config.getFrameCount();
        this.canvasWidth = config.getWidth();
        this.canvasHeight = config.getHeight();
        // Number of frames covered by the prefetch duration, at least 2.
        int prefetchWindow = (int) (float) Math.ceil((float) prefetchDurationMs / (((AnimationInfo) config.info).durationMs / frameCount));
        this.prefetchWindow = prefetchWindow < 2 ? 2 : prefetchWindow;
    }

    @Override
    public final void clear() {
        frameCache.clear();
    }

    @Override
    public final void release() {
        FrameReference frameReference = currentFrame;
        if (frameReference != null) {
            frameReference.close();
        }
        frameCache.clear();
    }

    @Override
    public final void setupFramePreparer(FramePreparer bitmapFramePreparer, BitmapFrameCache bitmapFrameCache, AnimationBackend animationBackend, int startFrame) {
        Intrinsics.checkNotNullParameter("bitmapFramePreparer", bitmapFramePreparer);
        Intrinsics.checkNotNullParameter("bitmapFrameCache", bitmapFrameCache);
        Intrinsics.checkNotNullParameter("animationBackend", animationBackend);
    }

    @Override
    public final CloseableReference getFrame(int frame, int width, int height) {
        CloseableReference frame2 = frameCache.get(frame);
        if (frame2 != null && frame2.isValid()) {
            // getAndSet lets only one single-frame prefetch be queued at a time; the task's
            // callback clears the flag.
            if (!prefetchPending.getAndSet(true)) {
                // Pick the next known index after this frame, wrapping to the first one.
                Integer num = null;
                if (!frameIndices.isEmpty()) {
                    Iterator it = frameIndices.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Integer next = (Integer) it.next();
                        Intrinsics.checkNotNullExpressionValue("it", next);
                        if (next.intValue() > frame) {
                            num = next;
                            break;
                        }
                    }
                    if (num == null) {
                        num = (Integer) frameIndices.first();
                    }
                }
                if (num != null) {
                    FrameReference frameReference = this.currentFrame;
                    // No task is queued when currentFrame already holds a valid frame for that
                    // index.
                    if (frameReference == null || frameReference.index != num.intValue() || !frameReference.frame.isValid()) {
                        IndexedPrepareTask task = new IndexedPrepareTask(num.intValue(), new FrameLambda(this, 1), new MultiTaskLambda(this, 0, num), (BitmapPool) pipeline.bitmapPool, (DecodeOptions) pipeline.decodeOptions);
                        TaskExecutor.executor.execute(task);
                    } else {
                        this.prefetchPending.set(false);
                    }
                } else {
                    this.prefetchPending.set(false);
                }
            }
            return frame2;
        }
        // On a miss, bulk preparation is skipped for frames where frame % prefetchWindow == 1
        // (window 3: frames 1, 4, 7), unless the window exceeds the frame count.
        if (prefetchWindow > frameCount || frame % prefetchWindow != 1) {
            prefetchFrames(width, height);
        }
        FrameReference frameReference2 = this.currentFrame;
        if (frameReference2 != null && frameReference2.index == frame && frameReference2.frame.isValid()) {
            return frameReference2.frame;
        }
        // Fall back to the nearest earlier cached frame.
        Iterator<Integer> it2 = ((Iterable<Integer>) Sequences.asSequence(new IntProgression(frame, 0, -1)).iterable).iterator();
        while (it2.hasNext()) {
            CloseableReference frame3 = frameCache.get(it2.next());
            CloseableReference closeableReference = frame3;
            if (frame3 == null || !frame3.isValid()) {
                closeableReference = null;
            }
            if (closeableReference != null) {
                return closeableReference;
            }
        }
        return null;
    }

    @Override
    public final void prefetchFrames(int width, int height) {
        if (width <= 0 || height <= 0 || canvasWidth <= 0 || canvasHeight <= 0 || frameCache.isClosed() || preparing.get() || SystemClock.uptimeMillis() < nextPrepareTime) {
            return;
        }
        // Set before queuing so a call arriving after this point returns early.
        preparing.set(true);
        double aspectRatio = (double) canvasWidth / canvasHeight;
        int targetWidth = canvasWidth;
        int targetHeight = canvasHeight;
        // A request smaller than the canvas is shrunk to the canvas aspect ratio; otherwise the
        // canvas size is used. Example: canvas 400x200 (ratio 2), request 300x300 gives 300x150.
        if (width < targetWidth || height < targetHeight) {
            if (aspectRatio <= 1.0) {
                width = (int) (height * aspectRatio);
            } else {
                height = (int) (width / aspectRatio);
            }
            targetHeight = height;
            targetWidth = width;
        }
        CloseableReference frame = frameCache.get(DEFAULT_INDEX);
        CanvasPrepareTask task;
        // Whether DEFAULT_INDEX is cached and valid picks the task setup; only the cached case
        // passes frameCount.
        if (frame == null || !frame.isValid()) {
            task = new CanvasPrepareTask(targetWidth, targetHeight, 1, 10, new ZipArchiver(this, 18), (BitmapPool) pipeline.bitmapPool, (DecodeOptions) pipeline.decodeOptions);
        } else {
            task = new CanvasPrepareTask(targetWidth, targetHeight, frameCount, 1, new AnimationConfig(this, 24), (BitmapPool) pipeline.bitmapPool, (DecodeOptions) pipeline.decodeOptions);
        }
        TaskExecutor.executor.execute(task);
    }
}
