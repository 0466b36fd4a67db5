/*
 * Row holder for one photo; photo stays null until PhotoAdapter.onCreateViewHolder looks it up by
 * R.id.photo.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView photo;

    public PhotoViewHolder(View layout) {
        super(layout);
    }
}
