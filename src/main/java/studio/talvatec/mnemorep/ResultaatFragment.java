/*
 * Shows the result screen for the deck in the activity-scoped StackViewModel's currentDeck.
 * onCreate reads that deck, two of its settings flags and the text sizes, and clears
 * quizInProgress. onCreateView sizes the text views and sends both buttons' clicks to one
 * ClickDispatcher. onResume fills in the header, starts a background save once per fragment
 * instance and posts refreshTask after 100 ms, which onPause removes if still pending. The host
 * activity must implement ResultListener.
 */
package studio.talvatec.mnemorep;

import app.flashcards.ui.DividerDecoration;
import app.flashcards.ui.StackViewModel;

import app.dispatch.ClickDispatcher;
import app.dispatch.TaskRunner;

import app.flashcard.db.Deck;

import app.dialogs.SelectionCallback;

import listener.ResultListener;

import app.jobs.SaveResultsTask;

import app.tasks.BackgroundTask;

import naming.ClassNames;

import reflect.ClassReference;
import internal.Intrinsics;
import reflect.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import studio.talvatec.mnemorep.ui.MnRpStapelVoortgangView;

/**
 * Shows the outcome for the deck in the view model's currentDeck, with buttons to study again or
 * return.
 */
public class ResultaatFragment extends Fragment implements SelectionCallback {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public ResultListener listener;
    public Deck result;
    /**
     * Set in onCreate from settings[9] and settings[10]: only the value 1 gives true, so 0 or 2
     * give false.
     */
    public boolean showStatistics = true;
    public boolean showReview = true;
    public EmojiTextView titleText;
    public TextView detailText;
    public TextView statusText;
    public TextView timeText;
    public TextView countText;
    public MnRpStapelVoortgangView progressView;
    /**
     * Applied in pixels (COMPLEX_UNIT_PX). onCreate replaces these defaults with the view model's
     * sizes.
     */
    public float titleSize = 16;
    public float bodySize = 16;
    public float headerSize = 18;
    public ArrayList items = new ArrayList<>();
    public StackViewModel viewModel;
    /**
     * Guards the single save in onResume. It lives only in this instance, so a recreated fragment
     * starts again at false.
     */
    public boolean stored = false;
    public RecyclerView resultList;
    /**
     * A Handler built without a Looper uses the looper of the thread that constructs the fragment;
     * refreshTask is posted on it.
     */
    public final Handler handler = new Handler();
    public final TaskRunner refreshTask = new TaskRunner(this, 23);
    /**
     * One listener instance, bound to this fragment with code 8, serves both the study-again and
     * the return button.
     */
    public final ClickDispatcher buttonClickListener = new ClickDispatcher(this, 8);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement ResultListener fails at once with a
        // RuntimeException.
        if (context instanceof ResultListener) {
            listener = (ResultListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared view model, scoped to the activity
        AppCompatActivity activity = requireActivity();
        // Uses the same activity store and default key as MainFragment, so both resolve the same
        // StackViewModel entry.
        Intrinsics.checkNotNullParameter("owner", activity);
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter("store", store);
        Intrinsics.checkNotNullParameter("factory", factory);
        app.support.RequestProvider provider = new app.support.RequestProvider(store, factory, extras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = ClassNames.qualifiedName(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (StackViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // currentDeck must be set before this runs, and its settings must have at least 11
        // entries.
        result = viewModel.currentDeck;
        // Example: a settings array with 1 at index 9 and 0 at index 10 gives showStatistics true
        // and showReview false.
        if (result.settings[9] == 1){showStatistics = true;} else {showStatistics = false;}
        if (result.settings[10] == 1){showReview = true;} else {showReview = false;}
        // The quiz counts as finished as soon as this fragment is created.
        viewModel.quizInProgress = false;
        // MainFragment reads the same fields, textSize as item text size and titleTextSize as header size.
        // cardTextSize is used only here.
        titleSize = viewModel.textSize;
        bodySize = viewModel.cardTextSize;
        headerSize = viewModel.titleTextSize;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.result_fragment_main, container, false);
        titleText = rootView.findViewById(R.id.hulpKop);
        // The header uses headerSize, and the detail, status, time and count views use titleSize.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerSize);
        detailText = rootView.findViewById(R.id.hulpHoofdDetail);
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        progressView = rootView.findViewById(R.id.hulpBoven);
        statusText = rootView.findViewById(R.id.hulpVoortgang);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        timeText = rootView.findViewById(R.id.hulpDetail);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        countText = rootView.findViewById(R.id.hulpAantal);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        resultList = rootView.findViewById(R.id.result_list);
        // Set the layout manager
        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        resultList.setLayoutManager(layoutManager);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        resultList.addItemDecoration(new DividerDecoration((MainActivity)requireActivity()));

        ((MaterialButton)rootView.findViewById(R.id.studyAgainButton)).setOnClickListener(buttonClickListener);
        ((MaterialButton)rootView.findViewById(R.id.returnButton)).setOnClickListener(buttonClickListener);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        called = true;
    }

    @Override
    public final void onDetach() {
        called = true;
        listener = null;
    }

    @Override
    public final void onPause() {
        // Removes a refreshTask that has not run yet, so it does not run while paused; onResume
        // posts it again.
        handler.removeCallbacksAndMessages(null);
        called = true;
    }

    @Override
    public final void onResume() {
        called = true;
        // Runs on every resume, so the header always shows the deck that onCreate captured.
        titleText.setText(result.icon);
        detailText.setText(result.deckName.toString());
        // The session is stored once, on the first resume; every call posts another refreshTask after 100 ms.
        if (!stored) {
            // stored is set before the task is handed to the executor, so a later resume during a
            // running save does not start a second one.
            stored = true;
            // The save runs on the task's own executor with the view model's time zone offset and
            // the deck's ID, so it may finish after this method returns.
            SaveResultsTask sessionQuery = new SaveResultsTask(viewModel.timeZoneOffset,1, result.deckId);
            sessionQuery.executor.execute(new BackgroundTask(sessionQuery, 11));
        }
        handler.postDelayed(refreshTask, 100);
    }

    /**
     * Selection callbacks are accepted and ignored.
     */
    @Override
    public final void onSelected(int itemID) {}
}
