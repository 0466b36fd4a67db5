package app.list;

import android.database.Cursor;

import app.flashcard.db.Flashcard;
import app.flashcard.db.FlashDb;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public abstract class HistoryLoader {
    public static Cursor cursor;
    public static Flashcard current;
    public static int cardCount;
    public static int newCardCount;
    public static int sessionSize;
    public static int batchSize;
    public static int mode;
    public static int newCardsToLoad;
    public static Date loadDate;
    public static final ArrayList rankedEntries = new ArrayList<>();
    public static final ArrayList loaded = new ArrayList<>();
    public static boolean busy = false;
    public static boolean done = false;
    public static final ArrayList sessionCards = new ArrayList<>();
    public static int reviewSlots = 0;
    public static int lastIndex = -1;

    /**
     * Appends up to count cards, starting at the first row, to loaded, which is not cleared here;
     * cards already in loaded (task 5's ranked cards) are skipped. Reads the cursor that
     * loadEntries opened.
     */
    public static void loadRecent(int count) {
        if (cursor.getCount() <= 0) {
            return;
        }
        cursor.moveToFirst();
        int loadedCount = 0;
        while (!cursor.isAfterLast()) {
            if (loadedCount >= count) {
                return;
            }
            current = FlashDb.readCard(cursor);
            cursor.moveToNext();
            if (loaded.stream().anyMatch(c -> ((Flashcard) c).cardId == current.cardId)) {
                continue;
            }
            current.load(true);
            loadedCount++;
            loaded.add(current);
        }
    }

    public static void loadEntries(int wanted, long deckId, boolean grouped) {
        // Returns before any query, so no cursor is opened.
        if (wanted < 1) {
            return;
        }
        if (grouped) {
            cursor = FlashDb.queryCardsByDeckAndGroup(deckId, 0);
        } else {
            cursor = FlashDb.queryCardsByDeck(deckId, 3);
        }
        int available = cursor.getCount();
        if (available < 1) {
            cursor.close();
            return;
        }
        // Random sampling needs wanted at most 70% of available and at least 5 rows left over.
        // With 100 rows, 70 wanted is sampled and 71 reads the first 71. With 10 rows, 6 wanted
        // reads the first 6, since only 4 remain.
        if (available <= wanted) {
            loadRecent(available);
        } else if (!(wanted > available * 0.7) && available - wanted >= 5) {
            // picks random rows, skipping cards whose start time is already loaded
            // Only cards added here count toward wanted (BackgroundTask may have put review cards
            // into loaded first); the start times of all loaded cards are skipped.
            int added = 0;
            outer:
            while (added < wanted) {
                cursor.moveToPosition(AppUtils.randomInt(available - 1));
                current = FlashDb.readCard(cursor);
                long startTime = current.cardId;
                int size = loaded.size();
                for (int i = 0; i < size; i++) {
                    if (((Flashcard) loaded.get(i)).cardId == startTime) {
                        continue outer;
                    }
                }
                current.load(true);
                loaded.add(current);
                added++;
            }
        } else {
            loadRecent(wanted);
        }
        cursor.close();
    }
}
