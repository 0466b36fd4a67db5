package app.flashcard.db;

import android.content.ContentValues;
import android.database.Cursor;

import app.util.SharedHelpers;
import app.util.AppUtils;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/**
 * Shared static state: every query method works on the same selection, sortOrder, cursor, card and
 * deck fields, so each call overwrites what the previous one left there.
 */
public abstract class FlashDb {

	/**
	 * findCard and findDeck read this as it stands, so the caller must fill it first, and its "?"
	 * count must match the argument array. The other methods clear and rewrite it.
	 */
	public static final StringBuilder selection = new StringBuilder(100);
	public static final StringBuilder sortOrder = new StringBuilder(100);

	/**
	 * currently open deck object.
	 */
	public static Deck deck = new Deck();
	/**
	 * currently open card object.
	 */
	public static Flashcard card = new Flashcard();

	/**
	 * result data of the last .query() made by this Db.
	 */
	public static Cursor cursor;
	/**
	 * true if the last card or deck find query was not empty.
	 */
	public static boolean found;

	/**
	 * tries to find a card object matching the current selection. Returns
	 * <code>true</code> if found one, <code>false</code> if not.
	 * 
	 * @param idWhere
	 *            arguments for the current selection.
	 * @param loadCard
	 *            whether to load the entire card object or just its ID.
	 * 
	 */
	public static boolean findCard(String[] idWhere, boolean loadCard) {
		cursor = MnRpApplication.database.query("kaart", SharedHelpers.kaartColumns(),
				selection.toString(), idWhere, null, null, null);

		if (cursor.getCount() > 0) {
			found = true;
			cursor.moveToFirst();
			if (loadCard) {
				card = readCard(cursor);
			} else {
				// Without loadCard, only cardId of the card object already held is overwritten.
				// All its other fields still belong to whichever card was loaded before.
				card.cardId = cursor.getLong(cursor
						.getColumnIndex("_id"));
			}
		} else {
			found = false;
			// -1 marks "not found". The rest of the held card is left as it was.
			card.cardId = -1;
		}
		if (cursor != null)
			cursor.close();
		return found;
	}

	/**
	 * tries to find a deck object matching the current selection. Returns
	 * <code>true</code> if found one, <code>false</code> if not.
	 * 
	 * @param idOrName
	 *            arguments for the current selection, a deck ID or name.
	 */
	public static boolean findDeck(String[] idOrName) {
		cursor = MnRpApplication.database.query("stapel", SharedHelpers.stapelColumns(),
				selection.toString(), idOrName, null, null, null);

		if (cursor.getCount() > 0) {
			found = true;
			cursor.moveToFirst();
			deck = readDeck(cursor);
		} else {
			found = false;
			// Only the id is reset; the other fields of the previous deck stay in place.
			deck.deckId = -1;
		}

		if (cursor != null)
			cursor.close();
		return found;
	}

