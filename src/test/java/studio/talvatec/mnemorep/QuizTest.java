package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;
import app.flashcard.db.Track;
import app.list.HistoryLoader;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import loader.StudyLoader;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Issues 14-16: the quiz, its results and the charts of a deck's sessions. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static final int[] CARDS = {R.id.fragment_test_card_1, R.id.fragment_test_card_2, R.id.fragment_test_card_3, R.id.fragment_test_card_4};
    static final int[] TITLES = {R.id.fragment_test_card_1_correct_txt, R.id.fragment_test_card_2_correct_txt,
            R.id.fragment_test_card_3_correct_txt, R.id.fragment_test_card_4_correct_txt};

    /** A deck "Lands" in four-choice mode, batch ten: cards "Land i" / "Capital i", each with three wrong answers. */
    static long insertQuizDeck(int newCards, int dueCards) {
        Deck d = new Deck();
        d.deckName.append("Lands");
        d.icon.append("🗺");
        d.cardCount = newCards + dueCards;
        d.settings[0] = 10;
        d.serialize();
        long id = MnRpApplication.database.insert("stapel", null, FlashDb.deckValues(d.deckName, d.description,
                d.category, d.icon, d.cardCount, d.progressText, d.settingsText, d.lastTestTime, d.nextDueTime));
        for (int i = 0; i < newCards + dueCards; i++) {
            Flashcard card = new Flashcard();
            card.load(true);
            card.deckId = id;
            card.textBuffer.append("Land " + i);
            card.explanation.append("Capital " + i);
            for (int w = 1; w <= 3; w++) {
                Track t = new Track();
                t.name = "w" + w;
                t.text = "Wrong " + i + "." + w;
                card.secondaryData.tracks.add(t);
            }
            if (i >= newCards) { // reviewed three days ago with a one-day interval: due
                card.group = 3;
                card.interval = 100;
                card.ease = 250;
                card.lastReviewDate = new Date(System.currentTimeMillis() - 3 * 86400000L);
            }
            card.prepareForSave();
            FlashDb.insertCard(card);
        }
        return id;
    }

    /** Opens the deck from the list and starts its test with the deck screen's button. */
    static void startQuiz(AppDriver app, String deck) {
        app.waitForText(deck);
        app.tap(DeckListTest.row(app, deck));
        app.waitFor("the deck screen", () -> app.view(R.id.continue_button) != null);
        app.click(R.id.continue_button);
    }

    /** Answers ten four-choice questions by tapping a card, a wrong one where wrong[q]. */
    static void answerAll(AppDriver app, boolean[] wrong) {
        for (int q = 0; q < 10; q++) {
            String progress = "Question " + (q + 1) + " of 10";
            app.waitFor(progress, () -> app.findText(progress) != null && app.view(TITLES[0]).isShown());
            if (q == 4) { // the app goes to the background and comes back: the same question stays
                String land = ((TextView) app.view(R.id.claroulet)).getText().toString();
                app.controller.pause().stop().start().resume();
                app.idle();
                assertNotNull(app.texts().toString(), app.findText(progress));
                assertEquals(land, ((TextView) app.view(R.id.claroulet)).getText().toString());
            }
            boolean tapped = false;
            for (int i = 0; i < 4 && !tapped; i++) {
                TextView t = app.view(TITLES[i]);
                if (t.isShown() && t.getText().toString().startsWith("Capital") != wrong[q]) {
                    app.view(CARDS[i]).performClick();
                    tapped = true;
                }
            }
            assertTrue("no choice on " + app.texts(), tapped);
        }
        app.waitFor("the results", () -> app.findText("Back to deck") != null && app.texts().toString().contains("Average:"));
    }

    static String row(String sql, String... args) {
        try (Cursor c = MnRpApplication.database.rawQuery(sql, args)) {
            StringBuilder out = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                out.append(c.isLast() ? "" : "|");
            }
            return out.toString();
        }
    }

    @Test
    public void fourChoiceQuizScoresTenCardsAndStudyAgainBuildsANewSession() {
        long deck = insertQuizDeck(10, 0);
        AppDriver app = StartTest.startOnDeckList();
        startQuiz(app, "Lands");
        answerAll(app, new boolean[10]);
        assertTrue(app.texts().toString(), app.texts().contains("Average: 100%"));
        assertEquals("10 100", row("SELECT aant, gem FROM dagboek WHERE stpid = ?", Long.toString(deck)));
        assertEquals("10", row("SELECT count(*) FROM kaart WHERE stpid = ? AND lsc = '100' AND rgrp = 1", Long.toString(deck)));

        app.click(R.id.studyAgainButton);
        app.waitForText("Question 1 of 10");
        assertEquals(10, HistoryLoader.sessionCards.size());
    }

    @Test
    public void resultsListWeakCardsStoreOnceAndReturnShowsTheNewDates() {
        long deck = insertQuizDeck(10, 0);
        String id = Long.toString(deck);
        AppDriver app = StartTest.startOnDeckList();
        startQuiz(app, "Lands");
        boolean[] wrong = new boolean[10];
        wrong[0] = wrong[3] = wrong[6] = wrong[9] = true;
        answerAll(app, wrong);

        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("To practise: 4 cards") && texts.contains("Average: 60%")
                && texts.contains("Result: 60% good  40% poor  Total: 10 cards"));
        assertEquals(4, texts.stream().filter(t -> t.startsWith("Land ")).count());
        app.controller.pause().stop().start().resume(); // leaving and coming back stores nothing more
        app.idle();
        assertEquals("10 60", row("SELECT aant, gem FROM dagboek WHERE stpid = ?", id));
        assertEquals("1 100 6|3 0 4", row("SELECT rgrp, lsc, count(*) FROM kaart WHERE stpid = ? AND dtt > 0 AND lged > 0 GROUP BY rgrp, lsc", id));
        assertEquals("10 0,60,0,40 1", row("SELECT aant, voortg, tn > 0 AND dn > tn FROM stapel WHERE _id = ?", id));

        app.click(R.id.returnButton);
        app.waitFor("the deck screen", () -> app.view(R.id.laatsttest_view) != null);
        String dates = ((TextView) app.view(R.id.laatsttest_view)).getText().toString();
        assertTrue(dates, dates.startsWith("Last test: " + new SimpleDateFormat("dd MMM yyyy").format(new Date())));
        assertTrue(dates, dates.contains("Next test: "));
        assertNotNull(app.texts().toString(), app.findText("Progress:  60% beginner  40% advanced  "));
    }

    /** HistoryLoader: the due cards come first and new cards fill the rest of the batch. */
    @Test
    public void sessionTakesDueCardsAndFillsTheBatchWithNewOnes() {
        long deck = insertQuizDeck(20, 3);
        new BackgroundTask(new StudyLoader(10, 0, deck), 5).run();
        assertEquals(10, HistoryLoader.sessionCards.size());
        assertEquals(3, HistoryLoader.sessionCards.stream().filter(c -> ((Flashcard) c).group == 3).count());
        assertEquals(10, HistoryLoader.sessionCards.stream().map(c -> ((Flashcard) c).cardId).distinct().count());
    }

    @Test
    public void chartsHoldTheSessionsOfTheRangeAndReloadForAllTime() {
        AppDriver app = StartTest.startOnDeckList();
        long deck = MnRpApplication.database.compileStatement("SELECT _id FROM stapel WHERE nm = 'Capitals of Europe'").simpleQueryForLong();
        app.tap(DeckListTest.row(app, "Capitals of Europe"));
        app.waitFor("the deck screen", () -> app.view(R.id.statistics_button) != null);
        app.click(R.id.statistics_button);
        app.waitFor("the charts", () -> app.view(R.id.line_chart_primary) != null);
        LineChart empty = app.view(R.id.line_chart_primary);
        assertTrue(empty.isEmpty());
        assertEquals("No data yet", empty.getNoDataText());
        app.back();

        int now = AppUtils.dateToMinutes(new Date());
        int[] daysAgo = {1, 4, 9, 60};
        for (int d : daysAgo) {
            ContentValues v = new ContentValues();
            v.put("stpid", deck);
            v.put("tmom", now - d * 1440);
            v.put("kget", "5,0,0,0,0,1,1,5,10,1,1");
            v.put("aant", 5);
            v.put("gem", 50 + d);
            v.put("td", 120);
            v.put("tvrsch", 0);
            MnRpApplication.database.insert("dagboek", null, v);
        }
        app.waitFor("the deck screen", () -> app.view(R.id.statistics_button) != null);
        app.click(R.id.statistics_button);
        app.waitFor("three sessions", () -> {
            LineChart c = app.view(R.id.line_chart_primary);
            return c != null && !c.isEmpty() && c.getData().getDataSets().get(0).getEntryCount() == 3;
        });
        BarChart cards = app.view(R.id.bar_chart_secondary);
        assertEquals(15f, (float) cards.getData().getDataSets().get(0).entries.stream().mapToDouble(e -> e.getY()).sum(), 0.01f);
        assertEquals("Cards tested per day", cards.getData().getDataSets().get(0).getLabel());
        assertEquals(24, ((BarChart) app.view(R.id.bar_chart_tertiary)).getData().getEntryCount());

        app.click(R.id.radio_third);
        app.waitFor("all four sessions", () -> ((LineChart) app.view(R.id.line_chart_primary)).getData().getDataSets().get(0).getEntryCount() == 4);
        assertEquals("Cards tested per week", ((BarChart) app.view(R.id.bar_chart_secondary)).getData().getDataSets().get(0).getLabel());
    }

    @Test
    public void aSingleWeekOfSessionsStillHasABarOfSomeWidth() {
        AppDriver app = StartTest.startOnDeckList();
        ContentValues v = new ContentValues();
        v.put("stpid", MnRpApplication.database.compileStatement("SELECT _id FROM stapel WHERE nm = 'Capitals of Europe'").simpleQueryForLong());
        v.put("tmom", AppUtils.dateToMinutes(new Date()) - 60);
        v.put("kget", "5,0,0,0,0,1,1,5,10,1,1");
        v.put("aant", 5);
        v.put("gem", 60);
        v.put("td", 120);
        v.put("tvrsch", 0);
        MnRpApplication.database.insert("dagboek", null, v);
        app.tap(DeckListTest.row(app, "Capitals of Europe"));
        app.waitFor("the deck screen", () -> app.view(R.id.statistics_button) != null);
        app.click(R.id.statistics_button);
        app.waitFor("the bars", () -> app.view(R.id.bar_chart_secondary) != null && !((BarChart) app.view(R.id.bar_chart_secondary)).isEmpty());
        app.click(R.id.radio_third); // all time starts at the first session's week: one bar
        app.waitFor("one week", () -> ((BarChart) app.view(R.id.bar_chart_secondary)).getData().getDataSets().get(0).getEntryCount() == 1);
        for (int id : new int[] {R.id.bar_chart_primary, R.id.bar_chart_secondary}) {
            assertTrue(((chartdata.BarChartData) ((BarChart) app.view(id)).getData()).barWidth > 0);
        }
    }
}
