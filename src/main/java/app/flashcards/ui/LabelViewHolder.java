package app.flashcards.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Holder with a single text view. It stays null until assigned.
 */
public final class LabelViewHolder extends BaseViewHolder {

    public TextView label;

    public LabelViewHolder(View layout) {
        super(layout);
    }
}
