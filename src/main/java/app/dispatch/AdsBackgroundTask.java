/*
 * Runs one of three ad-runtime jobs as a guarded runnable, chosen by kind at construction. Kind 0
 * reads a cached bitmap for an overlay, blurs it with RenderScript when asked, and posts the
 * resulting drawable to the main thread. Kind 1 asks whether the advertising id is a debug fake
 * and publishes the answer into the shared DebugLoggingState under its lock. Any other kind
 * configures the CSI reporter from the data while holding a lock taken from that data. Both fields
 * are final, so every run of execute() sees the same kind and data.
 */
package app.dispatch;

import adid.AdIdInfo;

import adsruntime.AdsRuntime;
import adsruntime.OverlayOptions;

import adutil.AdLog;
import adutil.DebugLoggingState;

import adview.MainThread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import cache.BitmapStore;

import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.pd;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.zy;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;

import services.ServicesException;

import tasks.GuardedRunnable;

/**
 * The data must match the kind: an OverlayActivity for 0, a Context for 1, a Kd otherwise.
 */
public final class AdsBackgroundTask extends GuardedRunnable {
    // 0: blurred overlay background, 1: ad debug logging state, other: CSI reporter setup
    public final int kind;
    /**
     * A wrong type fails only later, when execute() casts it, with ClassCastException.
     */
    public final Object data;

    /**
     * Fixes kind 1, so the context is used only for the debug-logging lookup.
     */
    public AdsBackgroundTask(Context context) {
        super();
        this.kind = 1;
        this.data = context;
    }

    /**
     * Any of the three lookup failures is logged and treated as disabled.
     */
    private final void logAdDebugState() {
        boolean enabled = false;
        // Holds whichever of the three exceptions occurred, so a single warning covers all of
        // them.
        Exception failure = null;
        try {
            enabled = AdIdInfo.isFakeForDebugLogging((Context) this.data);
        } catch (IOException e) {
            failure = e;
        } catch (IllegalStateException e) {
            failure = e;
        } catch (ServicesException e) {
            failure = e;
        }
        if (failure != null) {
            AdLog.warn("Fail to get isAdIdFakeForDebugLogging", failure);
            enabled = false;
        }

        // Both fields are set together under the lock, so readers never see initialized without
        // its value.
        synchronized (DebugLoggingState.lock) {
            DebugLoggingState.initialized = true;
            DebugLoggingState.enabled = enabled;
        }

        // Logged after the lock is released, and it reports the value just stored.
        AdLog.info("Update ad debug logging enablement as " + enabled);
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                BitmapStore cache = AdsRuntime.instance.bitmapCache;
                OverlayActivity overlay = (OverlayActivity) this.data;
                Integer key = overlay.params.options.backgroundImageKey;
                // The entries map is read directly as a ConcurrentHashMap: get returns null for an
                // unknown key, and the key itself must not be null.
                Bitmap bitmap = (Bitmap) ((ConcurrentHashMap) cache.entries).get(key);
                // If the cache has no bitmap for the key, nothing is posted.
                if (bitmap != null) {
                    OverlayOptions options = overlay.params.options;
                    boolean blur = options.blurBackground;
                    Context context = overlay.activity;
                    BitmapDrawable drawable;
                    float radius;
                    // Blurs only for a radius in (0, 25], the range ScriptIntrinsicBlur accepts.
                    // Otherwise the original bitmap is used.
                    if (blur && !((radius = options.blurRadius) <= 0.0F) && !(radius > 25.0F)) {
                        try {
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                            // createBitmap(scaled) gives the output bitmap the same size and
                            // config as the input, which the two allocations require.
                            Bitmap blurred = Bitmap.createBitmap(scaled);
                            RenderScript script = RenderScript.create(context);
                            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                            // Separate input and output allocations let the blur read one bitmap
                            // while writing the other.
                            Allocation input = Allocation.createFromBitmap(script, scaled);
                            Allocation output = Allocation.createFromBitmap(script, blurred);
                            // Example: a blurRadius of 12.5 blurs with radius 12.5, while 0 or 30
                            // skip the blur and use the cached bitmap as it is.
                            blurScript.setRadius(radius);
                            blurScript.setInput(input);
                            blurScript.forEach(output);
                            output.copyTo(blurred);
                            // All four RenderScript objects are released once the result is copied
                            // out, so repeated overlays do not hold native resources.
                            input.destroy();
                            output.destroy();
                            blurScript.destroy();
                            script.destroy();
                            drawable = new BitmapDrawable(context.getResources(), blurred);
                        } catch (RuntimeException e) {
                            drawable = new BitmapDrawable(context.getResources(), bitmap);
                        }
                    } else {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }

                    // The drawable is posted to the main-thread handler rather than applied here.
                    MainThread.handler.post(new zy(this, 19, drawable));
                }
                return;
            }
            case 1:
                this.logAdDebugState();
                return;
            default: {
                Kd config;
                // The settings object is built before the lock is taken; only the reporter call
                // runs inside it.
                pd settings = new pd((config = (Kd) this.data).e, config.f.f);
                // The reporter is configured while holding the config's lock. A rejected
                // configuration is logged, not rethrown.
                synchronized (((Kd) this.data).a) {
                    try {
                        q_2 reporter = AdsRuntime.instance.csiReporter;
                        q_2.o(((Kd) this.data).h, settings);
                    } catch (IllegalArgumentException e) {
                        AdLog.error("Cannot config CSI reporter.", e);
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor; kind 1 built here behaves the same as one built by the Context
     * constructor.
     */
    public AdsBackgroundTask(Object data, int kind) {
        super();
        this.kind = kind;
        this.data = data;
    }
}
