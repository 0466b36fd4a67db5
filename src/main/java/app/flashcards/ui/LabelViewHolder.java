/*
 * Row holder with one label TextView; the constructor only passes the view on, so label is null
 * until some code assigns it.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public LabelViewHolder(View layout) {
        super(layout);
    }
}
