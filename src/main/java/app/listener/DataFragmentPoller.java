package app.listener;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.dialogs.HelpFragment;
import app.dialogs.StatsFragment;
import app.flashcard.db.Deck;
import app.flashcards.ui.SelectableWordAdapter;
import app.list.WordRow;
import app.list.CategoryList;
import app.list.OdsExporter;
import app.list.OdsImporter;
import app.list.StackQuery;
import androidx.fragment.app.FragmentManager;
import studio.talvatec.mnemorep.DataFragment;
import studio.talvatec.mnemorep.R;

/**
 * Polls background job flags every 100 ms and updates the data screen; {@code mode} selects the job.
 */
public final class DataFragmentPoller implements Runnable {
    public final DataFragment fragment;
    public final int mode;

    public DataFragmentPoller(DataFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Every branch reposts its own runnable 100 ms later, so a poll keeps running until its
     * handler's callbacks are removed; the import poll ends once it has shown its result.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DataFragment fragment = this.fragment;
                // getClass() throws NullPointerException here if the fragment is null, before any
                // handler is used.
                fragment.getClass();
                // Only reschedules refreshRunnable; no job flag is checked in this mode.
                fragment.refreshHandler.postDelayed(fragment.refreshTask, 100L);
                return;
            }
            case 1: {
                DataFragment fragment = this.fragment;
                fragment.getClass();
                // The importFinished flag is cleared only when importing is false. Either way the result
                // is handled once: polling stops when the dialog opens.
                if (OdsImporter.importFinished) {
                    // This clears whatever is queued on importHandler, and the return below skips
                    // the repost, so no poll runs after the dialog opens.
                    fragment.importHandler.removeCallbacksAndMessages(null);
                    // 8 is View.GONE, which hides the progress bar once the import has finished.
                    fragment.progressView.setVisibility(View.GONE);
                    if (!OdsImporter.importing) {
                        OdsImporter.importFinished = false;
                    }
                    FragmentManager activity = fragment.getParentFragmentManager();
                    String title = fragment.getString(R.string.data_summary_title);
                    StatsFragment statsFragment = new StatsFragment();
                    Bundle args = new Bundle();
                    args.putString("title", title);
                    statsFragment.setArguments(args);
                    statsFragment.setTargetFragment(fragment);
                    statsFragment.show(activity, "importrecapitulatiedialoog");
                    return;
                }
                fragment.importHandler.postDelayed(fragment.importTask, 100L);
                return;
            }
            case 2: {
                DataFragment fragment = this.fragment;
                fragment.getClass();
                // This follows the same sequence as the import branch, but uses the export flags,
                // exportHandler and a HelpFragment dialog.
                if (OdsExporter.done) {
                    fragment.exportHandler.removeCallbacksAndMessages(null);
                    fragment.progressView.setVisibility(View.GONE);
                    if (!OdsExporter.busy) {
                        OdsExporter.done = false;
                    }
                    FragmentManager activity = fragment.getParentFragmentManager();
                    String title = fragment.getString(R.string.data_summary_title);
                    HelpFragment helpFragment = new HelpFragment();
                    Bundle args = new Bundle();
                    args.putString("title", title);
                    helpFragment.setArguments(args);
                    helpFragment.setTargetFragment(fragment);
                    helpFragment.show(activity, "exportrecapitulatiedialoog");
                }
                fragment.exportHandler.postDelayed(fragment.exportTask, 100L);
                return;
            }
            case 3: {
                DataFragment fragment = this.fragment;
                fragment.getClass();
                if (CategoryList.done) {
                    // The fragment takes the CategoryList.entries list itself, so later changes to
                    // that list show in the adapter.
                    fragment.items = CategoryList.entries;
                    SelectableWordAdapter adapter = new SelectableWordAdapter(fragment.requireActivity(), fragment.items, fragment.primaryTextSize, fragment.secondaryTextSize);
                    fragment.listAdapter = adapter;
                    fragment.recyclerView.setAdapter(adapter);
                    if (!CategoryList.busy) {
                        CategoryList.done = false;
                    }
                }
                fragment.queryHandler.postDelayed(fragment.queryTask, 100L);
                return;
            }
            default: {
                DataFragment fragment = this.fragment;
                fragment.getClass();
                if (StackQuery.done) {
                    ArrayList items = new ArrayList();
                    // Each Deck becomes a WordRow of its icon and name, like the category list. The
                    // subtitle is what a tap selects, and export mode 1 looks the deck up by name.
                    Iterator iterator = StackQuery.decks.iterator();
                    while (iterator.hasNext()) {
                        Deck deck = (Deck) iterator.next();
                        items.add(new WordRow(deck.icon.toString(), deck.deckName.toString()));
                    }
                    fragment.items = items;
                    SelectableWordAdapter adapter = new SelectableWordAdapter(fragment.requireActivity(), fragment.items, fragment.primaryTextSize, fragment.secondaryTextSize);
                    fragment.listAdapter = adapter;
                    fragment.recyclerView.setAdapter(adapter);
                    if (!StackQuery.busy) {
                        StackQuery.done = false;
                    }
                }
                fragment.fetchHandler.postDelayed(fragment.fetchTask, 100L);
                return;
            }
        }
    }
}
