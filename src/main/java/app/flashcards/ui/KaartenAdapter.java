/*
 * Shows a static list of flashcards as RecyclerView card rows and filters it through a
 * WordListFilter over the static unfilteredItems list. onCreateViewHolder inflates each row once,
 * looks up its views, applies the static text sizes and makes the holder the click listener.
 * onBindViewHolder then fills those views from the card at each position. The two static helpers
 * play a card's sound or open a zoom dialog on its image, chosen by column and position, and they
 * read the same static items list, so they act on whatever list is current. The instance flags
 * revealAnswers, flagMode and showTimes choose what each bind shows.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialogs.ZoomImageFragment;
import app.flashcard.db.Flashcard;
import app.support.CompatHelper;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

import studio.talvatec.mnemorep.KaartenFragment;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

public final class KaartenAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Static, so every KaartenAdapter instance and both static helpers read the same list. The
     * positions given to playAudio and showImageDialog index into it, and a null list makes
     * getItemCount report 0.
     */
    public static ArrayList<Flashcard> items = new ArrayList<>();

    /**
     * Static fragment that showImageDialog uses for its parent FragmentManager and as the dialog's
     * target. It must be set before an image whose hasImage flag is true is opened, or that call
     * fails on null.
     */
    public static KaartenFragment fragment;

    /*
     * Full card list that the filter works on.
     */
    public static ArrayList<Flashcard> unfilteredItems = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused after that; it keeps the unfilteredItems list
     * it was given at that call.
     */
    public WordListFilter filter;

    public StackViewModel viewModel;
    /**
     * Text sizes in pixels, read only when a row is created in onCreateViewHolder, so a change
     * reaches only rows inflated after it. labelTextSize serves the two header labels, and
     * answerTextSize serves the label and caption of all six content rows.
     */
    public static float labelTextSize = 16f;
    public static float answerTextSize = 16f;
    /**
     * When true, a bind hides headerLayout, writes renderedTracks into dateLabel and timeLabel,
     * and leaves every content row as the previous bind left it.
     */
    public boolean revealAnswers;
    /**
     * flagMode and showTimes are passed unchanged to CompatHelper.computeCheckStates for each
     * content column.
     */
    public boolean flagMode;
    public boolean showTimes;

    /**
     * Plays the sound in column index of the card at position, only if that column's hasSound flag
     * is set; the name is turned into a string before AppUtils.playSound gets it.
     */
    public static void playAudio(int index, int position) {

        if (items.get(position).hasSound[index])
            AppUtils.playSound(items.get(position).soundNames[index].toString());
    }

    /**
     * Opens a ZoomImageFragment for the image in column index of the card at position, only when
     * hasImage is set for that column, using the static fragment's parent FragmentManager.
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

        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's parameters are resolved.
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.kaart_element, parent, false);
        // Looked up but not used.
        parent.getContext().getResources().getString(R.string.card_row_label);
        CardViewHolder holder = new CardViewHolder(view);
        // Both strings come from the application instance once per holder. titleText is the
        // placeholder for cards without review history, and subtitleText sits between the two
        // dates.
        holder.titleText = MnRpApplication.instance.getResources().getString(R.string.title_start);
        holder.subtitleText = MnRpApplication.instance.getResources().getString(R.string.subtitle_start);
        // One formatter per holder, with the pattern day and short month name in the default
        // locale, used for both dates in timeLabel.
        holder.dateFormat = new SimpleDateFormat("dd MMM");
        holder.rootLayout = view.findViewById(R.id.flashcard);
        // The holder itself handles clicks on the row and on the image and action view of every
        // content row.
        holder.rootLayout.setOnClickListener(holder);
        holder.menuButton = view.findViewById(R.id.menu_button);

        holder.dateLabel = view.findViewById(R.id.word_1);
        // COMPLEX_UNIT_PX makes the static size a raw pixel value with no density scaling.
        holder.dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.timeLabel = view.findViewById(R.id.word_2);
        holder.timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        holder.headerLayout = view.findViewById(R.id.group_header);
        holder.photoOneLabel = view.findViewById(R.id.flashcard_lbl_0);
        holder.photoOneLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoOne = view.findViewById(R.id.imageView_1);
        holder.photoOne.setOnClickListener(holder);
        holder.photoOneCaption = view.findViewById(R.id.flashcard_value_1);
        holder.photoOneCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoOneAction = view.findViewById(R.id.imageView_2);
        holder.photoOneAction.setOnClickListener(holder);
        holder.divider = view.findViewById(R.id.divider);
        holder.photoTwoLabel = view.findViewById(R.id.flashcard_lbl_1);
        holder.photoTwoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoTwo = view.findViewById(R.id.imageView_3);
        holder.photoTwo.setOnClickListener(holder);
        holder.photoTwoCaption = view.findViewById(R.id.flashcard_value_2);
        holder.photoTwoCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoTwoAction = view.findViewById(R.id.imageView_4);
        holder.photoTwoAction.setOnClickListener(holder);
        holder.separatorView = view.findViewById(R.id.separator);
        holder.photoThreeLabel = view.findViewById(R.id.flashcard_lbl_2);
        holder.photoThreeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoThree = view.findViewById(R.id.imageView_5);
        holder.photoThree.setOnClickListener(holder);
        holder.photoThreeCaption = view.findViewById(R.id.flashcard_value_3);
        holder.photoThreeCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoThreeAction = view.findViewById(R.id.imageView_6);
        holder.photoThreeAction.setOnClickListener(holder);
        holder.photoFourLabel = view.findViewById(R.id.flashcard_lbl_3);
        holder.photoFourLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoFour = view.findViewById(R.id.imageView_7);
        holder.photoFour.setOnClickListener(holder);
        holder.photoFourCaption = view.findViewById(R.id.flashcard_value_4);
        holder.photoFourCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoFourAction = view.findViewById(R.id.imageView_8);
        holder.photoFourAction.setOnClickListener(holder);
        holder.photoFiveLabel = view.findViewById(R.id.flashcard_lbl_4);
        holder.photoFiveLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoFive = view.findViewById(R.id.imageView_9);
        holder.photoFive.setOnClickListener(holder);
        holder.photoFiveCaption = view.findViewById(R.id.flashcard_value_5);
        holder.photoFiveCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoFiveAction = view.findViewById(R.id.imageView_10);
        holder.photoFiveAction.setOnClickListener(holder);
        holder.photoSixLabel = view.findViewById(R.id.flashcard_lbl_5);
        holder.photoSixLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoSix = view.findViewById(R.id.imageView_11);
        holder.photoSix.setOnClickListener(holder);
        holder.photoSixCaption = view.findViewById(R.id.flashcard_value_6);
        holder.photoSixCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        holder.photoSixAction = view.findViewById(R.id.imageView_12);
        holder.photoSixAction.setOnClickListener(holder);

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
        // CardViewHolder instances.
        CardViewHolder holder = (CardViewHolder) baseHolder;
        Flashcard current = items.get(index);
        // Called before any of the card's fields are read in this bind.
        current.load(false);
        // Any group other than 1, 2 or 3 falls to default and gets the same icon_ok colour as
        // 0.
        switch (current.group) {
            case 1:
                holder.menuButton.setColorFilter(MnRpApplication.instance.getResources().getColor(R.color.icon_edit), PorterDuff.Mode.SRC_IN);
                break;
            default:
            case 0:
                holder.menuButton.setColorFilter(MnRpApplication.instance.getResources().getColor(R.color.icon_ok), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                holder.menuButton.setColorFilter(MnRpApplication.instance.getResources().getColor(R.color.icon_warning), PorterDuff.Mode.SRC_IN);
                break;
            case 3:
                holder.menuButton.setColorFilter(MnRpApplication.instance.getResources().getColor(R.color.icon_error), PorterDuff.Mode.SRC_IN);
                break;
        }
        // Reveal mode rewrites only the two header labels. The content rows, divider and separator
        // are not touched, so a recycled row keeps whatever visibility it had.
        if (this.revealAnswers) {
            holder.headerLayout.setVisibility(View.GONE);
            holder.dateLabel.setText(current.renderedTracks[0], TextView.BufferType.SPANNABLE);
            if (current.hasTrackText[2]) {
                holder.timeLabel.setText(current.renderedTracks[2], TextView.BufferType.SPANNABLE);
            } else {
                // Cleared so a recycled row does not keep the previous card's text.
                holder.timeLabel.setText("");
            }
        } else {
            holder.headerLayout.setVisibility(View.VISIBLE);
            //
            // Cards with a history show their last five scores (fading out) and the next
            // review date; other cards show a placeholder text.
            //
            if (current.lastReviewTime > 0) {
                // Raw list, so each score is turned into text with String.valueOf, whatever its
                // element type.
                ArrayList profile = current.scoreHistory;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int baseColor = MnRpApplication.instance.getResources().getColor(R.color.bar_color);
                // Alpha for the first five entries, from fully opaque 0xff down to 0x4b. The loop
                // stops at five, so it never reads past this array.
                int alphaValues[] = {0xff, 0x96, 0x7D, 0x64, 0x4b};
                // Character offset in builder where the next score's span starts.
                int pastTime = 0;
                final int sz = profile.size();
                if (sz > 0) {
                    // Example: scores [80, 60] give "80% 60% ", with 80 in bar_color at alpha 0xff
                    // over characters 0 to 4 and 60 at alpha 0x96 over characters 4 to 8. An empty
                    // history leaves dateLabel empty.
                    for (int entry = 0; (entry < sz) && (entry < 5); entry++) {
                        int itemColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, alphaValues[entry]);
                        Object score = profile.get(entry);
                        builder.append(String.valueOf(score));
                        builder.append("% ");
                        int newTime = builder.length();
                        // EXCLUSIVE_EXCLUSIVE keeps each span to its own chunk, so text appended
                        // after it does not take its colour.
                        builder.setSpan(new ForegroundColorSpan(itemColor), pastTime, newTime, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        pastTime = newTime;
                    }
                }
                holder.dateLabel.setText(builder, TextView.BufferType.SPANNABLE);
                // The second date adds interval percent of 1440 to lastReviewTime, with integer division.
                // Mode 50 adds 720 and mode 1 adds 14.
                holder.timeLabel.setText(holder.dateFormat.format(current.lastReviewDate) + "   " + holder.subtitleText + " " +
                        holder.dateFormat.format(AppUtils.minutesToDate(current.lastReviewTime + ((current.interval * 1440) / 100))));
            } else {
                // Cards with a lastReviewTime of 0 or less get the placeholder title and an empty
                // timeLabel.
                holder.dateLabel.setText(holder.titleText);
                holder.timeLabel.setText("");
            }

            /*
             * Bind the three content rows; the extra rows always stay hidden.
             */
            CompatHelper.bindItemViews(
                    current, 0,
                    CompatHelper.computeCheckStates(
                            0,
                            current.hasTrackText[0],
                            current.hasImage[0],
                            current.hasSound[0],
                            this.showTimes,
                            this.flagMode),
                    holder.photoOneLabel,
                    holder.photoOne,
                    holder.photoOneCaption,
                    holder.photoOneAction);
            // Column 1's states are kept in a variable because their first flag also decides
            // whether the divider above that row shows.
            boolean checkStates[] = CompatHelper.computeCheckStates(
                    1,
                    current.hasTrackText[1],
                    current.hasImage[1],
                    current.hasSound[1],
                    this.showTimes,
                    this.flagMode);
            holder.divider.setVisibility(checkStates[0] ? View.VISIBLE : View.GONE);
            CompatHelper.bindItemViews(
                    current, 1,
                    checkStates,
                    holder.photoTwoLabel,
                    holder.photoTwo,
                    holder.photoTwoCaption,
                    holder.photoTwoAction);
            boolean[] thirdStates = CompatHelper.computeCheckStates(
                    2,
                    current.hasTrackText[2],
                    current.hasImage[2],
                    current.hasSound[2],
                    this.showTimes,
                    this.flagMode);
            // When the first flag for column 2 is false, the separator and all of row three are
            // hidden instead of bound.
            if (thirdStates[0]) {
                holder.separatorView.setVisibility(View.VISIBLE);
                CompatHelper.bindItemViews(current, 2, thirdStates, holder.photoThreeLabel, holder.photoThree, holder.photoThreeCaption, holder.photoThreeAction);
                holder.photoFourLabel.setVisibility(View.GONE);
                holder.photoFour.setVisibility(View.GONE);
                holder.photoFourCaption.setVisibility(View.GONE);
                holder.photoFourAction.setVisibility(View.GONE);
                holder.photoFiveLabel.setVisibility(View.GONE);
                holder.photoFive.setVisibility(View.GONE);
                holder.photoFiveCaption.setVisibility(View.GONE);
                holder.photoFiveAction.setVisibility(View.GONE);
                holder.photoSixLabel.setVisibility(View.GONE);
                holder.photoSix.setVisibility(View.GONE);
                holder.photoSixCaption.setVisibility(View.GONE);
                holder.photoSixAction.setVisibility(View.GONE);
            } else {
                holder.separatorView.setVisibility(View.GONE);
                holder.photoThreeLabel.setVisibility(View.GONE);
                holder.photoThree.setVisibility(View.GONE);
                holder.photoThreeCaption.setVisibility(View.GONE);
                holder.photoThreeAction.setVisibility(View.GONE);
                holder.photoFourLabel.setVisibility(View.GONE);
                holder.photoFour.setVisibility(View.GONE);
                holder.photoFourCaption.setVisibility(View.GONE);
                holder.photoFourAction.setVisibility(View.GONE);
                holder.photoFiveLabel.setVisibility(View.GONE);
                holder.photoFive.setVisibility(View.GONE);
                holder.photoFiveCaption.setVisibility(View.GONE);
                holder.photoFiveAction.setVisibility(View.GONE);
                holder.photoSixLabel.setVisibility(View.GONE);
                holder.photoSix.setVisibility(View.GONE);
                holder.photoSixCaption.setVisibility(View.GONE);
                holder.photoSixAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lazily builds one WordListFilter with owner this and the static unfilteredItems list, and
     * returns the same object on every later call.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new WordListFilter(2);
            filter.owner = this;
            filter.items = unfilteredItems;
        }
        return filter;
    }
}
