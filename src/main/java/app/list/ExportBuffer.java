package app.list;

import android.database.Cursor;

import java.util.ArrayList;

import app.flashcard.db.Deck;

/**
 * Static state shared by all callers; the lists are final references, but their contents still
 * change.
 */
public abstract class ExportBuffer {

	public static Deck categoryTable;
	public static Cursor cursor;

	public static final ArrayList stackItems = new ArrayList();
	public static final ArrayList categoryItems = new ArrayList();
	public static final ArrayList styleItems = new ArrayList();

	public static boolean isStackLoaded = false;
	public static boolean isCategoryLoaded = false;
}
