package app.list;

import android.database.Cursor;

import java.util.ArrayList;

import app.flashcard.db.Cue;

/**
 * Static query state shared by all callers. The lists are final references whose contents change;
 * index starts null, and rowIndex and columnIndex start at 0.
 */
public abstract class ExportQuery  {

	public static Cursor cursor;

	public static final ArrayList titles = new ArrayList();
	public static final ArrayList dates = new ArrayList();
	public static final ArrayList notes = new ArrayList();
	public static final ArrayList tags = new ArrayList();
	public static final ArrayList colors = new ArrayList();
	public static final ArrayList sizes = new ArrayList();
	public static final ArrayList links = new ArrayList();
	public static final ArrayList ids = new ArrayList();

	public static Cue index = null;
	public static int rowIndex = 0;
	public static int columnIndex = 0;
	
	public static final ArrayList stacks = new ArrayList();
	public static final ArrayList categories = new ArrayList();
	public static final ArrayList keys = new ArrayList();

	public static boolean isSorted = false;
	public static boolean isDirty = false;
}
