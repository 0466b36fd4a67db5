package app.flashcards.ui;

import G0.m0_2;

import android.view.View;
import android.widget.TextView;

/**
 * Holder with a single text view. It stays null until assigned.
 */
public final class LabelViewHolder extends m0_2 {

    public TextView label;

    public LabelViewHolder(View layout) {
        super(layout);
    }
}
