/*
 * Carries an overlay's media id, texts, URLs, an optional intent, a listener and a finish flag
 * through a Parcel. The listener travels as a binder. It is wrapped in a CallbackBinder when
 * written, and the full constructor turns a binder back into an OverlayListener. Both shorter
 * constructors call that constructor.
 */
package app.dispatch;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import binder.CallbackBinder;
import creator.IndexedCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class ParcelableOverlayData extends BaseParcelable {
    /**
     * Reading is delegated to an IndexedCreator built with index 16.
     */
    public static final Parcelable.Creator<ParcelableOverlayData> CREATOR = new IndexedCreator(16);
    public final String mediaId;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String clickUrl;
    public final String trackingUrl;
    public final String impressionUrl;
    public final Intent intent;
    public final OverlayListener listener;
    public final boolean shouldFinish;

    public ParcelableOverlayData(Intent intent, OverlayListener listener) {
        // Intent-only form: every string is null and shouldFinish is false.
        this(null, null, null, null, null, null, null, intent, new CallbackBinder(listener), false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field is written under its own id, 2 to 11, between beginObject and endObject. The
        // reading side must use the same ids.
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.mediaId);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeString(parcel, 4, this.subtitle);
        ParcelWriter.writeString(parcel, 5, this.imageUrl);
        ParcelWriter.writeString(parcel, 6, this.clickUrl);
        ParcelWriter.writeString(parcel, 7, this.trackingUrl);
        ParcelWriter.writeString(parcel, 8, this.impressionUrl);
        ParcelWriter.writeParcelable(parcel, 9, this.intent, flags);
        ParcelWriter.writeBinder(parcel, 10, new CallbackBinder(this.listener));
        // The boolean is written as a 4-byte int entry under id 11: 1 for true, 0 for false.
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.shouldFinish ? 1 : 0);
        ParcelWriter.endObject(start, parcel);
    }

    public ParcelableOverlayData(String mediaId, String title, String subtitle, String imageUrl, String clickUrl, String trackingUrl, String impressionUrl, OverlayListener listener) {
        // Text form: no intent, and shouldFinish is false.
        this(mediaId, title, subtitle, imageUrl, clickUrl, trackingUrl, impressionUrl, null, new CallbackBinder(listener), false);
    }

    public ParcelableOverlayData(String mediaId, String title, String subtitle, String imageUrl, String clickUrl, String trackingUrl, String impressionUrl, Intent intent, IBinder binder, boolean shouldFinish) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.trackingUrl = trackingUrl;
        this.impressionUrl = impressionUrl;
        this.intent = intent;
        // The stored listener is recovered from the binder rather than taken directly from the
        // caller.
        this.listener = (OverlayListener) CallbackBinder.unwrap(CallbackBinder.fromBinder(binder));
        this.shouldFinish = shouldFinish;
    }
}
