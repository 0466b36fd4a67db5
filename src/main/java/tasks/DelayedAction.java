/*
 * run reads the search box and the saved query from the fragment held in target, choosing the
 * fragment class by kind, then sets and submits that query and takes focus off the box. The cast
 * assumes target matches kind; a mismatched pair throws ClassCastException.
 */
package tasks;

import androidx.appcompat.widget.SearchView;

import studio.talvatec.mnemorep.KaartenFragment;
import studio.talvatec.mnemorep.SelecteerBeeldFragment;
import studio.talvatec.mnemorep.SelecteerGeluidFragment;

/**
 * Puts a list screen's saved search query back into its search box, a moment after the list was
 * rebuilt (TaskRunner posts it 20 ms later). kind 14: cards of a deck, 15: image picker, 16: sound
 * picker.
 */
public final class DelayedAction implements Runnable {
    /**
     * The fragment to read from; its class must be the one kind selects.
     */
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SearchView searchView;
        String query;
        // Each case reads the same two fields from a different fragment class.
        switch (this.kind) {
            case 14: {
                KaartenFragment fragment = (KaartenFragment) this.target;
                searchView = fragment.searchView;
                query = fragment.searchQuery;
                break;
            }
            case 15: {
                SelecteerBeeldFragment fragment = (SelecteerBeeldFragment) this.target;
                searchView = fragment.searchView;
                query = fragment.searchQuery;
                break;
            }
            case 16: {
                SelecteerGeluidFragment fragment = (SelecteerGeluidFragment) this.target;
                searchView = fragment.searchView;
                query = fragment.searchQuery;
                break;
            }
            default:
                // Unknown kinds do nothing.
                return;
        }
        // Skips when the fragment has no search box yet or there is no query to restore, so an
        // empty query is never submitted.
        if (searchView == null || query == null || query.isEmpty()) {
            return;
        }
        // t is SearchView.setQuery: the query is set and submitted, so the list is filtered again.
        searchView.setQuery(query, true);
        // Runs after setQuery so the box is not left focused once the query is back.
        searchView.clearFocus();
    }
}
