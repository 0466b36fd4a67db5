package app.flashcard.db;

import java.util.Date;

import app.util.AppUtils;

/**
 * Each array or date field has a stored form. Call serialize before writing to the database and
 * deserialize after reading.
 */
public final class Deck {

	/**
	 * own row ID. default: <b>-1</B>.
	 */
	public long deckId = -1;
	// deck fields
	/**
	 * title of the deck.
	 */
	public final StringBuilder deckName = new StringBuilder(50);
	/**
	 * description of the deck.
	 */
	public final StringBuilder description = new StringBuilder(300);
	/**
	 * category string for the deck.
	 */
	public final StringBuilder category = new StringBuilder(50);
	/**
	 * icon to use for the deck.
	 */
	public final StringBuilder icon = new StringBuilder(10);
	/**
	 * count of cards on the deck.
	 */
	public int cardCount;

	/**
	 * stored text form of {@link #progressCounts}.
	 */
	public final StringBuilder progressText = new StringBuilder(20);
	/**
	 * progress values of the deck, four elements.
	 */
	public int[] progressCounts = { 100, 0, 0, 0 };

	/**
	 * stored text form of {@link #settings}.
	 */
	public final StringBuilder settingsText = new StringBuilder(40);
	/**
	 * quiz settings of the deck, eleven elements.
	 */
	public int[] settings = { 20, 0, 0, 0, 1, 1, 1, 5, 50, 1, 1 };
	/**
	 * stored form of {@link #lastTestDate}.
	 */
	public int lastTestTime;
	/**
	 * next due date of the deck, <code>null</code> if there is none.
	 */
	public Date nextDueDate;
	/**
	 * deck's most recent test date.
	 */
	public Date lastTestDate;
	/**
	 * stored form of {@link #nextDueDate}; 52596000 (about a hundred years in
	 * minutes) stands for no due date.
	 */
	public int nextDueTime = 52596000;

	/**
	 * writes the array and date fields into their stored forms.
	 */
	public final void serialize() {

		StringBuilder progressString = progressText;
		progressString.setLength(0);
		progressString.append(AppUtils.joinValues(progressCounts).toString());

		StringBuilder limitsString = settingsText;
		limitsString.setLength(0);
		limitsString.append(AppUtils.joinValues(settings).toString());

		lastTestTime = AppUtils.dateToMinutes(lastTestDate);
		// A null date is stored as 52596000, and deserialize turns that value back into null, so a
		// real date of exactly that minute also reads back as null.
		nextDueTime = nextDueDate == null ? 52596000
				: AppUtils.dateToMinutes(nextDueDate);
	}

	/**
	 * reads the stored forms back into the array and date fields.<br>
	 * an empty progress text keeps the current progress values, an empty
	 * limits text gives the default settings.
	 */
	public final void deserialize() {

		// cache string
		StringBuilder progressString = progressText;
		// Splits on commas with any surrounding whitespace, e.g. "100, 0,0 , 0" gives four values.
		final String regex = "\\s*,\\s*";
		String[] stringArray = null;
		// Needs at least four numeric values. Fewer throw an index error and non-numbers throw
		// NumberFormatException; any extra values are ignored.
		if (progressString.length() > 0) {
			stringArray = progressString.toString().split(regex);
			for (int j = 0; j < 4; j++) {
				progressCounts[j] = Integer.parseInt(stringArray[j]);
			}
		}
		// default intervals
		int[] intervals = { 20, 0, 0, 0, 1, 1, 1, 5, 50, 1, 1 };
		// cache string
		StringBuilder limitsString = settingsText;
		// A fresh default array is used on every call, so a short text keeps the defaults for the
		// rest. For example, "30, 2" gives {30, 2, 0, 0, 1, 1, 1, 5, 50, 1, 1}.
		if (limitsString.length() > 0) {
			stringArray = limitsString.toString().split(regex);
			int k, l = stringArray.length;

			// Values beyond the eleventh are ignored.
			l = l > 11 ? 11 : l;
			for (k = 0; k < l; k++) {
				intervals[k] = Integer.parseInt(stringArray[k]);
			}
		}
		// The field gets a new array, and any array previously taken from it is left unchanged.
		this.settings = intervals;
		// test dates
		lastTestDate = AppUtils.minutesToDate(lastTestTime);
		nextDueDate = (nextDueTime == 52596000) ? null
				: AppUtils.minutesToDate(nextDueTime);

	}
}
