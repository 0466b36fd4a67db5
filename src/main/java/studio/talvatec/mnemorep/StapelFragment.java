/*
 * Shows one flashcard deck's details and lets the user change its test settings. onCreate takes
 * the activity-scoped StackViewModel and copies the current deck and two text sizes from it.
 * onCreateView inflates the layout, caches the views, applies those sizes and wires one shared
 * click listener to four buttons. onResume refreshes stapelState, first from the view model after
 * an edit and then from FlashDb.deck when the deck ids match, and fills every view from it. Decks
 * with fewer than 10 cards hide the date, option, review and continue sections; larger decks get a
 * seek bar for settings[0] and radio groups for settings[1] and settings[2], each with its
 * listener attached after its initial value is set.
 */
package studio.talvatec.mnemorep;

import app.tasks.BackgroundTask;

import app.decks.DeckSettingsRequest;

import app.flashcards.ui.StackViewModel;

import app.dispatch.ClickDispatcher;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.imagepipeline.nativecode.b_2;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.fragment.app.Fragment;

import studio.talvatec.mnemorep.dialog.MnRpKwisAfbrekenDialogFragment;
import studio.talvatec.mnemorep.ui.MnRpApplication;
import studio.talvatec.mnemorep.ui.MnRpStapelVoortgangView;

import app.listener.OnFragmentInteractionListener;
import app.listener.RadioSelectionListener;
import app.listener.SeekBarChangeHandler;

import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;

public class StapelFragment extends Fragment {

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    public OnFragmentInteractionListener listener;
    /**
     * Obtained with the activity as owner, so other fragments of the same activity that ask for
     * StackViewModel get this same instance.
     */
    public StackViewModel viewModel;

    /**
     * The deck being shown; it starts as the same object as viewModel.currentDeck, and onResume
     * may replace it and writes cardCount and settings into it.
     */
    public Deck stapelState;
    public ScrollView scrollView;
    public TextView nameView;
    public TextView descriptionView;
    public TextView categoryView;
    public EmojiTextView iconView;
    /**
     * Both sizes are overwritten in onCreate and applied in pixel units; emojiTextSize is used
     * only for iconView and titleTextSize for every other sized view.
     */
    public float titleTextSize = 16f;
    public float emojiTextSize = 20f;

    public TextView progressLegendView;
    public TextView countView;
    public MnRpStapelVoortgangView progressView;

    public TextView dateView;
    public RelativeLayout dateLayout;

    public TextView levelView;
    public RelativeLayout optionsLayout;
    public RelativeLayout reviewLayout;
    public RadioGroup firstGroup;
    public RadioGroup secondGroup;
    public RadioButton firstRadio;
    public RadioButton secondRadio;
    public SeekBar levelSeekBar;
    public RadioButton option0Radio;
    public RadioButton option1Radio;
    public RadioButton option2Radio;
    public RadioButton option3Radio;

    public MaterialButton actionButton;


    /**
     * Reused builders that are emptied and refilled each time the view is created; unitText is
     * read by formatLevel.
     */
    public final StringBuilder headerText = new StringBuilder(20);
    public final StringBuilder unitText = new StringBuilder(10);

    /**
     * These defaults are replaced by settings[7] and settings[8] once a deck with at least 10
     * cards is shown.
     */
    public int minValue = 5;
    public int maxValue = 50;


