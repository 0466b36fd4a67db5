/*
 * Holds the title and subtitle views of one word row; WordListAdapter in word mode assigns both
 * after inflating and sets their text when binding.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

public final class WordViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitle;

    public EmojiTextView title;

    public WordViewHolder(View view) {
        super(view);
    }
}
