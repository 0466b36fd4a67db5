/*
 * Routes each change of a list screen's search box to that screen. kind selects the fragment type
 * that target is cast to. The query is always stored on the fragment, and it is passed to the
 * list's Filter only when the filterable object already exists. Because storing comes before the
 * null check, text typed before the list exists is still kept.
 */
package callbacks;

import androidx.appcompat.widget.SearchView;

import studio.talvatec.mnemorep.CategorienFragment;
import studio.talvatec.mnemorep.KaartenFragment;
import studio.talvatec.mnemorep.SelecteerBeeldFragment;
import studio.talvatec.mnemorep.SelecteerGeluidFragment;

/**
 * The search box listener of the list screens. kind picks the screen: 19 categories, 20 cards of
 * a deck, 22 image picker, 23 sound picker. Each change of the query is kept in the fragment's
 * searchQuery and filters the list. Other kinds (25, the asset-pack sync callback of the merged
 * library code; or a holder whose target is a connection) only carry target.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Object target;
    public final int kind;

    public SearchQueryListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already follows every change, so submit needs no work of its own.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // target must be the fragment type that matches kind; a mismatched pair fails with a
        // ClassCastException on the first change.
        switch (this.kind) {
            case 19: {
                CategorienFragment fragment = (CategorienFragment) this.target;
                fragment.searchQuery = query;
                if (fragment.adapter != null) {
                    fragment.adapter.getFilter().filter(query);
                }
                // Returning true marks the change as handled; Filter.filter runs asynchronously,
                // so the list updates after this method returns.
                return true;
            }
            case 20: {
                KaartenFragment fragment = (KaartenFragment) this.target;
                fragment.searchQuery = query;
                // The card screen's filterable object is pendingState rather than adapter; while
                // it is null, only searchQuery changes.
                if (fragment.pendingState != null) {
                    fragment.pendingState.getFilter().filter(query);
                }
                return true;
            }
            case 22: {
                SelecteerBeeldFragment fragment = (SelecteerBeeldFragment) this.target;
                fragment.searchQuery = query;
                if (fragment.adapter != null) {
                    fragment.adapter.getFilter().filter(query);
                }
                return true;
            }
            case 23: {
                SelecteerGeluidFragment fragment = (SelecteerGeluidFragment) this.target;
                fragment.searchQuery = query;
                if (fragment.adapter != null) {
                    fragment.adapter.getFilter().filter(query);
                }
                return true;
            }
            // Kinds without a screen, such as 25, return false so the search view falls back to
            // its default handling.
            default:
                return false;
        }
    }
}
