// Stand-in for a class R8 merged from several libraries. The role the app uses is Material's
// SnackbarManager (getInstance(); lock g, Handler h, current record i_2, next record j): it shows
// the undo snackbar and dismisses it when its time is up. The other roles (ads CSI settings, the
// Fresco image decoder of TypedDelegate.c) are library branches nothing builds: they only keep
// their fields, and i() decodes nothing.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snackbar.SnackbarRecord;
import snackbar.SnackbarToken;

public final class pd {
    private static pd instance;

    public Object g;
    public Object h;
    public Object i_2;
    public Object j;
    public Object k;
    public Object l;

    /** Ads CSI settings role: keeps its two values. */
    public pd(Object first, Object second) {
        this.g = first;
        this.h = second;
    }

    /** Image decoder role of the Dagger graph: keeps its providers. */
    public pd(Object graph, Object first, Object second, Object third, int kind, boolean unused) {
        this.k = graph;
        this.l = first;
        this.g = second;
        this.h = third;
    }

    private pd() {
        this.g = new Object();
        this.h = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what != 0) {
                    return false;
                }
                SnackbarRecord record = (SnackbarRecord) message.obj;
                synchronized (pd.this.g) {
                    // The time is up: dismiss with event 2 (timeout).
                    if (pd.this.i_2 == record || pd.this.j == record) {
                        cancelSnackbarLocked(record, 2);
                    }
                }
                return true;
            }
        });
    }

    /** The shared snackbar manager. */
    public static pd getInstance() {
        if (instance == null) {
            instance = new pd();
        }
        return instance;
    }

    /** True when token belongs to the snackbar now shown. */
    public boolean isCurrentSnackbar(SnackbarToken token) {
        SnackbarRecord current = (SnackbarRecord) this.i_2;
        return current != null && token != null && current.callbackRef.get() == token;
    }

    /** Schedules the dismissal of record after its duration (-2 = stays until dismissed). */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        int duration = record.duration;
        if (duration == -2) {
            return;
        }
        // 0 (long) lasts 2750 ms and -1 (short) 1500 ms; a positive value is taken as is.
        int delay = duration > 0 ? duration : (duration == -1 ? 1500 : 2750);
        Handler handler = (Handler) this.h;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay);
    }

    /** Dismisses record's snackbar with the given event; false when it is gone already. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarToken token = record.callbackRef.get();
        if (token == null) {
            return false;
        }
        ((Handler) this.h).removeCallbacksAndMessages(record);
        // Clearing the records and showing the next snackbar happen at once here. Material's
        // SnackbarManager only removes the timeouts and calls dismiss, and moves on when the bar
        // later reports that it was dismissed.
        if (this.i_2 == record) {
            this.i_2 = null;
        }
        if (this.j == record) {
            this.j = null;
        }
        token.dismiss(event);
        // The next snackbar, if one waits, comes up once this one is gone.
        showNextSnackbarLocked();
        return true;
    }

    /** Shows the next snackbar, if one waits. */
    public void showNextSnackbarLocked() {
        SnackbarRecord next = (SnackbarRecord) this.j;
        if (next == null) {
            return;
        }
        this.i_2 = next;
        this.j = null;
        SnackbarToken token = next.callbackRef.get();
        if (token != null) {
            token.show();
            scheduleTimeoutLocked(next);
        } else {
            this.i_2 = null;
        }
    }

    /** Image decoder role: decodes nothing. */
    public com.facebook.imagepipeline.image.CloseableImage i(com.facebook.imagepipeline.image.EncodedImage encodedImage, com.facebook.imagepipeline.common.ImageDecodeOptions options) {
        return null;
    }
}