	/**
	 * gets an object representation of the row data given by the cursor
	 * 
	 * @param cursor
	 * @return
	 */
	public static Flashcard readCard(Cursor cursor) {
		// cardId
		card = new Flashcard();
		// Replaces the static card with a fresh object and returns that same object. "_id" goes
		// into cardId and the deck id "stpid" into deckId.
		card.cardId = cursor
				.getLong(cursor.getColumnIndex("_id"));
		// deckId
		card.deckId = cursor.getLong(cursor
				.getColumnIndex("stpid"));
		// textBuffer
		card.textBuffer.append(cursor.getString(cursor
				.getColumnIndex("term")).replaceAll("\\\\n", "\n"));
		// The regex "\\\\n" matches a stored backslash followed by n and turns it into a real
		// newline. Only the four text lines get this; lastScoresText and lastTestsText are copied as
		// stored.
		card.primaryJson.append(cursor.getString(cursor
				.getColumnIndex("topm")).replaceAll("\\\\n", "\n"));
		// The buffer was freshly created, so clearing it leaves the field empty when
		// AppUtils.isNullLiteral reports the stored text.
		if (AppUtils.isNullLiteral(card.primaryJson))
			card.primaryJson.setLength(0);
		// explanation
		card.explanation.append(cursor.getString(cursor
				.getColumnIndex("vrkl")).replaceAll("\\\\n", "\n"));
		if (AppUtils.isNullLiteral(card.explanation))
			card.explanation.setLength(0);
		// secondaryJson
		card.secondaryJson.append(cursor.getString(cursor
				.getColumnIndex("vopm")).replaceAll("\\\\n", "\n"));
		if (AppUtils.isNullLiteral(card.secondaryJson))
			card.secondaryJson.setLength(0);
		card.group = cursor.getInt(cursor
				.getColumnIndex("rgrp"));
		card.lastScoresText.append(cursor.getString(cursor
				.getColumnIndex("lsc")));
		if (AppUtils.isNullLiteral(card.lastScoresText))
			card.lastScoresText.setLength(0);
		card.lastReviewTime = cursor.getInt(cursor
				.getColumnIndex("lged"));
		card.lastTestsText.append(cursor.getString(cursor
				.getColumnIndex("ltst")));
		if (AppUtils.isNullLiteral(card.lastTestsText))
			card.lastTestsText.setLength(0);
		card.ease = cursor
				.getInt(cursor.getColumnIndex("mlhd"));
		card.interval = cursor.getInt(cursor.getColumnIndex("dtt"));
		return card;
	}

	/**
	 * tries to find a deck object with the given ID.
	 * 
	 * @param deckId
	 *            ID of the deck; negative IDs find nothing.
	 */
	public static boolean findDeckById(long deckId) {
		// Only ids of 0 and up are queried. Otherwise it returns false without a query, leaving
		// found and deck untouched.
		if (deckId > -1) {
			// The shared selection must be set here, because findDeck reads it.
			selection.setLength(0);
			selection.append("_id = ?");
			String[] id = { Long.toString(deckId) };
			return FlashDb.findDeck(id);
		}
		return false;
	}

	/**
	 * tries to find a deck object with the given name.
	 * 
	 * @param deckName
	 *            name of the deck; an empty name finds nothing.
	 */
	public static boolean findDeckByName(StringBuilder deckName) {
		// An empty name returns false without a query; found and deck are not touched.
		if (deckName.length() > 0) {
			selection.setLength(0);
			selection.append("nm = ?");
			String[] name = { deckName.toString() };
			return FlashDb.findDeck(name);
		}
		return false;
	}

	/**
	 * gets an object representation of the row data given by the cursor
	 * 
	 * @param cursor
	 * @return
	 */
	public static Deck readDeck(Cursor cursor) {

		// A new deck each time; only findDeck stores it as the static deck (listings leave that alone).
		Deck deck = new Deck();
		// deckId
		deck.deckId = cursor.getLong(cursor.getColumnIndex("_id"));
		// name
		deck.deckName.append(cursor.getString(cursor
				.getColumnIndex("nm")));
		// description
		deck.description.append(cursor.getString(
				cursor.getColumnIndex("oms")).replaceAll("\\\\n", "\n"));
		// The description is the only deck field whose backslash-n pairs become newlines.
		if (AppUtils.isNullLiteral(deck.description))
			deck.description.setLength(0);
		// category
		deck.category.append(cursor.getString(cursor
				.getColumnIndex("ctg")));
		if (AppUtils.isNullLiteral(deck.category))
			deck.category.setLength(0);
		// icon
		deck.icon.append(cursor.getString(cursor
				.getColumnIndex("ico")));
		if (AppUtils.isNullLiteral(deck.icon))
			deck.icon.setLength(0);
		// cardCount
		deck.cardCount = cursor.getInt(cursor
				.getColumnIndex("aant"));
		// These are kept as stored text; Deck.deserialize turns them into arrays.
		deck.progressText.append(cursor.getString(cursor
				.getColumnIndex("voortg")));
		if (AppUtils.isNullLiteral(deck.progressText))
			deck.progressText.setLength(0);
		deck.settingsText.append(cursor.getString(cursor
				.getColumnIndex("kget")));
		if (AppUtils.isNullLiteral(deck.settingsText))
			deck.settingsText.setLength(0);
		// lastTestTime
		deck.lastTestTime = cursor.getInt(cursor.getColumnIndex("tn"));
		// nextDueTime
		deck.nextDueTime = cursor.getInt(cursor
				.getColumnIndex("dn"));
		return deck;
	}

