/*
 * Runs one quiz screen. onCreate reads the shared StackViewModel's deck and display settings,
 * onCreateView builds and sizes the question views, and the screen then walks
 * HistoryLoader.sessionCards one entry at a time. showNextQuestion loads entry lastIndex + 1 into
 * currentQuestion and picks the answer layout from quizState.settings[2]. In the four-card mode
 * the answers are shuffled through slotOrder, and a tap goes to handleOptionSelected, which scores
 * the choice, colours the cards and starts a countdown. recordAnswer writes the result back into
 * the session entry, advances HistoryLoader.lastIndex and shows the next question, so lastIndex is
 * the cursor that links these steps; when no entries remain, the host activity is told.
 */
package studio.talvatec.mnemorep;

import app.flashcards.ui.StackViewModel;

import app.util.AppUtils;

import app.dispatch.TaskRunner;

import internal.Intrinsics;
import reflect.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import input.EditorActionListener;

import androidx.lifecycle.viewmodel.CreationExtras;

import listener.FragmentListener;
import app.listener.QuestionClickListener;
import app.listener.QuestionCountDownTimer;

import app.dialogs.SelectionCallback;
import app.dialogs.ZoomImageFragment;

import app.support.CompatHelper;

import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;

import app.list.HistoryLoader;

import app.tasks.BackgroundTask;

import loader.StudyLoader;

import layout.LayoutListener;

/**
 * Implements SelectionCallback so the zoom dialog opened in showImageDialog can report back
 * through onSelected.
 */
public class VraagFragment extends Fragment implements SelectionCallback {
    /**
     * The entry on screen, taken from HistoryLoader.sessionCards at lastIndex + 1. The field
     * starts as null, and speakOption and showImageDialog check for null before reading it.
     */
    public Flashcard currentQuestion;
    /**
     * The view model's current deck. Its settings array turns on audio (index 9) and images (index
     * 10), picks the answer mode (index 2), and supplies the loader arguments (indexes 0 and 1).
     */
    public Deck quizState;

    /**
     * Text sizes for these views are set in onCreateView from the view model, and clearViews
     * empties the slot texts for each question. The slotN fields belong to the four answer cards.
     */
    public TextView promptText, topLabel, topCaption, middleLabel, middleCaption, bottomLabel,
            bottomCaption, slot0Title, slot0Caption, slot1Title, slot1Caption, slot2Title, slot2Caption,
            slot3Title, slot3Caption, progressText;

    /**
     * Container revealed by showRow1, although showRow1 binds item 1 into the middle views.
     */
    public View topRow;
    /**
     * Container revealed by showRow2, although showRow2 binds item 2 into the bottom views.
     */
    public View middleRow;

    public RelativeLayout audioRow;

    /**
     * Sound icons. Each one gets iconClickListener in onCreateView.
     */
    public ImageView topIcon, middleIcon, bottomIcon, slot0Icon, slot1Icon, slot2Icon, slot3Icon;

    /**
     * Image views. Each one gets photoClickListener in onCreateView.
     */
    public SimpleDraweeView topPhoto, middlePhoto, bottomPhoto, slot0Photo, slot1Photo, slot2Photo, slot3Photo;

    /**
     * The four answer cards. Card n shows the answer found at position slotOrder[n] and is
     * coloured by setSlotColor(n, ...).
     */
    public MaterialCardView slot0Card, slot1Card, slot2Card, slot3Card;

    public ScrollView scrollView;

    /**
     * Shows the deck icon, sized with titleTextSize.
     */
    public EmojiTextView questionText;
    /**
     * Answer areas for modes 1 and 2 and the footer. clearViews hides all three before each
     * question.
     */
    public RelativeLayout pairRow, textAnswerLayout, footerLayout;
    /**
     * Choice buttons, shown only in the default answer mode.
     */
    public LinearLayout choiceLayout;
    /**
     * Free-text answer field. It is cleared and turned yellow by clearViews, and it takes focus in
     * mode 2.
     */
    public EditText answerInput;

    /**
     * The host activity. onAttach sets it and onDetach clears it, and showNextQuestion casts it to
     * MainActivity when the session ends.
     */
    public FragmentListener listener;

    /**
     * Activity-scoped view model fetched in onCreate. It supplies the deck, text sizes and timer
     * settings, and it holds quizInProgress.
     */
    public StackViewModel viewModel;

