/*
 * Shows the list screen for the stack chosen in the shared StackViewModel, with a RecyclerView and
 * a search field. onCreate copies the text sizes and any saved query, and onCreateView wires row
 * taps, dividers and the search hint. Each onResume clears viewModel.selectedItem, submits a
 * DeckTask for the selected deck id and posts refreshTask to run 100 ms later; onPause drops that
 * pending post. The host activity must implement CategorienListener or onAttach throws.
 */
package studio.talvatec.mnemorep;

import app.flashcards.ui.DividerDecoration;
import app.flashcards.ui.StackViewModel;
import app.flashcards.ui.WordListAdapter;

import app.dispatch.TaskRunner;

import app.emoji.TypedDelegate;

import androidx.fragment.app.Fragment;

import app.jobs.DeckTask;

import app.listener.CategorienListener;
import app.listener.RowTapListener;
import app.listener.RecyclerTouchListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CategorienFragment extends Fragment {

    public CategorienListener listener;

    // RecyclerView and Search
    public RecyclerView recyclerView;
    public SearchView searchView;
    public WordListAdapter adapter;
    public String searchQuery;
    public StackViewModel viewModel;

    // List management
    public ArrayList items = new ArrayList<>();

    // Display/UI helpers
    public float textSize = 16;
    public float searchTextSize = 18;
    public final Handler handler = new Handler();
    public final TaskRunner refreshTask = new TaskRunner(this, 19);

    /**
     * The adapter gets the field defaults 16 and 18 here, because onCreate only later copies the
     * ViewModel sizes into textSize and searchTextSize.
     */
    public CategorienFragment() {
        getActivity();
        adapter = new WordListAdapter(items, textSize, searchTextSize);
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CategorienListener) {
            listener = (CategorienListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(getActivity()).get(StackViewModel.class);
        this.viewModel.getSelectedDeckId();

        // Set text sizes from the ViewModel
        this.textSize = viewModel.textSize;
        this.searchTextSize = viewModel.largeTextSize;
        
        // Only a recreated fragment has a bundle; the query comes back under the "search" key
        // written by onSaveInstanceState.
        if (savedInstanceState != null) {
            this.searchQuery = savedInstanceState.getString("search");
        }

    }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.word_practice_fragment, container, false);

            this.recyclerView = view.findViewById(R.id.recycler_view);

            // 1. Layout Manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            // 2. Touch listener and divider
            Context context = getActivity();
            // Taps reach the list through a chain: the GestureDetector with RowTapListener decides
            // what counts as a tap, and RecyclerTouchListener then passes it to this
            // TypedDelegate.
            TypedDelegate clickDelegate = new TypedDelegate(this, 15);
            RecyclerTouchListener touchListener = new RecyclerTouchListener(0);
            touchListener.listener = clickDelegate;
            touchListener.gestureDetector = new GestureDetector(context, new RowTapListener(0));
            recyclerView.addOnItemTouchListener(touchListener);
            // DividerDecoration takes a MainActivity, so this cast fails with ClassCastException
            // under any other host activity.
            recyclerView.addItemDecoration(new DividerDecoration((MainActivity) getActivity()));

            this.searchView = view.findViewById(R.id.search_view);
            TextView searchText = searchView.findViewById(R.id.search_src_text);
            // The inner text view may not be found, so the larger search size is applied only when
            // it exists.
            if (searchText != null) {
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize);
            }
            searchView.setQueryHint(getResources().getString(R.string.search_card));

            return view;
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Reading of ViewModel data in onResume
        }

        @Override
        public final void onDetach() {
            super.onDetach();
            listener = null;
        }

        @Override
        public final void onPause() {
            // A null token removes every callback and message on this handler, so a refreshTask
            // not yet run by the time of the pause is dropped and runs only after the next
            // onResume posts it again.
            handler.removeCallbacksAndMessages(null);
            super.onPause();
        }

        @Override
        public final void onResume() {
            // Clearing viewModel.selectedItem below means BijwerkenStapelFragment.onResume finds no
            // stale category to apply; the current deck (currentDeck) stays.
            super.onResume();
            // Pull the selected stack from the ViewModel
            long stackId = viewModel.getSelectedDeckId();

            // Reset card selection
            viewModel.selectedItem = null;

            // The deck id is read again on each resume, so a selection changed on another screen
            // is loaded here.
            DeckTask categoryLoader = new DeckTask(stackId, 0);
            categoryLoader.submit();

            // Start the delay task
            handler.postDelayed(refreshTask, 100L);
        }

        @Override
        public final void onSaveInstanceState(Bundle bundle) {

            // Reads searchView, so it needs onCreateView to have run first.
            this.searchQuery = this.searchView.getQuery().toString();
            bundle.putString("search", searchQuery);

        }



}
