/*
 * Searches one list for a case-insensitive substring and hands the matches to the adapter that
 * owns it. mode picks both the item type searched and the owner type. Modes 0 and 1 search WordRow
 * subtitles for WordListAdapter and SelectableWordAdapter. Mode 2 searches Flashcard textBuffer
 * and explanation for KaartenAdapter, mode 3 searches MediaFile file names for PhotoAdapter, and
 * any other value searches file names for a label-mode WordListAdapter. items and owner must be
 * set before filtering, and their types must match mode or the casts throw ClassCastException.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.Filter;

import app.flashcard.db.Flashcard;
import app.list.MediaFile;
import app.list.WordRow;

import java.util.ArrayList;

public final class WordListFilter extends Filter {
    // selects which adapter and item type this filter serves
    public final int mode;
    /**
     * The full list to search. It is never changed here, and an empty query returns this same list
     * object rather than a copy.
     */
    public ArrayList items;
    /**
     * publishResults casts this to a concrete adapter. Mode 2 instead writes its results to the
     * static KaartenAdapter.items and uses owner only to notify it.
     */
    public RecyclerView.Adapter owner;

    public WordListFilter(int mode) {
        this.mode = mode;
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults;
        switch (this.mode) {
            case 0:
                Filter.FilterResults cardResults = new Filter.FilterResults();
                ArrayList cards = this.items;
                // A null or empty query means no filter: the result is the whole source list, with
                // count equal to its size.
                if (charSequence != null && charSequence.length() > 0) {
                    // Query and stored text are both lowercased, so the query "app" or "APP"
                    // matches a stored "Apple" as well as "apple".
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    // Matches keep source order. Subtitles "Apple", "grape" and "Pineapple" with
                    // query "apple" give "Apple" and "Pineapple", so count is 2.
                    for (int i = 0; i < cards.size(); i++) {
                        // Only the subtitle is searched, not the title, so a word is found by its
                        // subtitle text alone.
                        if (((WordRow) cards.get(i)).subtitle.toLowerCase().contains(query)) {
                            matches.add((WordRow) cards.get(i));
                        }
                    }
                    cardResults.count = matches.size();
                    cardResults.values = matches;
                    filterResults = cardResults;
                } else {
                    cardResults.count = cards.size();
                    cardResults.values = cards;
                    filterResults = cardResults;
                }
                break;
            case 1:
                Filter.FilterResults selectionResults = new Filter.FilterResults();
                ArrayList selectionCards = this.items;
                if (charSequence != null && charSequence.length() > 0) {
                    // Mode 1 runs the same search as mode 0; only publishResults differs, by
                    // sending the results to a SelectableWordAdapter.
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    for (int i = 0; i < selectionCards.size(); i++) {
                        if (((WordRow) selectionCards.get(i)).subtitle.toLowerCase().contains(query)) {
                            matches.add((WordRow) selectionCards.get(i));
                        }
                    }
                    selectionResults.count = matches.size();
                    selectionResults.values = matches;
                    filterResults = selectionResults;
                } else {
                    selectionResults.count = selectionCards.size();
                    selectionResults.values = selectionCards;
                    filterResults = selectionResults;
                }
                break;
            case 2:
                Filter.FilterResults captionResults = new Filter.FilterResults();
                ArrayList captions = this.items;
                if (charSequence != null && charSequence.length() > 0) {
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    for (int i = 0; i < captions.size(); i++) {
                        // A card matches if either textBuffer or explanation contains the query.
                        // The || stops at the first hit, so a card is added once even when both
                        // fields match.
                        if (((Flashcard) captions.get(i)).textBuffer.toString().toLowerCase().contains(query) || ((Flashcard) captions.get(i)).explanation.toString().toLowerCase().contains(query)) {
                            matches.add((Flashcard) captions.get(i));
                        }
                    }
                    captionResults.count = matches.size();
                    captionResults.values = matches;
                    filterResults = captionResults;
                } else {
                    captionResults.count = captions.size();
                    captionResults.values = captions;
                    filterResults = captionResults;
                }
                break;
            case 3:
                Filter.FilterResults photoResults = new Filter.FilterResults();
                ArrayList photoLabels = this.items;
                if (charSequence != null && charSequence.length() > 0) {
                    // Mode 3 matches file names exactly like the default label mode; it differs
                    // only in publishing to a PhotoAdapter.
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    for (int i = 0; i < photoLabels.size(); i++) {
                        // Every file name must be non-null, or contains throws.
                        if (((MediaFile) photoLabels.get(i)).fileName.toLowerCase().contains(query)) {
                            matches.add((MediaFile) photoLabels.get(i));
                        }
                    }
                    photoResults.count = matches.size();
                    photoResults.values = matches;
                    filterResults = photoResults;
                } else {
                    photoResults.count = photoLabels.size();
                    photoResults.values = photoLabels;
                    filterResults = photoResults;
                }
                break;
            default:
                Filter.FilterResults labelResults = new Filter.FilterResults();
                ArrayList labels = this.items;
                if (charSequence != null && charSequence.length() > 0) {
                    // For example, file names "Cat.png" and "dog.mp3" with query "CAT" give one
                    // match, "Cat.png".
                    String query = charSequence.toString().toLowerCase();
                    ArrayList matches = new ArrayList();
                    for (int i = 0; i < labels.size(); i++) {
                        if (((MediaFile) labels.get(i)).fileName.toLowerCase().contains(query)) {
                            matches.add((MediaFile) labels.get(i));
                        }
                    }
                    labelResults.count = matches.size();
                    labelResults.values = matches;
                    filterResults = labelResults;
                } else {
                    labelResults.count = labels.size();
                    labelResults.values = labels;
                    filterResults = labelResults;
                }
                break;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.mode) {
            case 0:
                // values may be the source list itself when the query was empty, so the adapter's
                // items can become the same object as its filterSource again.
                ArrayList wordValues = (ArrayList) filterResults.values;
                WordListAdapter wordListAdapter = (WordListAdapter) this.owner;
                wordListAdapter.items = wordValues;
                wordListAdapter.notifyDataSetChanged();
                break;
            case 1:
                ArrayList selectionValues = (ArrayList) filterResults.values;
                SelectableWordAdapter selectableWordAdapter = (SelectableWordAdapter) this.owner;
                selectableWordAdapter.items = selectionValues;
                selectableWordAdapter.notifyDataSetChanged();
                break;
            case 2:
                // The result goes into a static field, so every reader of KaartenAdapter.items
                // sees it, including CardViewHolder.onClick, which indexes that list by adapter
                // position.
                KaartenAdapter.items = (ArrayList) filterResults.values;
                ((KaartenAdapter) this.owner).notifyDataSetChanged();
                break;
            case 3:
                // Each branch replaces the whole list and calls notifyDataSetChanged, so every
                // visible row is rebound and no per-item change events are sent.
                ArrayList photoValues = (ArrayList) filterResults.values;
                PhotoAdapter photoAdapter = (PhotoAdapter) this.owner;
                photoAdapter.items = photoValues;
                photoAdapter.notifyDataSetChanged();
                break;
            default:
                ArrayList labelValues = (ArrayList) filterResults.values;
                WordListAdapter labelListAdapter = (WordListAdapter) this.owner;
                labelListAdapter.items = labelValues;
                labelListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
