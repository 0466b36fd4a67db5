/*
 * Shows WordRow items as title and subtitle rows and highlights the row whose subtitle equals the
 * static selectedValue. The constructor shares one list between items and filterSource and sets
 * static text sizes. getFilter lazily builds a mode 1 WordListFilter that matches subtitles and,
 * when publishing, replaces items and calls notifyDataSetChanged. onCreateViewHolder inflates
 * word_list_item into a TermViewHolder with those sizes, and onBindViewHolder fills it from items
 * by position.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import app.list.WordRow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

public final class SelectableWordAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The sizes are static, so they are shared by every instance and the last constructor call
     * wins. They are applied in pixels when a view holder is created.
     */
    public static float subtitleTextSize = 16.0f;
    public static float titleTextSize = 18.0f;
    /**
     * The selection is static, so it is shared across instances. A new value only shows on rows
     * once they are rebound.
     */
    public static String selectedValue = "";
    public ArrayList items = new ArrayList();
    public ArrayList filterSource = new ArrayList();
    public WordListFilter filter;
    public final Activity context;

    /**
     * items and filterSource start as the same list; the filter searches filterSource and shows
     * its results in items.
     */
    public SelectableWordAdapter(AppCompatActivity activity, ArrayList arrayList, float subtitleSize, float titleSize) {
        this.items = arrayList;
        this.filterSource = arrayList;
        this.context = activity;
        subtitleTextSize = subtitleSize;
        titleTextSize = titleSize;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList<Object> cards = this.items;
        // A null items list counts as zero rows.
        return cards == null ? 0 : cards.size();
    }

    /**
     * The filter is built once from filterSource and keeps that reference. Filter mode 1 writes
     * its results into items.
     */
    @Override // android.widget.Filterable
    public final Filter getFilter() {
        if (this.filter == null) {
            ArrayList source = this.filterSource;
            // Mode 1 lowercases query and subtitles, matches substrings, and publishes the matches
            // as this adapter's items.
            WordListFilter wordListFilter = new WordListFilter(1);
            wordListFilter.owner = this;
            wordListFilter.items = source;
            this.filter = wordListFilter;
        }
        return this.filter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TermViewHolder termViewHolder = (TermViewHolder) viewHolder;
        ArrayList<Object> cards = this.items;
        // Rows must be WordRow. Position i indexes items, which holds the filtered list after a
        // search rather than filterSource.
        String title = ((WordRow) cards.get(i)).title;
        String subtitle = ((WordRow) cards.get(i)).subtitle;
        termViewHolder.title.setText(title);
        termViewHolder.subtitle.setText(subtitle);
        // the row whose subtitle is the selected value gets its own background color
        boolean selected = selectedValue.equals(subtitle);
        Context activity = this.context;
        View itemView = termViewHolder.itemView;
        Resources resources;
        int colorId;
        // equals is called on selectedValue, so a row with a null subtitle simply does not match.
        if (selected) {
            resources = activity.getResources();
            colorId = R.color.row_selected;
        } else {
            resources = activity.getResources();
            colorId = R.color.row_normal;
        }
        // The color is set on every bind, in both branches, so a recycled view that was selected
        // before is reset to row_normal.
        itemView.setBackgroundColor(resources.getColor(colorId));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.word_list_item, viewGroup, false);
        TermViewHolder termViewHolder = new TermViewHolder(view);
        MnRpApplication.appContext.getResources().getColor(R.color.string_section_header);
        MnRpApplication.appContext.getResources().getColor(R.color.string_section_header_on_click);
        new SimpleDateFormat("dd MMM");
        EmojiTextView titleView = view.findViewById(R.id.title);
        termViewHolder.title = titleView;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so 18.0f means 18 pixels, not scaled pixels.
        titleView.setTextSize(0, titleTextSize);
        TextView subtitleView = view.findViewById(R.id.subtitle);
        termViewHolder.subtitle = subtitleView;
        subtitleView.setTextSize(0, subtitleTextSize);
        return termViewHolder;
    }
}
