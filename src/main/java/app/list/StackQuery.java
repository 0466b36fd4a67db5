package app.list;

import android.database.Cursor;

import java.util.ArrayList;

import app.flashcard.db.Deck;

/**
 * Static query state; isOpen and isClosed are separate flags, and both start false.
 */
public abstract class StackQuery {

	public static Deck table;
	public static Cursor cursor;

	public static final ArrayList rows = new ArrayList();

	public static boolean isOpen = false;
	public static boolean isClosed = false;
}
