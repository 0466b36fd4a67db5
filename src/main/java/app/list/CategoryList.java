/*
 * Static holders for the category screen: the current deck, the query cursor, lists of icons,
 * categories and entries, and busy and done flags that start false.
 */
package app.list;

import android.database.Cursor;

import java.util.ArrayList;

import app.flashcard.db.Deck;

/**
 * Static state shared by all callers; the lists are final references, but their contents still
 * change.
 */
public abstract class CategoryList {

	public static Deck deck;
	public static Cursor cursor;

	public static final ArrayList icons = new ArrayList();
	public static final ArrayList categories = new ArrayList();
	public static final ArrayList entries = new ArrayList();

	public static boolean busy = false;
	public static boolean done = false;
}
