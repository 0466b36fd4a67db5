/*
 * Shows one deck's cards as a scrolling list with a title, a count line, a search box and two
 * floating buttons. onCreate copies the sort order, current deck, show flags and text sizes from
 * the activity-scoped StackViewModel. onCreateView builds the views from those values. onResume
 * fills the header, hands a CardListLoader to its executor inside a BackgroundTask, and posts
 * refreshTask 100 ms later. onPause clears both handlers, and the search text is kept across
 * recreation under the "search" key.
 */
package studio.talvatec.mnemorep;

import app.flashcards.ui.DividerDecoration;
import app.flashcards.ui.KaartenAdapter;
import app.flashcards.ui.StackViewModel;

import app.loaders.CardListLoader;

import scroll.ScrollListener;

import app.dialogs.SelectionCallback;
import app.dispatch.TaskRunner;
import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import listener.FragmentListener;
import app.listener.RowTapListener;
import app.listener.KaartenClickListener;
import app.listener.RecyclerTouchListener;
import app.tasks.BackgroundTask;

import clicks.ItemClickListener;

import naming.ClassNames;

import reflect.ClassReference;
import reflect.Reflection;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * The host must implement FragmentListener, and onCreateView casts it to MainActivity, so this
 * fragment only works inside that activity. The onSelected callback from SelectionCallback does
 * nothing here.
 */
public class KaartenFragment extends Fragment implements SelectionCallback {

    public Flashcard adapter;
    public Deck deck;
    public EmojiTextView titleView;
    public FloatingActionButton backFab;
    public FloatingActionButton frontFab;
    public FrameLayout container;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public StackViewModel viewModel;
    public SearchView searchView;
    public String searchQuery;
    public TextView countView;
    public int sortOrder = 0;
    public KaartenAdapter pendingState;
    /**
     * Only updateFabVisibility reads this flag, to pick which of the two floating buttons is
     * visible; true shows frontFab.
     */
    public boolean frontSide = true;
    /**
     * This stays -1 when the view model has no current deck; onResume passes it to the
     * CardListLoader either way.
     */
    public long deckId = -1L;
    public boolean showTitle = true;
    public boolean showCount = true;
    public ArrayList items = new ArrayList();
    public FragmentListener listener;
    public final Handler handler = new Handler();
    public float countTextSize = 16.0F;
    public float smallTextSize = 16.0F;
    public float titleTextSize = 20.0F;
    public float searchTextSize = 18.0F;
    /**
     * refreshTask is posted on this handler and the other handler is kept apart, but onPause
     * clears both, so neither keeps runnables queued while paused.
     */
    public final Handler delayHandler = new Handler();
    public final TaskRunner refreshTask = new TaskRunner(this, 21);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            this.listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " CardFragment must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the activity-scoped StackViewModel
        AppCompatActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        app.support.RequestProvider provider = new app.support.RequestProvider(store, factory, extras);
        // The lookup key joins the default-key prefix with the class's qualified name, so this
        // gets the same instance that a plain
        // ViewModelProvider(activity).get(StackViewModel.class) would return.
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String canonicalName = ClassNames.qualifiedName(modelClass);
        // qualifiedName gives null for local and anonymous classes, which have no stable name to
        // build a key from.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (StackViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

        this.sortOrder = viewModel.cardOrder;
        // deckId and deck both come from currentDeck, so a null deck always goes with deckId -1.
        deckId = viewModel.currentDeck != null ? viewModel.currentDeck.deckId : -1L;
        this.deck = viewModel.currentDeck;


        // The settings array must hold at least 11 entries; only the value 1 turns the title or
        // the count on. Without a pending deck both stay on.
        if (deck != null) {
            int[] intervals = deck.settings;
            this.showTitle = intervals[9] == 1;
            this.showCount = intervals[10] == 1;
        }

        // These view-model values replace the field defaults on every creation, and onCreateView
        // applies them as raw pixel sizes through COMPLEX_UNIT_PX.
        countTextSize = viewModel.textSize;
        smallTextSize = viewModel.cardTextSize;
        titleTextSize = viewModel.titleTextSize;
        searchTextSize = viewModel.largeTextSize;

        // The bundle is null on first creation, so searchQuery then stays null.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("search");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_cards, container, false);
        this.container = v.findViewById(R.id.card_holder);
        recyclerView = v.findViewById(R.id.listRecyclerView);
        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        Context context = requireActivity();
        ItemClickListener clickListener = new ItemClickListener();
        // The click listener and gesture detector are set on the touch listener before it is
        // registered, so the first touch already reaches both.
        RecyclerTouchListener touchListener = new RecyclerTouchListener(1);
        touchListener.listener = clickListener;
        touchListener.gestureDetector = new GestureDetector(context, new RowTapListener(2));
        recyclerView.addOnItemTouchListener(touchListener);

        // The cast throws ClassCastException if the host activity is not a MainActivity.
        recyclerView.addItemDecoration(new DividerDecoration(((MainActivity) requireActivity())));

        recyclerView.addOnScrollListener(new ScrollListener(this, 2));

        titleView = v.findViewById(R.id.titleTextEmoji);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        countView = v.findViewById(R.id.countText);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);

        searchView = v.findViewById(R.id.searchView);
        SearchView.SearchAutoComplete searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The inner text field is looked up by the AppCompat id and may be absent, so the size is
        // only set when it is found.
        if (searchEditText != null) {
            searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize);
        }
        searchView.setQueryHint(getResources().getString(R.string.search_lang));
        frontFab = v.findViewById(R.id.fab_front);
        frontFab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // Both buttons use KaartenClickListener and differ only by the int passed with this
        // fragment.
        frontFab.setOnClickListener(new KaartenClickListener(this, 0));
        backFab = v.findViewById(R.id.fab_back);
        backFab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        backFab.setOnClickListener(new KaartenClickListener(this, 1));
        // This has to run after both floating buttons are found, because updateFabVisibility uses
        // them without null checks.
        updateFabVisibility();
        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a deck, the title and count keep their layout text.
        if (deck != null) {
            titleView.setText(deck.icon);
            countView.setText(deck.deckName.toString());
        }
        CardListLoader deckLoader = new CardListLoader(this.sortOrder, 0, this.deckId);
        deckLoader.executor.execute(new BackgroundTask(deckLoader, 7));
        // The refresh runs 100 ms after the load is submitted; onPause removes it if the fragment
        // pauses first.
        delayHandler.postDelayed(this.refreshTask, 100L);
        // When the edit mode is 11, the view model's cards are set to null and the position goes
        // back to 0, after the load and refresh are already queued.
        if (viewModel.cardEditMode == 11) {
            viewModel.setCards(null);
            viewModel.cardPosition = 0;
        }
    }

    public final void updateFabVisibility() {
        if (frontSide) {
            frontFab.setVisibility(View.VISIBLE);
            backFab.setVisibility(View.GONE);
        } else {
            frontFab.setVisibility(View.GONE);
            backFab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSelected(int position) {
        // Not used
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onPause() {
        // A null token removes every pending runnable and message on each handler, including
        // refreshTask, and the next onResume posts it again.
        delayHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The query is read from the live SearchView rather than the field, so it captures text
        // typed since onCreate.
        searchQuery = searchView.getQuery().toString();
        outState.putString("search", searchQuery);
    }
}
