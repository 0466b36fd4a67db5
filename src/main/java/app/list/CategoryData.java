package app.list;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Static list state shared by all callers; rowCount starts at 0.
 */
public abstract class CategoryData {

	public static Cursor cursor;
	public static final ArrayList pageItems = new ArrayList();
	public static int rowCount = 0;
	public static boolean isLoaded = false;
	public static boolean isFiltered = false;
}
