package app.list;

import java.util.ArrayList;
import java.util.Date;

import app.flashcard.db.Cue;

/**
 * Static export statistics shared by all callers. counts starts with four slots but is not final,
 * so the array itself may be replaced.
 */
public abstract class ExportStats {

	public static final ArrayList entries = new ArrayList();

	public static Date startDate;
	public static Date endDate;
	public static int sortMode;
	public static int pageSize;
	public static int pageIndex;
	public static int pageTotal;
	public static int selectedCount;
	public static int exportCount;
	public static int itemCount;

	public static boolean isReady = false;
	public static boolean isEnabled = false;

	public static final ArrayList pending = new ArrayList();
	public static Cue index;
	public static int[] counts = new int[4];

	public static int levelCount;
	public static int depthCount;
	public static int stepCount;
	public static int minValue;
	public static int maxValue;
}
