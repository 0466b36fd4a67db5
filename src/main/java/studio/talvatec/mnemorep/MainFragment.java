/*
 * Shows the list of flashcard stacks in a RecyclerView, with its settings read from a
 * StackViewModel that is kept in the host activity's store. On each resume it copies the stack
 * order, the loaded flag and the text sizes from that model. It then either starts a background
 * stack query or a background import of an asset. Either way it posts a MainFragmentPoller task on
 * a handler 100 ms later, and it always posts a third poller as well. showResults builds a fresh
 * adapter and swipe helper over StackQuery.decks and shows an empty message when that list has no
 * items. onPause removes everything pending on the three handlers, and the host activity must
 * implement FragmentListener.
 */
package studio.talvatec.mnemorep;

import naming.ClassNames;

import query.StackListQuery;

import app.flashcards.ui.DividerDecoration;
import app.flashcards.ui.StackListAdapter;
import app.flashcards.ui.StackSwipeCallback;
import app.flashcards.ui.StackViewModel;

import app.dispatch.ClickDispatcher;

import app.flashcard.db.CaptionConstants;

import events.ItemClickDispatcher;

import app.list.StackQuery;

import listener.FragmentListener;
import app.listener.RowTapListener;
import app.listener.MainFragmentPoller;
import app.listener.RecyclerTouchListener;

import app.tasks.BackgroundTask;

import androidx.recyclerview.widget.ItemTouchHelper;

import reflect.ClassReference;
import internal.Intrinsics;
import reflect.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

public class MainFragment extends Fragment {

    /**
     * Copied from viewModel.stackOrder on each resume and passed to StackListQuery in
     * startLoading; the default 0 stays only while viewModel is null.
     */
    public int stackOrder = 0;
    /**
     * Chooses the onResume branch: true runs the stack query via startLoading, false runs the
     * asset import instead.
     */
    public boolean dataReady = false;
    /**
     * Both sizes are applied in pixels (COMPLEX_UNIT_PX), not sp. showResults also writes them
     * into static StackListAdapter fields, so they reach every adapter instance, not only this
     * one.
     */
    public float itemTextSize = 16;
    public float headerTextSize = 18;
    /**
     * Replaced in showResults by the StackQuery.decks list itself, so this field, that static list
     * and the adapter all refer to the same object.
     */
    public ArrayList items = new ArrayList<>();
    public StackViewModel viewModel;
    public TextView emptyView;
    public FloatingActionButton fab;
    public RecyclerView recyclerView;
    public StackListAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Each poller has its own handler, created with index 0, 1 or 2, so onPause can clear every
     * pending post. A Handler built without a Looper uses the looper of the thread that constructs
     * the fragment.
     */
    public final Handler loadHandler = new Handler();
    public final MainFragmentPoller loadTask = new MainFragmentPoller(this, 0);
    public final Handler pollHandler = new Handler();
    public final MainFragmentPoller pollTask = new MainFragmentPoller(this, 1);
    public final Handler delayHandler = new Handler();
    public final MainFragmentPoller delayTask = new MainFragmentPoller(this, 2);

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public FragmentListener mListener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement FragmentListener fails at once with a
        // RuntimeException, instead of failing later where mListener is used.
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared view model, scoped to the activity
        AppCompatActivity activity = requireActivity();
        // Resolves the StackViewModel against the activity's ViewModelStore, factory and creation
        // extras, with the default key prefix plus the class's qualified name. showResults and
        // ResultaatFragment build the same store and key, so all of them resolve the same
        // activity-scoped entry.
        Intrinsics.checkNotNullParameter("owner", activity);
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter("store", store);
        Intrinsics.checkNotNullParameter("factory", factory);
        app.support.RequestProvider provider = new app.support.RequestProvider(store, factory, extras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = ClassNames.qualifiedName(modelClass);
        // Without a qualified name no key can be built, so the lookup stops with
        // IllegalArgumentException.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (StackViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = rootView.findViewById(R.id.list);
        // Set the layout manager
        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        AppCompatActivity host = requireActivity();
        // Row touches go to a RecyclerTouchListener that holds a GestureDetector built on
        // RowTapListener, plus an ItemClickDispatcher bound to this fragment with code 21 as its
        // listener.
        ItemClickDispatcher itemClick = new ItemClickDispatcher(this, 21);
        RecyclerTouchListener touchListener = new RecyclerTouchListener(2);
        touchListener.listener = itemClick;
        RowTapListener gestureListener = new RowTapListener(3);
        touchListener.gestureDetector = new GestureDetector(host, gestureListener);
        recyclerView.addOnItemTouchListener(touchListener);


        // The cast throws ClassCastException if the host activity is not a MainActivity.
        recyclerView.addItemDecoration(new DividerDecoration((MainActivity) requireActivity()));
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
        fab = rootView.findViewById(R.id.stackEditFab);
        fab.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        // Fab clicks go to a ClickDispatcher bound to this fragment with code 7.
        fab.setOnClickListener(new ClickDispatcher(this, 7));

        return rootView;
    }

