/*
 * Static holders for a card list: the cursor, the card rows, their count, and busy and done flags
 * that both start false.
 */
package app.list;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Static list state shared by all callers; count starts at 0.
 */
public abstract class CardList {

	public static Cursor cursor;
	public static final ArrayList cards = new ArrayList();
	public static int count = 0;
	public static boolean busy = false;
	public static boolean done = false;
}
