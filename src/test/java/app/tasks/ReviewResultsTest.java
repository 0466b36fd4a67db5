/*
 * Drives the review flow end to end under Robolectric: card() inserts cards with a group,
 * interval, ease, age and score history, session() runs task 5 with a StudyLoader to fill
 * HistoryLoader.sessionCards, answer() gives every session card a score and runs task 11 with a
 * SaveResultsTask, and row() and value() read the stored kaart, stapel and dagboek rows back. The
 * order matters: answer only marks the cards that the last session() call put in sessionCards.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;
import app.list.ReviewSession;
import app.list.HistoryLoader;
import app.util.AppUtils;
import loader.StudyLoader;
import app.jobs.SaveResultsTask;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Tasks 5 and 11 as the quiz drives them: task 5 builds the session, the answers mark it, task 11 stores it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewResultsTest {

    /**
     * A deck row with default settings; returns its row id.
     */
    static long deck() {
        Deck d = new Deck();
        d.serialize();
        return MnRpApplication.database.insert("stapel", null, FlashDb.deckValues(d.deckName, d.description,
                d.category, d.icon, d.cardCount, d.progressText, d.settingsText, d.lastTestTime, d.nextDueTime));
    }

    /** A card last reviewed daysAgo, with group, interval (1/100 day), ease and earlier scores (newest first). */
    static void card(long deck, String term, int group, int interval, int ease, int daysAgo, Integer... scores) {
        Flashcard c = new Flashcard();
        c.load(true);
        c.deckId = deck;
        c.textBuffer.append(term);
        c.group = group;
        c.interval = interval;
        c.ease = ease;
        // Group-0 cards have no review date; others are set daysAgo × 1440 minutes before now.
        c.lastReviewDate = group == 0 ? null : AppUtils.minutesToDate(AppUtils.dateToMinutes(new Date()) - daysAgo * 1440);
        c.scoreHistory.addAll(Arrays.asList(scores));
        c.prepareForSave();
        FlashDb.insertCard(c);
    }

    static String session(long deck, int batch, int mode) {
        new BackgroundTask(new StudyLoader(batch, mode, deck), 5).run();
        // Terms are sorted so the check does not depend on draw order.
        return ((List<?>) HistoryLoader.sessionCards).stream().map(c -> ((Flashcard) c).textBuffer.toString()).sorted().collect(Collectors.joining());
    }

    /** Answers the whole session as VraagFragment marks it (card "cN" scores scores[N]) and stores it. */
    static void answer(long deck, int... scores) {
        for (Object o : HistoryLoader.sessionCards) {
            Flashcard c = (Flashcard) o;
            c.selected = true;
            // Term cN takes scores[N], so scores must cover every index drawn.
            c.score = scores[Integer.parseInt(c.textBuffer.substring(1))];
            c.sessionSetting = 7;
        }
        new BackgroundTask(new SaveResultsTask(60, 1, deck), 11).run();
    }

    static String[] row(String sql, Object... args) {
        try (Cursor c = MnRpApplication.database.rawQuery(sql, Arrays.stream(args).map(String::valueOf).toArray(String[]::new))) {
            // Only the first row is read, each column as a string.
            c.moveToFirst();
            String[] out = new String[c.getColumnCount()];
            for (int i = 0; i < out.length; i++) {
                out[i] = c.getString(i);
            }
            return out;
        }
    }

    static int value(String sql, Object... args) {
        return Integer.parseInt(row(sql, args)[0]);
    }

    @Test
    public void scoresSetIntervalEaseAndGroupPerBandDelayAndHistory() {
        long deck = deck();
        for (int i = 0; i < 4; i++) {
            card(deck, "c" + i, 0, 0, 0, 0);
        }
        card(deck, "c4", 1, 300, 250, 3, 30);               // on time
        card(deck, "c5", 2, 800, 250, 8, 80, 80);           // on time
        card(deck, "c6", 3, 300, 130, 3);                   // on time
        card(deck, "c7", 1, 1000, 250, 2, 90, 90, 90);      // 8 days early
        Integer[] full = new Integer[25];
        Arrays.fill(full, 90);
        full[24] = 11;
        // Twenty-five 90s save the oldest, 11, which the new score should push out.
        card(deck, "c8", 1, 1000, 250, 8, full);            // 2 days early: under a quarter of the interval counts as on time
        card(deck, "c9", 2, 200, 200, 6, 50, 50);           // 4 days late
        card(deck, "c10", 1, 70000, 250, 700);              // on time
        // Batch 11 in mode 1 draws all eleven cards.
        session(deck, 11, 1);
        answer(deck, 10, 50, 75, 76, 100, 0, 20, 100, 40, 60, 90);

        // group, lowest and highest interval, ease
        int[][] expected = {{3, 100, 100, 150}, {2, 200, 200, 200}, {1, 250, 250, 250}, {1, 300, 300, 250}, // new: by band; 75 is band 2, group 1
                {2, 700, 800, 265},   // 300 * 250%, spread 100; weighted 100 * .61 + 30 * .39 = 72: group 2
                {3, 400, 400, 190},   // poor: halved, ease halfway to 130; weighted 31
                {3, 200, 200, 130},   // halved to 150, clamped to 200
                {1, 1100, 1100, 250}, // too early: interval kept, then the one-day minimum
                {2, 1125, 1275, 235}, // 1000 * 120%, spread 150; weighted 59
                {2, 750, 850, 200},   // late: (200 + 400 / 2) * 200%, spread 100
                {1, 73000, 73000, 265}};
        // Group and ease must match exactly; the interval may fall anywhere in its spread.
        for (int i = 0; i < expected.length; i++) {
            String[] got = row("SELECT rgrp, dtt, mlhd FROM kaart WHERE term = ?", "c" + i);
            int interval = Integer.parseInt(got[1]);
            assertEquals("c" + i, expected[i][0] + " " + expected[i][3], got[0] + " " + got[2]);
            assertTrue("c" + i + " interval " + interval, interval >= expected[i][1] && interval <= expected[i][2]);
        }
        // The new score 40 goes first and the oldest, 11, drops off, so the history stays at 25.
        String lsc = row("SELECT lsc FROM kaart WHERE term = 'c8'")[0];
        assertTrue(lsc, lsc.startsWith("40,90,") && !lsc.endsWith(",11") && lsc.split(",").length == 25);

        // The deck: group shares 4, 4, 3 of 11 (the remainder goes to the first largest), settings, next date from the mean interval.
        String[] d = row("SELECT aant, voortg, kget, tn, dn FROM stapel WHERE _id = ?", deck);
        // Groups end as 0, 4, 4 and 3 cards: 36, 36 and 27 sum to 99, so the spare point goes to
        // group 1, giving 37.
        assertEquals("11 0,37,36,27 11,1,7,0,1,1,1,5,50,1,1", d[0] + " " + d[1] + " " + d[2]);
        int tn = Integer.parseInt(d[3]);
        // dn is tn plus the mean interval, in 1/100 day, turned into minutes by × 1440 / 100.
        assertEquals(tn + value("SELECT sum(dtt) / 11 FROM kaart WHERE stpid = ?", deck) * 1440 / 100, Integer.parseInt(d[4]));
        // The log and the results: average 621 / 11, raw-score tally 5/2/4 of 11, five scores below 60.
        assertArrayEquals(new String[]{"11", "56", "60", d[3]}, row("SELECT aant, gem, tvrsch, tmom FROM dagboek WHERE stpid = ?", deck));
        // 5, 2 and 4 of 11 are 45, 18 and 36, summing to 99; the spare point lifts the first
        // largest to 46.
        assertArrayEquals(new int[]{0, 46, 18, 36}, ReviewSession.groupTally);
        assertEquals(5, ReviewSession.weakCards.size());
    }

    @Test
    public void newCardsBeyondTheBatchSetTheNextTestTwoDaysOn() {
        long deck = deck();
        for (int i = 0; i < 12; i++) {
            card(deck, "c" + i, 0, 0, 0, 0);
        }
        session(deck, 5, 1);
        // Twelve zero scores cover every term index.
        answer(deck, new int[12]);
        String[] d = row("SELECT tn, dn, voortg FROM stapel WHERE _id = ?", deck);
        int days = Integer.parseInt(d[1]) - Integer.parseInt(d[0]);
        // Two days is 2880 minutes; an hour either way is accepted.
        assertTrue(days + " minutes", Math.abs(days - 2880) <= 60);
        // Seven of 12 cards stay new (58) and the five answered land in group 3 (41); the spare
        // point goes to the first, giving 59.
        assertEquals("59,0,0,41", d[2]);
    }

    /** With up to three new cards, they come once, and due cards fill only the rest of the batch. */
    @Test
    public void sessionHoldsEachCardOnceAndNoMoreThanTheBatch() {
        long deck = deck();
        card(deck, "c0", 1, 100, 250, 3);
        card(deck, "c1", 2, 100, 250, 4);
        card(deck, "c2", 0, 0, 0, 0);
        card(deck, "c3", 0, 0, 0, 0);
        assertEquals("c0c1c2c3", session(deck, 5, 0)); // a deck smaller than the batch: no card twice
        // c4 to c7 were reviewed 5, 4, 3 and 2 days ago with a one-day interval, so they are 4, 3,
        // 2 and 1 days overdue; c0 and c1 are 2 and 3 days overdue.
        for (int i = 4; i < 8; i++) {
            card(deck, "c" + i, 3, 100, 250, 9 - i);
        }
        assertEquals("c1c2c3c4c5", session(deck, 5, 0)); // the two new cards and the three most overdue (4, 3, 3 days)
    }
}
