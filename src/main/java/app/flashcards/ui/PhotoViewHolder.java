package app.flashcards.ui;

import recycler.BaseViewHolder;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds only the photo view, which PhotoAdapter sets after inflating.
 */
public final class PhotoViewHolder extends BaseViewHolder {

    public SimpleDraweeView photo;

    public PhotoViewHolder(View layout) {
        super(layout);
    }
}
