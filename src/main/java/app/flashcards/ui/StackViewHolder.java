package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import studio.talvatec.mnemorep.ui.MnRpStapelVoortgangView;

/**
 * Views and values of one stack row. Every field stays null or zero until set from outside.
 */
public final class StackViewHolder extends RecyclerView.ViewHolder {

    public EmojiTextView titleText;
    public TextView countText;
    public TextView statusText;
    public TextView percentText;

    public MnRpStapelVoortgangView progressBar;
    public int learnedCards;
    public int totalCards;
    public Date lastStudied;
    public SimpleDateFormat dateFormat;
    public StackViewHolder(View itemView) {

        super(itemView);
    }
}