    public final void startLoading() {
        // The query runs on its own executor, so nothing is loaded when this method returns.
        // loadTask is posted on loadHandler 100 ms later, and onPause removes it if the fragment
        // pauses first.
        StackListQuery query = new StackListQuery(stackOrder, 1);
        query.executor.execute(new BackgroundTask(query, 10));
        loadHandler.postDelayed(loadTask, 100);
    }

    /**
     * At this point the list has been retrieved or is empty
     */
    public final void showResults(){
        items = new ArrayList<>();
        // The new list above is dropped. items now refers to the StackQuery.decks list itself,
        // which the adapter also uses. It must not be null, or size() throws.
        items = StackQuery.decks;
        if (items.size() == 0){
            emptyView.setText(getResources().getString(R.string.NoItemsFound));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        AppCompatActivity activity = requireActivity();
        // A new adapter is built on every call and replaces the previous one in setAdapter. Its
        // first empty list is overwritten two lines down by the shared items list.
        StackListAdapter listAdapter = new StackListAdapter();
        listAdapter.items = new ArrayList<>();
        listAdapter.spanBuilder = new SpannableStringBuilder();
        listAdapter.items = items;
        // These are static, so the sizes of the latest showResults call apply to every
        // StackListAdapter.
        StackListAdapter.SMALL_TEXT_SIZE = itemTextSize;
        StackListAdapter.TITLE_TEXT_SIZE = headerTextSize;
        // The adapter uses the view model scoped to the activity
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
        // The adapter gets the same activity-scoped StackViewModel that onCreate stored in
        // viewModel.
        listAdapter.viewModel = (StackViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        // Swipes on rows go to StackSwipeCallback, which gets both the adapter and this fragment.
        // The helper of an earlier load is detached first, so only one handles the rows.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(new StackSwipeCallback(adapter, this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final void onDestroy() {
        called = true;
    }


    @Override
    public final void onDetach() {
        called = true;
        mListener = null;
    }

    @Override
    public final void onPause() {
        // Passing null removes every pending post on each handler. None of the three pollers can
        // run while the fragment is paused, and onResume posts them again.
        loadHandler.removeCallbacksAndMessages(null);
        pollHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        called = true;
    }

    @Override
    public final void onResume() {
        called = true;

        // With no view model the fields keep their current values: 0, false, 16 and 18 on the
        // first resume.
        if (viewModel != null) {
            stackOrder = viewModel.stackOrder;
            dataReady = viewModel.initialLoaded;
            itemTextSize = viewModel.textSize;
            headerTextSize = viewModel.titleTextSize;
        }
        // Example: initialLoaded true runs startLoading and leaves loadTask pending. false starts
        // the import of CaptionConstants.assetName and leaves pollTask pending. Either way
        // delayTask is posted below, so two tasks wait after each resume.
        if (dataReady) {
            startLoading();
        } else {
            app.support.RequestProvider importRequest = new app.support.RequestProvider(CaptionConstants.assetName, null);
            importRequest.executor.execute(new BackgroundTask(importRequest, 6));
            pollHandler.postDelayed(pollTask, 100);
        }

        // Posted on every resume whatever the branch; onPause cancels it together with the others.
        delayHandler.postDelayed(delayTask, 100);
    }
}