	/**
	 * generates content values for a card.
	 * 
	 * @param deckId
	 *            ID of the deck the card belongs to.
	 * @return content values for <b>card</b>.
	 */
	public static ContentValues cardValues(long deckId,
			StringBuilder term, StringBuilder primaryJson,
			StringBuilder explanation, StringBuilder secondaryJson, int group,
			StringBuilder lastScores, int lastReviewTime, StringBuilder lastTests,
			int ease, int interval) {
		// construct values
		ContentValues cv = new ContentValues();
		// No "_id" is put, so an insert lets the database assign one and an update keeps the row's
		// id.
		cv.put("stpid", deckId);
		cv.put("term", term.toString());
		cv.put("topm", primaryJson.toString());
		cv.put("vrkl", explanation.toString());
		cv.put("vopm", secondaryJson.toString());
		cv.put("rgrp", group);
		cv.put("lsc", lastScores.toString());
		cv.put("lged", lastReviewTime);
		cv.put("ltst", lastTests.toString());
		cv.put("mlhd", ease);
		cv.put("dtt", interval);

		return cv;
	}

	/**
	 * constructs deck entry values from given arguments.
	 * 
	 * @return content values for <b>deck</b>.
	 */
	public static ContentValues deckValues(StringBuilder name,
			StringBuilder description, StringBuilder category,
			StringBuilder icon, int cardCount, StringBuilder progress,
			StringBuilder settingsText, int lastTestTime, int nextDueTime) {

		// The stored text and minute forms are written as they are, so a Deck's arrays and dates
		// reach the row only after Deck.serialize has run.
		ContentValues values = new ContentValues();
		values.put("nm", name.toString());
		values.put("oms", description.toString());
		values.put("ctg", category.toString());
		values.put("ico", icon.toString());
		values.put("aant", cardCount);
		values.put("voortg", progress.toString());
		values.put("kget", settingsText.toString());
		values.put("tn", lastTestTime);
		values.put("dn", nextDueTime);

		return values;
	}

	/**
	 * queries all cards of the given deck.
	 * 
	 * @param stapelId
	 *            ID of the deck.
	 * @param sort
	 *            sorting type; unknown values sort by term.
	 * 
	 */
	public static Cursor queryCardsByDeck(long stapelId, int sort) {

		// The returned cursor is also kept in the static cursor and stays open; the next query
		// replaces that reference.
		selection.setLength(0);
		selection.append("stpid = ?");

		String[] id = { Long.toString(stapelId) };

		// sort description
		sortOrder.setLength(0);
		String criterium = "term";
		// 0 sorts by term, 1 by group then lged (both descending), 2 by mlhd then dtt, and 3 by
		// lged descending. Any other value keeps "term".
		switch (sort) {
		case 0:
			criterium = "term";
			break;
		case 1:
			criterium = "rgrp DESC, lged DESC";
			break;
		case 2:
			criterium = "mlhd, dtt";
			break;
		case 3:
			criterium = "lged DESC";
			break;
		}
		sortOrder.append(criterium);
		// query database
		cursor = MnRpApplication.database.query("kaart", SharedHelpers.kaartColumns(),
				selection.toString(), id, null, null,
				sortOrder.toString());

		return cursor;
	}

	/**
	 * queries all cards of the given deck in the given group.
	 * 
	 * @param stapelId
	 *            id of term's deck.
	 * @param group
	 *            group the term is in.
	 */
	public static Cursor queryCardsByDeckAndGroup(long stapelId, int group) {

		selection.setLength(0);
		selection.append("stpid = ? AND rgrp = ?");

		String[] id = { Long.toString(stapelId), String.valueOf(group) };

		// no sort order
		sortOrder.setLength(0);
		cursor = MnRpApplication.database.query("kaart", SharedHelpers.kaartColumns(),
				selection.toString(), id, null, null,
				sortOrder.toString());
		return cursor;
	}

