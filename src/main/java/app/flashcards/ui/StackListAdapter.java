/*
 * Binds a list of decks into rows. onCreateViewHolder inflates a row, looks up its views once,
 * sets their pixel text sizes and stores on the holder two colours, a day-month formatter and its
 * creation time. onBindViewHolder then fills those views from the Deck at the position. The status
 * line is built in one spanBuilder that every row shares, so items, spanBuilder and viewModel must
 * be assigned before the first bind, and countSuffix is filled only once a holder has been
 * created.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import app.flashcard.db.Deck;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;
import studio.talvatec.mnemorep.ui.MnRpStapelVoortgangView;

public final class StackListAdapter extends RecyclerView.Adapter {

    /**
     * Sizes are applied in raw pixels (COMPLEX_UNIT_PX), not scaled units, and since these statics
     * are not final a change reaches only holders created after it.
     */
    public static float TITLE_TEXT_SIZE = 18;
    public static float SMALL_TEXT_SIZE = 16;

    public ArrayList items;
    public String countSuffix;
    public SpannableStringBuilder spanBuilder;
    public StackViewModel viewModel;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows appear until items is set.
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StackViewHolder holder = (StackViewHolder) viewHolder;

        Deck deck = (Deck) items.get(position);

        holder.iconText.setText(deck.icon.toString());
        holder.nameText.setText(deck.deckName.toString());
        // With 12 cards the line reads "12 " followed by the suffix string read in
        // onCreateViewHolder.
        holder.totalText.setText(Integer.toString(deck.cardCount) + " " + countSuffix);

        // Every bind writes into the same builder, so the previous row's text is emptied before
        // this row's date is appended.
        spanBuilder.clear();

        CharacterStyle characterStyle;

        if ( deck.nextDueDate != null) {
            spanBuilder.append(holder.dateFormat.format(deck.nextDueDate));

            // createdAt is the time the holder was created, not the bind time, so a recycled
            // holder compares against that older moment. An overdue date gets the overdueColor
            // colour here, and bold (StyleSpan 1) is applied by the setSpan below.
            if (deck.nextDueDate.before(holder.createdAt)) {
                characterStyle = new ForegroundColorSpan(holder.overdueColor);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not widen when
                // text is inserted at either end.
                spanBuilder.setSpan(characterStyle, 0, spanBuilder.length(), 33);
                characterStyle = new StyleSpan(1);
            } else
                characterStyle = new ForegroundColorSpan(holder.upcomingColor);
        } else {
            // A deck with no next due date shows its last test date instead, coloured -1, which as
            // ARGB is 0xFFFFFFFF, opaque white.
            spanBuilder.append(holder.dateFormat.format(deck.lastTestDate));
            characterStyle = new ForegroundColorSpan(-1);
        }

        spanBuilder.setSpan(characterStyle, 0, spanBuilder.length(), 33);
        holder.statusText.setText(spanBuilder, TextView.BufferType.SPANNABLE);

        holder.progressBar.setProgress(deck.progressCounts);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {

       View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_stapelview, viewGroup, false);
        countSuffix = viewGroup.getContext().getResources().getString(R.string.TxtKaarten);

        StackViewHolder holder = new StackViewHolder(view);
        // Taken once per holder; every overdue test in onBindViewHolder for this row compares
        // against this moment.
        holder.createdAt = new Date();

        holder.overdueColor = MnRpApplication.appContext.getResources().getColor(R.color.kaartenpeiling_kaarten);
        holder.upcomingColor = MnRpApplication.appContext.getResources().getColor(R.color.kaartenpeiling_voortgang);
        // "dd MMM" gives a two-digit day and the short month name in the default locale, such as
        // "05 Mar".
        holder.dateFormat = new SimpleDateFormat("dd MMM");


        // Field names and view ids do not line up: iconText is bound to the view with id
        // stapelviewtitle and nameText to the one with id stapelviewcount.
        holder.iconText = view.findViewById(R.id.stapelviewtitle);
        holder.iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StackListAdapter.TITLE_TEXT_SIZE);

        holder.nameText = view.findViewById(R.id.stapelviewcount);
        holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StackListAdapter.SMALL_TEXT_SIZE);

        holder.totalText = view.findViewById(R.id.stapelviewtotal);
        holder.totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StackListAdapter.SMALL_TEXT_SIZE);

        holder.statusText = view.findViewById(R.id.stapelviewstatus);
        holder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StackListAdapter.SMALL_TEXT_SIZE);

        holder.progressBar = view.findViewById(R.id.stapelviewprogressbar);

        return holder;
    }
}
