/*
 * A named track's text plus its list of StyleRange items.
 */
package app.flashcard.db;

import java.util.ArrayList;

public final class Track {

    public String name;
    public String text;
    public final ArrayList<StyleRange> items = new ArrayList<>();
}
