package app.list;

import android.database.Cursor;

import java.util.ArrayList;

import app.flashcard.db.Deck;

/**
 * Static query state; busy and done are separate flags, and both start false.
 */
public abstract class StackQuery {

	public static Deck deck;
	public static Cursor cursor;

	public static final ArrayList decks = new ArrayList();

	public static boolean busy = false;
	public static boolean done = false;
}
