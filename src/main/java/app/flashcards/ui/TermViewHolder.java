/*
 * Holds the title and subtitle views of one word row; SelectableWordAdapter assigns both after
 * inflating and fills them when binding.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

public final class TermViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitle;

    public EmojiTextView title;

    public TermViewHolder(View view) {
        super(view);
    }
}
