/*
 * Plain holder for one stack row's text, progress and date views and values; the constructor only
 * hands the view to the superclass, so every field is null or 0 until something assigns it.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import studio.talvatec.mnemorep.ui.MnRpStapelVoortgangView;

public final class StackViewHolder extends RecyclerView.ViewHolder {

    public EmojiTextView iconText;
    public TextView nameText;
    public TextView statusText;
    public TextView totalText;

    public MnRpStapelVoortgangView progressBar;
    public int upcomingColor;
    public int overdueColor;
    public Date createdAt;
    public SimpleDateFormat dateFormat;
    public StackViewHolder(View itemView) {

        super(itemView);
    }
}
