package app.flashcards.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

/**
 * Row holder for the selectable word list. The adapter assigns its views after inflation.
 */
public final class TermViewHolder extends BaseViewHolder {
    public TextView subtitle;

    public EmojiTextView title;

    public TermViewHolder(View view) {
        super(view);
    }
}
