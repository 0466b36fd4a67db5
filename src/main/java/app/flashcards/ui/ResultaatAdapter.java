/*
 * Shows a static list of flashcards as rows that each show one session result. Column 0 goes on
 * top and column 2 in a second row that can be hidden, followed by a result area chosen by the
 * card's sessionSetting and a score line. The static items and fragment are shared by every
 * instance and by the two static helpers. ResultaatViewHolder.onClick calls those helpers with a
 * column and the clicked row's position. onCreateViewHolder wires each row's views once, and
 * onBindViewHolder only sets text and visibility.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.dialogs.ZoomImageFragment;
import app.flashcard.db.Flashcard;
import app.support.CompatHelper;
import app.util.AppUtils;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ResultaatFragment;
import studio.talvatec.mnemorep.ui.MnRpApplication;

public final class ResultaatAdapter extends RecyclerView.Adapter {

    /**
     * Static fragment that showImageDialog uses for its parent FragmentManager and as the dialog's
     * target; it must be set before any image is opened.
     */
    public static ResultaatFragment fragment;

    /**
     * Static list shared by all instances, by both helpers and by ResultaatViewHolder.onClick; a
     * null list makes getItemCount report 0.
     */
    public static ArrayList<Flashcard> items = new ArrayList<>();
    /**
     * answerTextSize serves resultLabel and scoreText, and labelTextSize serves every other text
     * view. Both are pixel sizes read only when a row is created.
     */
    public static float answerTextSize = 16f;
    public static float labelTextSize = 16f;
    /**
     * revealAnswers and flagMode go unchanged to CompatHelper.computeCheckStates for every column
     * bound here.
     */
    public boolean revealAnswers;
    public boolean flagMode;

    /**
     * Plays the sound in column index of the card at position, only when that column's hasSound
     * flag is set.
     */
    public static void playAudio(int index, int position) {

        if (items.get(position).hasSound[index])
            AppUtils.playSound(items.get(position).soundNames[index].toString());
    }

    /**
     * Opens a ZoomImageFragment on the image in column index of the card at position, only when
     * that column's hasImage flag is set.
     */
    public static void showImageDialog(int index, int position)  {
        if (items.get(position).hasImage[index]) {
            String url = items.get(position).imageNames[index].toString();
            FragmentManager manager = fragment.getParentFragmentManager();
            ZoomImageFragment dialog = ZoomImageFragment.newInstance(url, 0);
            dialog.setStyle(2, 0);
            dialog.setTargetFragment(fragment);
            dialog.show(manager, "beeldtonendialoog");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {

        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout parameters.
        final View layout = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.resultaat_element, parent, false);
        // Looked up but not used.
        parent.getContext().getResources().getString(R.string.card_row_label);
        ResultaatViewHolder holder = new ResultaatViewHolder(layout);
        // A single colour read once per row and used as the background of both resultText and the
        // word_card view.
        int scoreBackgroundColor = MnRpApplication.instance.getResources().getColor(R.color.score_color);

        // One builder per row, with a starting capacity of 40 characters, reused by every bind of
        // that row to build the score line.
        holder.scoreBuilder = new StringBuilder(40);

        holder.firstLabel = layout.findViewById(R.id.title_1);
        holder.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        holder.firstImage = layout.findViewById(R.id.firstImageView);
        holder.firstImage.setOnClickListener(holder);
        holder.firstText = layout.findViewById(R.id.firstTextView);
        holder.firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.firstSoundButton = layout.findViewById(R.id.firstSoundButton);
        holder.firstSoundButton.setOnClickListener(holder);
        holder.secondRowContainer = layout.findViewById(R.id.second_row);
        holder.secondLabel = layout.findViewById(R.id.title_2);
        holder.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.secondImage = layout.findViewById(R.id.secondImageView);
        holder.secondImage.setOnClickListener(holder);
        holder.secondText = layout.findViewById(R.id.secondTextView);
        holder.secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.secondSoundButton = layout.findViewById(R.id.secondSoundButton);
        holder.secondSoundButton.setOnClickListener(holder);
        holder.resultLabel = layout.findViewById(R.id.title_3);
        holder.resultLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.resultText = layout.findViewById(R.id.resultTextView);
        holder.resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.resultText.setBackgroundColor(scoreBackgroundColor);
        holder.resultContainer = layout.findViewById(R.id.resultContainer);
        MaterialCardView thirdCard = layout.findViewById(R.id.word_card);
        thirdCard.setBackgroundColor(scoreBackgroundColor);
        holder.thirdLabel = layout.findViewById(R.id.title_4);
        holder.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.thirdImage = layout.findViewById(R.id.thirdImageView);
        holder.thirdImage.setOnClickListener(holder);
        holder.thirdText = layout.findViewById(R.id.thirdTextView);
        holder.thirdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.thirdSoundButton = layout.findViewById(R.id.thirdSoundButton);
        holder.thirdSoundButton.setOnClickListener(holder);
        holder.scoreText = layout.findViewById(R.id.scoreTextView);
        holder.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);

        return holder;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder baseHolder, int index) {

        // The cast relies on every holder coming from onCreateViewHolder above, which only makes
        // ResultaatViewHolder instances.
        ResultaatViewHolder holder = (ResultaatViewHolder) baseHolder;
        Flashcard current = items.get(index);
        boolean[] checkStates;
        checkStates = CompatHelper.computeCheckStates(
                0,
                current.hasTrackText[0],
                current.hasImage[0],
                current.hasSound[0],
                this.revealAnswers,
                this.flagMode);
        // Column 0 is bound on every bind, with no visibility switch of its own.
        CompatHelper.bindItemViews(current, 0, checkStates, holder.firstLabel, holder.firstImage, holder.firstText, holder.firstSoundButton);

        checkStates = CompatHelper.computeCheckStates(
                2,
                current.hasTrackText[2],
                current.hasImage[2],
                current.hasSound[2],
                this.revealAnswers,
                this.flagMode);
        // The first flag for column 2 decides whether the whole second row container shows; the
        // row's views are bound in both cases.
        if (checkStates[0]) {
            holder.secondRowContainer.setVisibility(View.VISIBLE);
        }
        else {
            holder.secondRowContainer.setVisibility(View.GONE);
        }
        CompatHelper.bindItemViews(current, 2, checkStates, holder.secondLabel, holder.secondImage, holder.secondText, holder.secondSoundButton);
        //
        // The result rows shown depend on the card's result state.
        //
        switch (current.sessionSetting) {
            // Only this case binds the third row, using state as the column. state must be a valid
            // index into the hasTrackText, hasImage and hasSound arrays. A count outside 0 to 3
            // changes no visibility, so those views keep what the last bind set.
            case 0:
                holder.resultLabel.setVisibility(View.VISIBLE);
                holder.resultText.setVisibility(View.GONE);
                holder.resultContainer.setVisibility(View.VISIBLE);
                checkStates = CompatHelper.computeCheckStates(
                        current.chosenOption,
                        current.hasTrackText[current.chosenOption],
                        current.hasImage[current.chosenOption],
                        current.hasSound[current.chosenOption],
                        this.revealAnswers,
                        this.flagMode);
                CompatHelper.bindItemViews(current, current.chosenOption, checkStates,
                        holder.thirdLabel, holder.thirdImage, holder.thirdText, holder.thirdSoundButton);
                break;
            case 1:
                // Cases 1 and 3 hide the label, the typed-answer text and the third-row container
                // alike.
                holder.resultLabel.setVisibility(View.GONE);
                holder.resultText.setVisibility(View.GONE);
                holder.resultContainer.setVisibility(View.GONE);
                break;
            case 2:
                holder.resultLabel.setVisibility(View.VISIBLE);
                holder.resultText.setVisibility(View.VISIBLE);
                // Case 2 shows the typed answer as plain text in place of the third row.
                holder.resultText.setText(current.typedAnswer.toString());
                holder.resultContainer.setVisibility(View.GONE);
                break;
            case 3:
                holder.resultLabel.setVisibility(View.GONE);
                holder.resultText.setVisibility(View.GONE);
                holder.resultContainer.setVisibility(View.GONE);
                break;
        }
        // Reset first, because the builder still holds the line from the previous bind.
        holder.scoreBuilder.setLength(0);
        holder.scoreBuilder.append(MnRpApplication.instance.getResources().getString(R.string.title_score)).
                append(" ").append(String.valueOf(current.score)).append("%");
        // Example: a score of 75 and a penalty of 10 give the title_score text, then " 75%  (10%
        // ", then the title_progress text and ")". A penalty of 0 or less adds nothing after the
        // score.
        if (current.penalty > 0) {
            holder.scoreBuilder.
                    append("  (").
                    append(String.valueOf(current.penalty)).
                    append("% ").
                    append(MnRpApplication.instance.getResources().getString(R.string.title_progress)).
                    append(")");
        }
        holder.scoreText.setText(holder.scoreBuilder.toString());
    }
}
