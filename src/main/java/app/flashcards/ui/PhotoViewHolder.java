package app.flashcards.ui;

import G0.m0_2;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds only the photo view, which PhotoAdapter sets after inflating.
 */
public final class PhotoViewHolder extends m0_2 {

    public SimpleDraweeView photo;

    public PhotoViewHolder(View layout) {
        super(layout);
    }
}