    /**
     * Created once per fragment with a reference to it; the same radio listener serves both radio
     * groups.
     */
    public final RadioSelectionListener radioGroupListener = new RadioSelectionListener(3, this);
    public final SeekBarChangeHandler seekBarListener = new SeekBarChangeHandler(1, this);
    /**
     * One dispatcher handles the end, edit, statistics and continue buttons, so it has to tell
     * them apart by the clicked view.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 11);


    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement the interface fails at once with a
        // RuntimeException instead of failing later on a null listener.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {

        super.onCreate(bundle);

        // Needs an attached fragment, which holds here because onCreate runs after onAttach.
        viewModel = new ViewModelProvider(requireActivity()).get(StackViewModel.class);
        // A reference copy, so until onResume replaces stapelState, changes to its fields are also
        // seen through viewModel.currentDeck.
        stapelState = viewModel.currentDeck;
        titleTextSize = viewModel.textSize;
        emojiTextSize = viewModel.titleTextSize;
    }

    @Override
    public final View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(
                R.layout.stapel_fragment,
                container, false);

        this.scrollView = view.findViewById(R.id.stapel_scrollview);

        TextView headerTextView = view.findViewById(R.id.stapel_header_view);
        // COMPLEX_UNIT_PX makes the stored sizes act as raw pixels, with no scaling by density or
        // font size.
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        nameView = view.findViewById(R.id.stapel_word_view);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        TextView descriptionHeaderView = view.findViewById(R.id.stapel_translation_header_view);
        descriptionHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        descriptionView = view.findViewById(R.id.stapel_translation_view);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        TextView iconHeaderView = view.findViewById(R.id.stapel_emoji_header_view);
        iconHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        iconView = view.findViewById(R.id.stapel_emoji_view);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTextSize);

        categoryView = view.findViewById(R.id.stapel_notes_view);
        categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        MaterialButton endButton = view.findViewById(R.id.endtestbutton);

        endButton.setOnClickListener(clickListener);

        progressView = view.findViewById(R.id.stapel_progress_view);

        progressLegendView = view.findViewById(R.id.stapel_correct_view);
        progressLegendView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        countView = view.findViewById(R.id.stapel_count_view);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        MaterialButton editButton = view.findViewById(R.id.button_edit);

        editButton.setOnClickListener(clickListener);

        MaterialButton statsButton = view.findViewById(R.id.statistics_button);

        statsButton.setOnClickListener(clickListener);

        dateView = view.findViewById(R.id.laatsttest_view);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        dateLayout = view.findViewById(R.id.rld_volgendtest_date_layout);

        TextView testLevelHeaderView = view.findViewById(R.id.stapel_test_header_view);
        testLevelHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        levelView = view.findViewById(R.id.stapel_test_level_view);
        levelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        levelSeekBar = view.findViewById(R.id.stapel_testniveau_seekbar);

        optionsLayout = view.findViewById(R.id.review_options_layout);

        TextView optionsHeaderView = view.findViewById(R.id.optioneel_header);
        optionsHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        firstGroup = view.findViewById(R.id.optie_buff_radiogroup);
        firstRadio = view.findViewById(R.id.optie_static_radiobutton);
        firstRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        secondRadio = view.findViewById(R.id.optie_lin_radiobutton);
        secondRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        reviewLayout = view.findViewById(R.id.review_layout);

        TextView reviewHeaderView = view.findViewById(R.id.herhalen_header);
        reviewHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        secondGroup = view.findViewById(R.id.review_radiogroup);
        option0Radio = view.findViewById(R.id.review_0_radiobutton);
        option0Radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        option1Radio = view.findViewById(R.id.review_1_radiobutton);
        option1Radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        option2Radio = view.findViewById(R.id.review_2_radiobutton);
        option2Radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        option3Radio = view.findViewById(R.id.review_3_radiobutton);
        option3Radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        actionButton = view.findViewById(R.id.continue_button);

        actionButton.setOnClickListener(clickListener);

        // Clearing first keeps a recreated view from appending the strings a second time, since
        // the builders outlive the view.
        headerText.setLength(0);
        headerText.append(MnRpApplication.appContext.getResources().getString(R.string.stapel_toets_level));
        unitText.setLength(0);
        unitText.append(MnRpApplication.appContext.getResources().getString(R.string.review_layout_eenheid_label));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Dropping the host reference after detach keeps the fragment from calling into an
        // activity it no longer belongs to.
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // While a quiz is running, a dialog is shown with the message passed under the "title" key
        // and this fragment set as its target, so the dialog can reach it through
        // getTargetFragment.
        if (viewModel.quizInProgress) {
            final String message = getString(R.string.mnrep_kwis_afbreken_message);
            MnRpKwisAfbrekenDialogFragment newFragment = new MnRpKwisAfbrekenDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", message);
            newFragment.setArguments(arguments);
            newFragment.setTargetFragment(this);
            newFragment.show(manager, "kwisafbrekendialoog");
        }

        // When deckEditMode is 11, stapelState is re-read from currentDeck; if currentDeck is
        // null, the shown deck stays and becomes currentDeck again. Resetting deckEditMode to -1
        // makes this happen once per value set.
        if (viewModel.deckEditMode == 11) {
            if (viewModel.currentDeck != null) {
                stapelState = viewModel.currentDeck;
            } else {
                viewModel.currentDeck = stapelState;
            }
            viewModel.deckEditMode = -1;
        }

        // Take over the values of the deck held in memory when it is the same deck
        final Deck buffered = FlashDb.deck;
        // FlashDb.deck is read without a null check, so it must hold a deck here. Only cardCount
        // and settings 0 and 4 to 8 are taken over; settings[1] and settings[2] keep the values of
        // stapelState.
        if (buffered.deckId == stapelState.deckId) {
            stapelState.cardCount = buffered.cardCount;
            stapelState.settings[7] = buffered.settings[7];
            stapelState.settings[8] = buffered.settings[8];
            stapelState.settings[0] = buffered.settings[0];
            stapelState.settings[4] = buffered.settings[4];
            stapelState.settings[5] = buffered.settings[5];
            stapelState.settings[6] = buffered.settings[6];
        }

        // The text views are refilled on every resume, so changes made while the fragment was
        // paused show up.
        nameView.setText(stapelState.deckName.toString());

        descriptionView.setText(stapelState.description.toString());

        iconView.setText(b_2.parseToUnicode(stapelState.icon.toString()));

        categoryView.setText(stapelState.category.toString());

        // The legend below lists buckets 1, 2 and 3 first and bucket 0 last, and leaves out any
        // bucket whose value is 0. For example, {0, 40, 35, 25} gives "40% … 35% … 25% …" with no
        // entry for bucket 0.
        progressView.setPercentages(stapelState.progressCounts);

        SpannableStringBuilder progressSpan = new SpannableStringBuilder();
        progressSpan.append(requireContext().getString(R.string.voortgang_beginner_beschrijving) + "  ");
        if (stapelState.progressCounts[1] > 0) {
            final String percentage = String.valueOf(stapelState.progressCounts[1]);
            // start is taken before the digits are appended, so the spans cover only the number;
            // with the builder at length 12 and "40", they cover 12 to 14.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the "% unit" text appended next from picking up the
            // color and bold.
            final int start = progressSpan.length();
            final int end = start + percentage.length();

            int color = requireContext().getColor(R.color.boxcolorA);
            progressSpan.append(percentage);
            progressSpan.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            progressSpan.append("% " + requireContext().getString(R.string.voortgang_beginner_eenheid) + "  ");
        }

        if (stapelState.progressCounts[2] > 0) {
            final String percentage = String.valueOf(stapelState.progressCounts[2]);
            final int start = progressSpan.length();
            final int end = start + percentage.length();

            int color = requireContext().getColor(R.color.boxcolorB);
            progressSpan.append(percentage);
            progressSpan.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            progressSpan.append("% " + requireContext().getString(R.string.voortgang_gemiddeld_eenheid) + "  ");
        }

        if (stapelState.progressCounts[3] > 0) {
            final String percentage = String.valueOf(stapelState.progressCounts[3]);
            final int start = progressSpan.length();
            final int end = start + percentage.length();

            int color = requireContext().getColor(R.color.boxcolorC);
            progressSpan.append(percentage);
            progressSpan.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            progressSpan.append("% " + requireContext().getString(R.string.voortgang_gevorderd_eenheid) + "  ");
        }

        if (stapelState.progressCounts[0] > 0) {
            final String percentage = String.valueOf(stapelState.progressCounts[0]);
            final int start = progressSpan.length();
            final int end = start + percentage.length();

            int color = requireContext().getColor(R.color.boxcolorZ);
            progressSpan.append(percentage);
            progressSpan.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            progressSpan.append("% " + requireContext().getString(R.string.voortgang_ongeclasseerd_eenheid) + "  ");
        }

        progressLegendView.setText(progressSpan, TextView.BufferType.SPANNABLE);

        SpannableStringBuilder countSpan = new SpannableStringBuilder(requireContext().getString(R.string.voortgang_woordenaantal_label) + " ");
        // Same pattern as the legend: only the card count digits are bold and in textcolor, and
        // the label and unit around them stay plain.
        final int startIdx = countSpan.length();
        final String countString = String.valueOf(stapelState.cardCount);
        final int endIdx = startIdx + countString.length();
        int color = requireContext().getColor(R.color.textcolor);
        countSpan.append(countString);
        countSpan.setSpan(new ForegroundColorSpan(color), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countSpan.setSpan(new StyleSpan(Typeface.BOLD), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        countSpan.append(" " + requireContext().getString(R.string.DECK_FRAGMENT_WOORDEN_EENHEID));

        countView.setText(countSpan, TextView.BufferType.SPANNABLE);

        // Fewer than 10 cards shows a placeholder label and hides everything needed to set up or
        // start a test; 10 or more shows it all again, since a resume can move between the two
        // cases.
        if (stapelState.cardCount < 10) {
            dateView.setText(requireContext().getString(R.string.stapel_oningevuld_label));
            dateLayout.setVisibility(View.GONE);

            optionsLayout.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);

            actionButton.setVisibility(View.GONE);
        } else {

            SpannableStringBuilder dateSpan = new SpannableStringBuilder(requireContext().getString(R.string.DECK_FRAGMENT_LTEST_DATE_LABEL) + " ");
            // A positive lastTestTime marks the deck as tested, and lastTestDate is then formatted
            // as day, short month name and four-digit year in the default locale. The next-due
            // line is added only when nextDueDate is set.
            if (stapelState.lastTestTime > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                dateSpan.append(sdf.format(stapelState.lastTestDate));
                if (stapelState.nextDueDate != null) {
                    dateSpan.append("\n");
                    dateSpan.append(requireContext().getString(R.string.stapel_test_volgend_label)).append(" ");

                    final Date today = new Date();
                    SpannableStringBuilder datumSpan = new SpannableStringBuilder(sdf.format(stapelState.nextDueDate));
                    int errorColor = MnRpApplication.appContext.getResources().getColor(R.color.colorFout);
                    int textColor = MnRpApplication.appContext.getResources().getColor(R.color.textcolor);

                    CharacterStyle styleSpan = null;
                    // before() compares against the current instant, so a due time earlier today
                    // already counts as overdue and is shown bold in colorFout; any later due date
                    // gets plain textcolor.
                    if (stapelState.nextDueDate.before(today)) {
                        datumSpan.setSpan(new ForegroundColorSpan(errorColor), 0, datumSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        styleSpan = new StyleSpan(Typeface.BOLD);
                    } else {
                        styleSpan = new ForegroundColorSpan(textColor);
                    }
                    datumSpan.setSpan(styleSpan, 0, datumSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    dateSpan.append(datumSpan);
                }
            } else {
                dateSpan.append(requireContext().getString(R.string.DECK_FRAGMENT_NOT_TESTED_LABEL));
            }

            dateView.setText(dateSpan, TextView.BufferType.SPANNABLE);
            dateLayout.setVisibility(View.VISIBLE);

            optionsLayout.setVisibility(View.VISIBLE);
            reviewLayout.setVisibility(View.VISIBLE);

            actionButton.setVisibility(View.VISIBLE);


            // settings[7] and settings[8] give the range of the level setting, and settings[0] is
            // its current value.
            minValue = stapelState.settings[7];
            maxValue = stapelState.settings[8];
            // Maps settings[0] onto the 0..100 seek bar between settings[7] and settings[8]
            // with integer division. For example, min 5, max 50 and value 20 give 100 * 15 / 45 =
            // 33. The clamps keep a value outside the range at 0 or 100.
            int perc = (100 * (stapelState.settings[0] - minValue)) / (maxValue - minValue);
            perc = Math.max(perc, 0);
            perc = Math.min(perc, 100);
            levelSeekBar.setProgress(perc);
            // The label shows the real value, not the seek bar percentage, for example "20 <unit>
            // 50".
            levelView.setText(formatLevel(stapelState.settings[0]));
            // The listener is set after setProgress, so the first setup's position change does not
            // go through it.
            levelSeekBar.setOnSeekBarChangeListener(seekBarListener);

            // settings[1] selects between the two radio buttons of firstGroup.
            RadioButton optionButton;

            // Any settings[1] value other than 0 or 1 falls back to the first radio button.
            if (stapelState.settings[1] == 0) {
                optionButton = firstRadio;
            } else if (stapelState.settings[1] == 1) {
                optionButton = secondRadio;
            } else {
                optionButton = firstRadio;
            }
            optionButton.setChecked(true);
            firstGroup.setOnCheckedChangeListener(radioGroupListener);

            // settings[2] selects one of four review options; any value outside 0 to 3 falls back
            // to option 0.
            if (stapelState.settings[2] == 0) {
                optionButton = option0Radio;
            } else if (stapelState.settings[2] == 1) {
                optionButton = option1Radio;
            } else if (stapelState.settings[2] == 2) {
                optionButton = option2Radio;
            } else if (stapelState.settings[2] == 3) {
                optionButton = option3Radio;
            } else {
                optionButton = option0Radio;
            }
            optionButton.setChecked(true);

            // Hide review options the deck does not allow and move the selection away from them
            if (stapelState.settings[4] == 0) {
                // These checks run in order 4, 5, 6, and a moved selection can be moved again. If
                // settings[4] and settings[5] are both 0 and option 0 was checked, it moves to
                // option 1 and settings[2] becomes 1, and then the next check moves it to option 3
                // and settings[2] becomes 3.
                if (option0Radio.isChecked()) {
                    option1Radio.setChecked(true);
                    stapelState.settings[2] = 1;
                    // Assigning the array makes currentDeck share the same settings array as
                    // stapelState, so later writes through either are seen by both.
                    viewModel.currentDeck.settings = stapelState.settings;
                }
                option0Radio.setVisibility(View.GONE);
            } else {
                option0Radio.setVisibility(View.VISIBLE);
            }

            if (stapelState.settings[5] == 0) {
                // Option 3 is never hidden, so it is the last place a selection can be moved to.
                if (option1Radio.isChecked()) {
                    option3Radio.setChecked(true);
                    stapelState.settings[2] = 3;
                    viewModel.currentDeck.settings = stapelState.settings;
                }
                option1Radio.setVisibility(View.GONE);
            } else {
                option1Radio.setVisibility(View.VISIBLE);
            }

            if (stapelState.settings[6] == 0) {
                if (option2Radio.isChecked()) {
                    // Option 1 is taken only if the settings[5] check left it visible; otherwise
                    // the selection goes to option 3.
                    if (option1Radio.getVisibility() == View.VISIBLE) {
                        option1Radio.setChecked(true);
                        stapelState.settings[2] = 1;
                    } else {
                        option3Radio.setChecked(true);
                        stapelState.settings[2] = 3;
                    }
                    viewModel.currentDeck.settings = stapelState.settings;
                }
                option2Radio.setVisibility(View.GONE);
            } else {
                option2Radio.setVisibility(View.VISIBLE);
            }

            // Attached after all selections and fallbacks are set, so the setup changes above do
            // not go through the radio listener.
            secondGroup.setOnCheckedChangeListener(radioGroupListener);
        }
    }

    /**
     * Builds "value unit max" from unitText, which is filled in onCreateView, and from
     * settings[8]. For example, 20 with max 50 gives "20 <unit> 50".
     */
    public final String formatLevel(final int value) {
        return String.valueOf(value) + " " + unitText.toString() + " " + String.valueOf(stapelState.settings[8]);
    }

    /**
     * Passes this fragment's settings array itself, not a copy, together with the deck id, and
     * runs task 9 on that fragment's executor.
     */
    public static void reloadStapel(final StapelFragment stapelFragment) {
        // Reads stapelState, so it must be called after onCreate has set it.
        DeckSettingsRequest saveRequest = new DeckSettingsRequest(stapelFragment.stapelState.settings, stapelFragment.stapelState.deckId);
        saveRequest.executor.execute(new BackgroundTask(saveRequest, 9));
    }
}
