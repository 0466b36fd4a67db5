/*
 * Static holders for the statistics screen: the query cursor, the log entries, and the series
 * lists for the charts (average points, durations, card counts, hours, and trend lists for some of
 * them). It also keeps the list of period starts with their period totals, the current log entry
 * and start times, and busy and done flags. Every caller sees the same state.
 */
package app.list;

import android.database.Cursor;

import java.util.ArrayList;

import app.flashcard.db.LogEntry;

/**
 * Static query state shared by all callers. The lists are final references whose contents change;
 * logEntry starts null, and startTime and periodStart start at 0.
 */
public abstract class StatisticsData  {

	public static Cursor cursor;

	public static final ArrayList averagePoints = new ArrayList();
	public static final ArrayList averageTrend = new ArrayList();
	public static final ArrayList durationBars = new ArrayList();
	public static final ArrayList durationTrend = new ArrayList();
	public static final ArrayList durationTotal = new ArrayList();
	public static final ArrayList countBars = new ArrayList();
	public static final ArrayList countTrend = new ArrayList();
	public static final ArrayList hourBars = new ArrayList();

	public static LogEntry logEntry = null;
	public static int startTime = 0;
	public static int periodStart = 0;
	
	public static final ArrayList entries = new ArrayList();
	public static final ArrayList periodStarts = new ArrayList();
	public static final ArrayList periodTotals = new ArrayList();

	/**
	 * Both flags start false.
	 */
	public static boolean busy = false;
	public static boolean done = false;
}