    /**
     * Overwritten in onCreate from quizState, so these defaults apply only before that.
     */
    public boolean showAudio = true;
    public boolean showImages = true;

    /**
     * Replaced in onCreate by the view model's sizes. onCreateView applies them with
     * COMPLEX_UNIT_PX as raw pixels, so the system font scale does not change them.
     */
    public float questionTextSize = 16.0F, labelTextSize = 16.0F, answerTextSize = 18.0F, titleTextSize = 18.0F;
    /**
     * Base countdown length passed to QuestionCountDownTimer. A wrong answer gets twice this, so
     * 2000 becomes 4000.
     */
    public int timerDuration = 2000;
    /**
     * When true, onResume starts a StudyLoader and a delayed tick instead of calling
     * showNextQuestion directly.
     */
    public boolean useTimer = false;
    /**
     * Holds the parent FragmentManager while a zoom dialog is open. onPause and onSelected both
     * reset it to null.
     */
    public FragmentManager dialog = null;
    // Every ordering of the answer positions 2 to 5; one is picked at random per question
    public final int[][] answerOrders = {
            { 2, 3, 4, 5 }, { 2, 3, 5, 4 }, { 2, 4, 3, 5 }, { 2, 4, 5, 3 }, { 2, 5, 4, 3 }, { 2, 5, 3, 4 },
            { 3, 4, 5, 2 }, { 3, 4, 2, 5 }, { 3, 5, 2, 4 }, { 3, 5, 4, 2 }, { 3, 2, 4, 5 }, { 3, 2, 5, 4 },
            { 4, 5, 3, 2 }, { 4, 5, 2, 3 }, { 4, 3, 2, 5 }, { 4, 3, 5, 2 }, { 4, 2, 5, 3 }, { 4, 2, 3, 5 },
            { 5, 2, 3, 4 }, { 5, 2, 4, 3 }, { 5, 3, 4, 2 }, { 5, 3, 2, 4 }, { 5, 4, 2, 3 }, { 5, 4, 3, 2 }
    };
    /**
     * Filled for each question in mode 0 from one row of answerOrders. Slot i shows answer
     * position slotOrder[i], and the slot holding 2 is the correct one.
     */
    public final int[] slotOrder = new int[4];

    /**
     * Set true once the four cards are bound and set false on the first tap, so later taps do
     * nothing until the next question is bound.
     */
    public boolean awaitingAnswer = false;

    /**
     * The most recently started countdown, kept so onDestroy can cancel it.
     */
    public QuestionCountDownTimer countdown = null;
    /**
     * Posts tickRunnable. onPause removes everything posted on it.
     */
    public final Handler handler = new Handler();
    /**
     * Posted by onResume with a 100 ms delay when the timer is on.
     */
    public final TaskRunner tickRunnable = new TaskRunner(this, 26);

    /**
     * Passes the raw score through scoreFor, which subtracts the penalty and keeps the result
     * within 0 to 100, then records the answer and moves to the next question.
     */
    public static void onScoreChanged(VraagFragment fragment, int score) {
        fragment.currentQuestion.score = fragment.scoreFor(score);
        fragment.recordAnswer();
    }

    /**
     * The hasSound flag must be checked before soundNames is read for that item.
     */
    public static void speakOption(VraagFragment fragment, int which) {
        // which indexes the question's parallel arrays hasSound and soundNames.
        if (fragment.currentQuestion != null && fragment.currentQuestion.hasSound[which])
            AppUtils.playSound(fragment.currentQuestion.soundNames[which].toString());
    }

    public static void showImageDialog(VraagFragment fragment, int which) {
        // Does nothing when no question is loaded or the item has no image.
        if (fragment.currentQuestion != null && fragment.currentQuestion.hasImage[which]) {
            // The manager is stored so onPause and onSelected can drop it.
            fragment.dialog = fragment.getParentFragmentManager();
            ZoomImageFragment zoomDialog = ZoomImageFragment.newInstance(
                    fragment.currentQuestion.imageNames[which].toString(), 0);
            zoomDialog.setStyle(2, 0);
            // Setting this fragment as target routes the dialog's result back to onSelected.
            zoomDialog.setTargetFragment(fragment);
            zoomDialog.show(fragment.dialog, "beeldtonendialoog");
        }
    }

