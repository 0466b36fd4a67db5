/*
 * Static holders for one study session's results: the cards, the review and due dates, mode and
 * batch size, counters and a score sum, the weak cards, the log entry and a per-group tally.
 * Nothing here resets them, so each value stays until a caller overwrites it.
 */
package app.list;

import java.util.ArrayList;
import java.util.Date;

import app.flashcard.db.LogEntry;

/**
 * Static results of the last study session, shared by all callers. groupTally starts with four
 * slots but is not final, so the array itself may be replaced.
 */
public abstract class ReviewSession {

	public static final ArrayList cards = new ArrayList();

	public static Date reviewDate;
	public static Date nextDueDate;
	public static int mode;
	public static int batchSize;
	public static int sessionSetting;
	public static int cardTotal;
	public static int reviewedCount;
	public static int scoreSum;
	public static int newCount;

	public static boolean busy = false;
	public static boolean done = false;

	public static final ArrayList weakCards = new ArrayList();
	public static LogEntry logEntry;
	/**
	 * Has slots 0 to 3 only. Any other group index throws ArrayIndexOutOfBoundsException unless a
	 * larger array has replaced this one first.
	 */
	public static int[] groupTally = new int[4];

	public static int goodCount;
	public static int fairCount;
	public static int poorCount;
	public static int weakCount;
	public static int averageScore;
}
