/*
 * Serves one of two kinds of list, fixed at construction by mode: word rows with a title and
 * subtitle, or single labels showing a MediaFile's file name. Each constructor stores the same
 * list as both items and filterSource and sets static text sizes. getFilter lazily builds a
 * WordListFilter over filterSource, mode 0 for words and mode 4 for labels. Its results replace
 * items and trigger notifyDataSetChanged. onCreateViewHolder and onBindViewHolder branch on mode
 * to inflate and fill a WordViewHolder or a LabelViewHolder.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import app.list.MediaFile;
import app.list.WordRow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

public final class WordListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * These sizes are static and shared by every instance. A later constructor changes them for
     * views created afterwards, while existing views keep the size they were given at creation.
     */
    public static float subtitleTextSize = 16.0f;
    public static float titleTextSize = 18.0f;
    public static float labelTextSize = 16.0f;
    /**
     * Holds the rows on screen, which is the filtered list after a search. filterSource keeps the
     * full list that the filter searches.
     */
    public ArrayList items = new ArrayList();
    public ArrayList filterSource = new ArrayList();
    public Filter filter;
    // 0 shows words with a subtitle, 1 shows single labels
    public final int mode;

    /**
     * Label mode: each method handles any mode other than 0 in its default branch, so mode 1 takes
     * those branches for count, filter, binding and creation.
     */
    public WordListAdapter(ArrayList arrayList, float labelSize) {
        this.mode = 1;
        this.items = arrayList;
        this.filterSource = arrayList;
        labelTextSize = labelSize;
    }

    /**
     * Word mode: the filter searches filterSource (the full list) and shows its results in items.
     */
    public WordListAdapter(ArrayList arrayList, float subtitleSize, float titleSize) {
        this.mode = 0;
        this.items = arrayList;
        this.filterSource = arrayList;
        subtitleTextSize = subtitleSize;
        titleTextSize = titleSize;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches return the same count, and a null items list gives 0.
        switch (this.mode) {
            case 0:
                ArrayList<Object> words = this.items;
                return words == null ? 0 : words.size();
            default:
                ArrayList<Object> labels = this.items;
                return labels == null ? 0 : labels.size();
        }
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        switch (this.mode) {
            case 0:
                // The filter is created at most once per adapter. It keeps the filterSource
                // reference it was given, so it always searches the full list while its results
                // replace items.
                if (((WordListFilter) this.filter) == null) {
                    ArrayList source = this.filterSource;
                    WordListFilter wordFilter = new WordListFilter(0);
                    wordFilter.owner = this;
                    wordFilter.items = source;
                    this.filter = wordFilter;
                }
                return (WordListFilter) this.filter;
            default:
                if (((WordListFilter) this.filter) == null) {
                    // Filter mode 4 reaches WordListFilter's default branch, which matches
                    // MediaFile file names and publishes the matches back into this adapter.
                    WordListFilter labelFilter = new WordListFilter(4);
                    labelFilter.owner = this;
                    labelFilter.items = this.filterSource;
                    this.filter = labelFilter;
                }
                return (WordListFilter) this.filter;
        }
    }

    /**
     * Rows are cast to WordRow or MediaFile by mode, so items must hold the type that matches
     * mode.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                // Rows must be WordRow here; a MediaFile in word mode would throw
                // ClassCastException.
                WordViewHolder wordViewHolder = (WordViewHolder) viewHolder;
                ArrayList<Object> cards = this.items;
                String title = ((WordRow) cards.get(i)).title;
                String subtitle = ((WordRow) cards.get(i)).subtitle;
                wordViewHolder.title.setText(title);
                wordViewHolder.subtitle.setText(subtitle);
                break;
            default:
                LabelViewHolder labelViewHolder = (LabelViewHolder) viewHolder;
                // Label rows show only fileName. The mode 4 search matches that same field, so the
                // text shown is the text searched.
                MediaFile mediaFile = (MediaFile) this.items.get(i);
                labelViewHolder.label.setText(mediaFile.fileName);
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // Word rows use the word_list_item layout. The title is sized in titleTextSize
                // pixels and the subtitle in subtitleTextSize pixels.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.word_list_item, viewGroup, false);
                WordViewHolder wordViewHolder = new WordViewHolder(view);
                MnRpApplication.appContext.getResources().getColor(R.color.string_section_header);
                MnRpApplication.appContext.getResources().getColor(R.color.string_section_header_on_click);
                new SimpleDateFormat("dd MMM");
                EmojiTextView titleView = view.findViewById(R.id.title);
                wordViewHolder.title = titleView;
                titleView.setTextSize(0, titleTextSize);
                TextView subtitleView = view.findViewById(R.id.subtitle);
                wordViewHolder.subtitle = subtitleView;
                subtitleView.setTextSize(0, subtitleTextSize);
                return wordViewHolder;
            default:
                // Label rows inflate label_list_item and size the label in labelTextSize pixels,
                // since unit 0 is TypedValue.COMPLEX_UNIT_PX.
                View labelItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.label_list_item, viewGroup, false);
                LabelViewHolder labelViewHolder = new LabelViewHolder(labelItem);
                TextView labelView = labelItem.findViewById(R.id.label);
                labelViewHolder.label = labelView;
                labelView.setTextSize(0, labelTextSize);
                return labelViewHolder;
        }
    }
}