	/**
	 * creates a sorted query of all decks.
	 * 
	 * @param sort
	 *            sorting type; unknown values sort by name.
	 */
	public static Cursor queryDecks(int sort) {
		// configure
		String criterium = "nm";

		sortOrder.setLength(0);
		// 0 sorts by name, 1 by category and 2 by dn. Decks with no due date hold 52596000 and so
		// sort last. Other values keep "nm".
		switch (sort) {
		case 0: {
			criterium = "nm";
			break;
		}
		case 1: {
			criterium = "ctg";
			break;
		}
		case 2: {
			criterium = "dn";
			break;
		}
		}
		sortOrder.append(criterium);
		// query database
		cursor = MnRpApplication.database.query("stapel",
				SharedHelpers.stapelColumns(), null, null, null, null,
				sortOrder.toString());
		return cursor;
	}

	/**
	 * saves the given card object as a new row in the database.
	 */
	public static void insertCard(Flashcard card) {
		// make values
		long deckId = card.deckId;
		int group = card.group;
		int lastReviewTime = card.lastReviewTime;
		int ease = card.ease;
		int interval = card.interval;

		// card.cardId is not written. The database assigns a new row id, and the card object
		// takes it (a later save of the same card updates that row).
		ContentValues cv = FlashDb.cardValues(deckId, card.textBuffer,
				card.primaryJson, card.explanation, card.secondaryJson, group,
				card.lastScoresText, lastReviewTime, card.lastTestsText, ease, interval);
		// insert
		card.cardId = MnRpApplication.database.insert("kaart", null, cv);
	}

	/**
	 * overwrites the row of the given card in the database with this object.
	 * 
	 * @param inListMode
	 *            whether to update only the three text fields.
	 */
	public static void updateCard(Flashcard card,
			boolean inListMode) {
		// make query
		selection.setLength(0);
		// cardId holds the row's _id.
		selection.append("_id = ?");
		String[] id = { Long.toString(card.cardId) };

		ContentValues cv;
		// List mode writes only topm, vrkl and vopm; term, deck, group and the other columns keep
		// their stored values.
		if (inListMode) {
			StringBuilder primaryJson = card.primaryJson;
			// make values
			cv = new ContentValues();
			cv.put("topm", primaryJson.toString());
			cv.put("vrkl", card.explanation.toString());
			cv.put("vopm", card.secondaryJson.toString());

		} else {
			long deckId = card.deckId;
			int group = card.group;
			int lastReviewTime = card.lastReviewTime;
			// make values
			int ease = card.ease;
			int interval = card.interval;

			cv = FlashDb.cardValues(deckId, card.textBuffer,
					card.primaryJson, card.explanation, card.secondaryJson, group,
					card.lastScoresText, lastReviewTime, card.lastTestsText, ease,
					interval);
		}
		MnRpApplication.database.update("kaart", cv, selection
				.toString(), id);
	}

	/**
	 * overwrites the row of the given deck in the database with this object.
	 * 
	 * @param inCardMode
	 *            whether to update only the name, description, category, icon
	 *            and limits text.
	 */
	public static void updateDeck(Deck deck, boolean inCardMode) {
		ContentValues values;
		String[] id = { "" };
		// make query
		selection.setLength(0);
		selection.append("_id = ?");
		id[0] = Long.toString(deck.deckId);

		// Card mode leaves aant, voortg, tn and dn as stored in the row.
		if (inCardMode) {
			StringBuilder deckName = deck.deckName;
			// make values
			values = new ContentValues();
			values.put("nm", deckName.toString());
			values.put("oms", deck.description.toString());
			values.put("ctg", deck.category.toString());
			values.put("ico", deck.icon.toString());
			values.put("kget", deck.settingsText.toString());
		}
		else {

			StringBuilder deckName = deck.deckName;
			// make values
			values = FlashDb.deckValues(deckName, deck.description,
					deck.category, deck.icon, deck.cardCount, deck.progressText,
					deck.settingsText, deck.lastTestTime, deck.nextDueTime);
		}
		// update data to database
		MnRpApplication.database.update("stapel", values,
				selection.toString(), id);
	}
}
