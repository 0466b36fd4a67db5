/*
 * Holds two public strings for one list row. The constructor stores them as given, nulls included,
 * and either can be changed later.
 */
package app.list;

/**
 * One row of a two-line word list: the title (a deck name or a category icon) and the subtitle
 * (the deck id or the category name). Selection in the Data screen compares the subtitle.
 */
public final class WordRow {

    public String title;
    public String subtitle;

    public WordRow(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