    public static void handleOptionSelected(VraagFragment fragment, int index) {
        // Only the first tap after binding counts. Clearing the flag at once stops a second tap
        // from overwriting chosenOption and score.
        if (fragment.awaitingAnswer) {
            fragment.awaitingAnswer = false;
            Flashcard question = fragment.currentQuestion;
            // slotOrder maps the 4 display slots (index 0–3) to the shuffled answer positions (2–5)
            question.chosenOption = fragment.slotOrder[index];
            // Answer position 2 holds the correct answer. A correct tap scores 100 minus the
            // penalty, turns the tapped card green and runs the countdown for timerDuration.
            if (question.chosenOption == 2) {
                question.score = fragment.scoreFor(100);
                fragment.setSlotColor(index, true);
                fragment.startCountdown(true);
            } else {
                // A wrong tap scores 0, which scoreFor keeps at 0 whatever the penalty, and turns
                // the tapped card red. The loop below finds the slot holding position 2 and
                // colours it green, so the correct answer is marked too.
                question.score = fragment.scoreFor(0);
                fragment.setSlotColor(index, false);
                for (int i = 0; i < 4; i++) {
                    if (fragment.slotOrder[i] == 2) {
                        fragment.setSlotColor(i, true);
                        break;
                    }
                }
                // Passing false makes the countdown run for twice timerDuration.
                fragment.startCountdown(false);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentListener; any other host throws a RuntimeException when
        // the fragment is attached.
        if (context instanceof FragmentListener)
            listener = (FragmentListener) context;
        else
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity activity = requireActivity();
        Intrinsics.checkNotNullParameter("owner", activity);
        // The store, factory and extras all come from the activity. The view model is therefore
        // scoped to the activity, and every fragment there that uses the same key gets the same
        // StackViewModel.
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter("store", store);
        Intrinsics.checkNotNullParameter("factory", factory);
        app.support.RequestProvider provider = new app.support.RequestProvider(store, factory, extras);
        reflect.ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = naming.ClassNames.qualifiedName(modelClass);
        // A null qualified name means a local or anonymous class, which cannot give a stable key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the default key the androidx ViewModelProvider builds for a
        // class.
        viewModel = (StackViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        quizState = viewModel.currentDeck;

        // Only a setting value of exactly 1 turns each feature on.
        showAudio = quizState.settings[9] == 1;
        showImages = quizState.settings[10] == 1;

        questionTextSize = viewModel.textSize;
        labelTextSize = viewModel.cardTextSize;
        answerTextSize = viewModel.largeTextSize;
        titleTextSize = viewModel.titleTextSize;
        useTimer = viewModel.useTimer;
        timerDuration = viewModel.answerTime;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_test, container, false);

        scrollView = view.findViewById(R.id.fragment_test_scroll);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4));
        questionText = view.findViewById(R.id.fragment_test_q_txt);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        promptText = view.findViewById(R.id.fragment_test_parcour_txt);
        promptText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);
        view.<TextView>findViewById(R.id.fragment_test_level_txt).setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);
        progressText = view.findViewById(R.id.fragment_test_stats_txt);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);

        topLabel = view.findViewById(R.id.claroulet);
        topLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        topPhoto = view.findViewById(R.id.fragment_test_image_1);
        // The four click listeners are fields that are set up when the fragment is constructed.
        // They already exist here even though they are declared at the end of the class.
        topPhoto.setOnClickListener(photoClickListener);
        topCaption = view.findViewById(R.id.roulet);
        topCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        topIcon = view.findViewById(R.id.fragment_test_audio_icon_1);
        topIcon.setOnClickListener(iconClickListener);
        topRow = view.findViewById(R.id.containrange);

        middleLabel = view.findViewById(R.id.middleulet);
        middleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        middlePhoto = view.findViewById(R.id.fragment_test_image_2);
        middlePhoto.setOnClickListener(photoClickListener);
        middleCaption = view.findViewById(R.id.middlulet);
        middleCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        middleIcon = view.findViewById(R.id.fragment_test_audio_icon_2);
        middleIcon.setColorFilter(M1.b_2.getColor(getContext(), R.color.md_grey_500));
        middleIcon.setOnClickListener(iconClickListener);
        middleRow = view.findViewById(R.id.containrange_2);

        bottomLabel = view.findViewById(R.id.bodemroulet);
        bottomLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        bottomPhoto = view.findViewById(R.id.fragment_test_image_3);
        bottomPhoto.setOnClickListener(photoClickListener);
        bottomCaption = view.findViewById(R.id.bodemrulet);
        bottomCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        bottomIcon = view.findViewById(R.id.fragment_test_audio_icon_3);
        bottomIcon.setOnClickListener(iconClickListener);

        slot0Card = view.findViewById(R.id.fragment_test_card_1);
        slot0Card.setOnClickListener(cardClickListener);
        slot0Title = view.findViewById(R.id.fragment_test_card_1_correct_txt);
        slot0Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot0Photo = view.findViewById(R.id.fragment_test_image_4);
        slot0Photo.setOnClickListener(photoClickListener);
        slot0Caption = view.findViewById(R.id.fragment_test_fact_1_txt);
        slot0Caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot0Icon = view.findViewById(R.id.fragment_test_audio_icon_4);
        slot0Icon.setOnClickListener(iconClickListener);

        slot1Card = view.findViewById(R.id.fragment_test_card_2);
        slot1Card.setOnClickListener(cardClickListener);
        slot1Title = view.findViewById(R.id.fragment_test_card_2_correct_txt);
        slot1Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot1Photo = view.findViewById(R.id.fragment_test_image_5);
        slot1Photo.setOnClickListener(photoClickListener);
        slot1Caption = view.findViewById(R.id.fragment_test_fact_2_txt);
        slot1Caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot1Icon = view.findViewById(R.id.fragment_test_audio_icon_5);
        slot1Icon.setOnClickListener(iconClickListener);

        slot2Card = view.findViewById(R.id.fragment_test_card_3);
        slot2Card.setOnClickListener(cardClickListener);
        slot2Title = view.findViewById(R.id.fragment_test_card_3_correct_txt);
        slot2Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot2Photo = view.findViewById(R.id.fragment_test_image_6);
        slot2Photo.setOnClickListener(photoClickListener);
        slot2Caption = view.findViewById(R.id.fragment_test_fact_3_txt);
        slot2Caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot2Icon = view.findViewById(R.id.fragment_test_audio_icon_6);
        slot2Icon.setOnClickListener(iconClickListener);

        slot3Card = view.findViewById(R.id.fragment_test_card_4);
        slot3Card.setOnClickListener(cardClickListener);
        slot3Title = view.findViewById(R.id.fragment_test_card_4_correct_txt);
        slot3Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot3Photo = view.findViewById(R.id.fragment_test_image_7);
        slot3Photo.setOnClickListener(photoClickListener);
        slot3Caption = view.findViewById(R.id.fragment_test_fact_4_txt);
        slot3Caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        slot3Icon = view.findViewById(R.id.fragment_test_audio_icon_7);
        slot3Icon.setOnClickListener(iconClickListener);

        audioRow = view.findViewById(R.id.containrange_btn_holder);
        MaterialButton leftSoundBtn = view.findViewById(R.id.btn_test_audio_1);
        leftSoundBtn.setOnClickListener(buttonClickListener);
        pairRow = view.findViewById(R.id.pairRow);
        MaterialButton rightSoundBtn = view.findViewById(R.id.btn_test_audio_2);
        rightSoundBtn.setOnClickListener(buttonClickListener);
        choiceLayout = view.findViewById(R.id.container_3_choices);
        ((MaterialButton) view.findViewById(R.id.btn_test_card_skip_3)).setOnClickListener(buttonClickListener);
        ((MaterialButton) view.findViewById(R.id.btn_test_card_skip_2)).setOnClickListener(buttonClickListener);
        ((MaterialButton) view.findViewById(R.id.btn_test_card_skip)).setOnClickListener(buttonClickListener);
        ((MaterialButton) view.findViewById(R.id.btn_test_card_skip_4)).setOnClickListener(buttonClickListener);
        ((MaterialButton) view.findViewById(R.id.btn_test_card_skip_5)).setOnClickListener(buttonClickListener);
        textAnswerLayout = view.findViewById(R.id.container_txt_input);
        ((TextView) view.findViewById(R.id.fragment_test_input_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);
        answerInput = view.findViewById(R.id.fragment_test_input);
        answerInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, answerTextSize);
        answerInput.setOnEditorActionListener(new EditorActionListener(this, 1));

        footerLayout = view.findViewById(R.id.containrange_4);
        ((MaterialButton) view.findViewById(R.id.next_button)).setOnClickListener(buttonClickListener);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending countdown from running on after the fragment is destroyed.
        if (countdown != null)
            countdown.cancel();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference means listener is null from here on, so nothing should use it
        // after detach.
        listener = null;
    }

    @Override
    public final void onPause() {
        // A null token removes all callbacks and messages, including a pending tickRunnable, so no
        // tick runs while paused. onResume posts it again.
        handler.removeCallbacksAndMessages(null);
        View root = requireActivity().findViewById(android.R.id.content);
        // Hides the soft keyboard, which may be open from the text answer mode, using the content
        // view's window token.
        if (root != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService("input_method");
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }
        // showImageDialog fetches the manager again when it next opens a dialog.
        dialog = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets every answer view and colour first, because the previous question's state is
        // still on screen after a pause.
        clearViews();
        questionText.setText(quizState.icon);
        promptText.setText(quizState.deckName.toString());

        // With the timer on, no question is shown here. A StudyLoader built from settings[0],
        // settings[1] and the deck id runs on its executor, and tickRunnable is posted after 100
        // ms.
        if (useTimer) {
            StudyLoader loader = new StudyLoader(
                    quizState.settings[0],
                    quizState.settings[1],
                    quizState.deckId);
            loader.executor.execute(new BackgroundTask(loader, 5));
            handler.postDelayed(tickRunnable, 100L);
        } else
            showNextQuestion();
    }

    @Override
    public final void onSelected(int result) {
        // The zoom dialog has closed, so the stored manager is cleared; the result value itself is
        // not used.
        dialog = null;
    }

    public final void recordAnswer() {
        // Marks the question as answered and stamps it with the answer mode from settings[2].
        currentQuestion.selected = true;
        currentQuestion.sessionSetting = quizState.settings[2];

        int score = currentQuestion.score;
        int limit = currentQuestion.penalty;
        // typedAnswer is copied into a String before the entry's buffer is cleared below. The text
        // therefore survives even if the session entry and currentQuestion are the same object.
        String extra = currentQuestion.typedAnswer.toString();
        int state = currentQuestion.chosenOption;

        // Entry lastIndex + 1 is the one showNextQuestion loaded. The result is written into that
        // slot of the session list before the cursor moves.
        ArrayList<Flashcard> history = HistoryLoader.sessionCards;
        history.get(HistoryLoader.lastIndex + 1).selected = true;
        history.get(HistoryLoader.lastIndex + 1).score = score;
        history.get(HistoryLoader.lastIndex + 1).penalty = limit;
        history.get(HistoryLoader.lastIndex + 1).sessionSetting = quizState.settings[2];
        history.get(HistoryLoader.lastIndex + 1).typedAnswer.setLength(0);
        history.get(HistoryLoader.lastIndex + 1).typedAnswer.append(extra);
        history.get(HistoryLoader.lastIndex + 1).chosenOption = state;

        // The cursor must advance before showNextQuestion, which reads entry lastIndex + 1. In the
        // other order the same question would be shown again.
        HistoryLoader.lastIndex++;
        showNextQuestion();
    }

    public final int scoreFor(int score) {
        // Subtracts the penalty and clamps the result to 0 to 100. Score 100 with penalty 30 gives
        // 70; score 0 with penalty 30 gives -30, so 0; score 100 with penalty -20 gives 120, so
        // 100.
        return Math.max(Math.min(score - currentQuestion.penalty, 100), 0);
    }

    public final void setSlotColor(int which, boolean correct) {
        // Light green marks a correct answer and light red a wrong one. The colour stays until
        // clearViews sets the card back to white.
        int color = correct ? getResources().getColor(R.color.md_green_50) : getResources().getColor(R.color.md_red_50);
        MaterialCardView card;
        switch (which) {
            case 0:
                card = slot0Card;
                break;
            case 1:
                card = slot1Card;
                break;
            case 2:
                card = slot2Card;
                break;
            case 3:
                card = slot3Card;
                break;
            // Any index outside 0 to 3 leaves every card unchanged.
            default:
                return;
        }
        card.setBackgroundColor(color);
    }

    public final void showRow2() {
        // Binds item 2 into the bottom views. middleRow becomes visible only when the first flag
        // from computeCheckStates is set.
        boolean[] flags = CompatHelper.computeCheckStates(2, currentQuestion.hasTrackText[2],
                currentQuestion.hasImage[2], currentQuestion.hasSound[2],
                showAudio, showImages);
        if (flags[0])
            middleRow.setVisibility(View.VISIBLE);
        CompatHelper.bindItemViews(currentQuestion, 2, flags, bottomLabel, bottomPhoto, bottomCaption, bottomIcon);
    }

    public final void showRow1() {
        // Binds item 1 into the middle views. topRow becomes visible only when the first flag from
        // computeCheckStates is set.
        boolean[] flags = CompatHelper.computeCheckStates(1, currentQuestion.hasTrackText[1],
                currentQuestion.hasImage[1], currentQuestion.hasSound[1],
                showAudio, showImages);
        if (flags[0])
            topRow.setVisibility(View.VISIBLE);
        CompatHelper.bindItemViews(currentQuestion, 1, flags, middleLabel, middlePhoto, middleCaption, middleIcon);
    }

    public final void showAudioRow() {
        // The audio button row depends only on item 1 having text; showAudio is not checked here.
        if (currentQuestion.hasTrackText[1])
            audioRow.setVisibility(View.VISIBLE);
    }

    public final void clearViews() {
        // Turns the input yellow and each card white, undoing the green and red from setSlotColor.
        answerInput.setBackgroundColor(getResources().getColor(R.color.md_yellow_50));
        slot0Card.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
        slot1Card.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
        slot2Card.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
        slot3Card.setBackgroundColor(getResources().getColor(R.color.md_white_1000));

        answerInput.setText("");
        slot0Title.setText("");
        slot0Caption.setText("");
        slot1Title.setText("");
        slot1Caption.setText("");
        slot2Title.setText("");
        slot2Caption.setText("");
        slot3Title.setText("");
        slot3Caption.setText("");

        // Hides every optional section. showNextQuestion then shows only the ones the current
        // answer mode needs.
        topRow.setVisibility(View.GONE);
        middleLabel.setVisibility(View.GONE);
        middlePhoto.setVisibility(View.GONE);
        middleCaption.setVisibility(View.GONE);
        middleIcon.setVisibility(View.GONE);
        middleRow.setVisibility(View.GONE);
        bottomLabel.setVisibility(View.GONE);
        bottomPhoto.setVisibility(View.GONE);
        bottomCaption.setVisibility(View.GONE);
        bottomIcon.setVisibility(View.GONE);
        slot0Card.setVisibility(View.GONE);
        slot1Card.setVisibility(View.GONE);
        slot2Card.setVisibility(View.GONE);
        slot3Card.setVisibility(View.GONE);
        audioRow.setVisibility(View.GONE);
        pairRow.setVisibility(View.GONE);
        choiceLayout.setVisibility(View.GONE);
        textAnswerLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
    }

    public final void showNextQuestion() {
        // The session ends when the cursor already points at the last entry or past it. With an
        // empty list, size - 1 is -1, so a cursor of -1 also ends here.
        if (HistoryLoader.lastIndex >= HistoryLoader.sessionCards.size() - 1) {
            // quizInProgress is false once the session ends and is set true below for each
            // question shown.
            viewModel.quizInProgress = false;
            ((MainActivity) listener).handleMenuAction(7, 9);
            return;
        }

        viewModel.quizInProgress = true;
        clearViews();

        // The end of the history has returned above, so the next entry is taken here. A null
        // currentQuestion is what the guards in speakOption and showImageDialog check.
        currentQuestion = HistoryLoader.lastIndex >= HistoryLoader.sessionCards.size() - 1
                ? null : (Flashcard) HistoryLoader.sessionCards.get(HistoryLoader.lastIndex + 1);
        if (currentQuestion == null)
            return;

        // lastIndex + 2 is the 1-based number of the question being shown, entry lastIndex + 1.
        // With lastIndex -1 the text shows "1" followed by HistoryLoader.sessionSize.
        String progress = getResources().getString(R.string.fragment_test_stats_part_txt)
                + " " + (HistoryLoader.lastIndex + 2)
                + " " + getResources().getString(R.string.fragment_test_stats_from_txt)
                + " " + HistoryLoader.sessionSize;
        progressText.setText(progress);

        // Item 0 is always bound into the top views, whatever the answer mode.
        boolean[] row0Flags = CompatHelper.computeCheckStates(0, currentQuestion.hasTrackText[0],
                currentQuestion.hasImage[0], currentQuestion.hasSound[0],
                showAudio, showImages);
        CompatHelper.bindItemViews(currentQuestion, 0, row0Flags, topLabel, topPhoto, topCaption, topIcon);

        // The mode in settings[2] selects the answer UI. recordAnswer also stores it into the
        // entry's count. 0 is four shuffled cards, 1 the pair row, 2 free text input, and anything
        // else rows 1 and 2 with the choice buttons.
        switch (quizState.settings[2]) {
            case 0:
                showAudioRow();
                // A random row of answerOrders decides which answer position each of the four
                // slots shows.
                int orderIndex = AppUtils.randomInt(23);
                for (int i = 0; i < 4; i++) {
                    // With the row {4, 2, 5, 3}, slot 0 shows position 4, slot 1 shows position 2
                    // (the correct one), slot 2 shows position 5 and slot 3 shows position 3.
                    int rnd = answerOrders[orderIndex][i];
                    slotOrder[i] = rnd;
                    boolean[] flags = CompatHelper.computeCheckStates(rnd, currentQuestion.hasTrackText[rnd],
                            currentQuestion.hasImage[rnd], currentQuestion.hasSound[rnd],
                            showAudio, showImages);
                    // If computeCheckStates leaves the first flag unset, the card stays hidden
                    // from clearViews, so fewer than four cards can appear.
                    if (flags[0]) {
                        switch (i) {
                            case 0:
                                slot0Card.setVisibility(View.VISIBLE);
                                CompatHelper.bindItemViews(currentQuestion, slotOrder[i], flags,
                                        slot0Title, slot0Photo, slot0Caption, slot0Icon);
                                break;
                            case 1:
                                slot1Card.setVisibility(View.VISIBLE);
                                CompatHelper.bindItemViews(currentQuestion, slotOrder[i], flags,
                                        slot1Title, slot1Photo, slot1Caption, slot1Icon);
                                break;
                            case 2:
                                slot2Card.setVisibility(View.VISIBLE);
                                CompatHelper.bindItemViews(currentQuestion, slotOrder[i], flags,
                                        slot2Title, slot2Photo, slot2Caption, slot2Icon);
                                break;
                            case 3:
                                slot3Card.setVisibility(View.VISIBLE);
                                CompatHelper.bindItemViews(currentQuestion, slotOrder[i], flags,
                                        slot3Title, slot3Photo, slot3Caption, slot3Icon);
                                break;
                        }
                    }
                }
                // Taps count only from here, after all four slots are bound.
                awaitingAnswer = true;
                break;
            case 1:
                showAudioRow();
                // Modes 1 and 2 show the audio row when item 1 has text, then their own answer
                // area.
                pairRow.setVisibility(View.VISIBLE);
                break;
            case 2:
                showAudioRow();
                textAnswerLayout.setVisibility(View.VISIBLE);
                // Focus goes to the input so typing can start at once; onPause hides the keyboard
                // again.
                answerInput.requestFocus();
                break;
            default:
                // Any other mode shows items 1 and 2 in the middle and bottom views, together with
                // the choice buttons.
                showRow1();
                showRow2();
                choiceLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void startCountdown(boolean correct) {
        // A wrong answer doubles the wait, so a timerDuration of 2000 gives 4000.
        int duration = correct ? timerDuration : timerDuration + timerDuration;
        // The new timer replaces the stored reference, and onDestroy cancels only the latest one.
        countdown = new QuestionCountDownTimer(this, duration);
        countdown.start();
    }

    /**
     * These four listeners differ only in the number passed with this fragment. onCreateView puts
     * the first on the answer cards, the second on all buttons, the third on every photo and the
     * fourth on every sound icon.
     */
    public final QuestionClickListener cardClickListener = new QuestionClickListener(this, 0);
    public final QuestionClickListener buttonClickListener = new QuestionClickListener(this, 1);
    public final QuestionClickListener photoClickListener = new QuestionClickListener(this, 2);
    public final QuestionClickListener iconClickListener = new QuestionClickListener(this, 3);
}
