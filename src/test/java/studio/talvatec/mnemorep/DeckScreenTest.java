package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.list.HistoryLoader;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Issue 8: the deck screen shows a deck, keeps its test settings and opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class DeckScreenTest {

    static AppDriver openDeck(AppDriver app, String name) {
        app.waitForText(name);
        app.tap(DeckListTest.row(app, name));
        app.waitFor("the deck screen of " + name, () -> app.view(R.id.stapel_word_view) != null
                && name.equals(DeckListTest.text(app, R.id.stapel_word_view)));
        return app;
    }

    static String kget(long id) {
        return android.database.DatabaseUtils.stringForQuery(MnRpApplication.database,
                "SELECT kget FROM stapel WHERE _id = ?", new String[] {Long.toString(id)});
    }

    @Test
    public void testSettingsAreSavedAndShownAgain() {
        long id = DeckListTest.insertDeck("Twaalf", "Talen", "🇳🇱", 12);
        AppDriver app = openDeck(StartTest.startOnDeckList(), "Twaalf");
        assertEquals("🇳🇱", DeckListTest.text(app, R.id.stapel_emoji_view));
        assertEquals("Talen", DeckListTest.text(app, R.id.stapel_notes_view));
        assertTrue(DeckListTest.text(app, R.id.stapel_count_view).contains("12"));
        assertEquals(View.VISIBLE, app.view(R.id.continue_button).getVisibility());

        SeekBar bar = app.view(R.id.stapel_testniveau_seekbar);
        bar.setProgress(60); // 5 + 60% of 45 = 32, rounded to 30; shown again as 100 * 25 / 45 = 55
        app.click(R.id.review_1_radiobutton);
        app.waitFor("kget saved", () -> kget(id).matches("30\\s*,\\s*0\\s*,\\s*1\\s*,.*"));

        app.back();
        openDeck(app, "Twaalf");
        assertEquals(55, ((SeekBar) app.view(R.id.stapel_testniveau_seekbar)).getProgress());
        assertTrue(DeckListTest.text(app, R.id.stapel_test_level_view).startsWith("30 "));
        assertTrue(((RadioButton) app.view(R.id.review_1_radiobutton)).isChecked());
    }

    @Test
    public void smallDecksHideTheTestOverdueDatesAreRedAndEachButtonOpensItsScreen() {
        long id = DeckListTest.insertDeck("Twaalf", "Talen", "🇳🇱", 12);
        long now = System.currentTimeMillis();
        MnRpApplication.database.execSQL("UPDATE stapel SET tn = ?, dn = ? WHERE _id = ?", new Object[] {
                app.util.AppUtils.dateToMinutes(new java.util.Date(now - 172800000L)),
                app.util.AppUtils.dateToMinutes(new java.util.Date(now - 86400000L)), id});
        DeckListTest.insertDeck("Klein", "Talen", "🐜", 3);
        AppDriver app = openDeck(StartTest.startOnDeckList(), "Klein");
        assertEquals(View.GONE, app.view(R.id.continue_button).getVisibility());
        assertEquals(View.GONE, app.view(R.id.review_layout).getVisibility());
        assertEquals(app.activity.getString(R.string.stapel_oningevuld_label),
                DeckListTest.text(app, R.id.laatsttest_view));
        app.back();

        openDeck(app, "Twaalf"); // tested two days ago, due yesterday: the next date in red
        android.text.Spanned dates = (android.text.Spanned) ((TextView) app.view(R.id.laatsttest_view)).getText();
        assertTrue(dates.toString(), dates.toString().contains(app.activity.getString(R.string.stapel_test_volgend_label)));
        assertEquals(app.activity.getColor(R.color.colorFout),
                dates.getSpans(0, dates.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        app.back();

        int[] buttons = {R.id.statistics_button, R.id.continue_button, R.id.endtestbutton, R.id.button_edit};
        int[] screens = {R.id.grafiekenFragment, R.id.vraagFragment, R.id.kaartenFragment, R.id.bijwerkenStapelFragment};
        for (int i = 0; i < buttons.length; i++) {
            openDeck(app, "Twaalf");
            app.click(buttons[i]);
            int screen = screens[i];
            app.waitFor("screen " + i, () -> app.activity.navController.getCurrentDestination().id == screen);
            app.activity.navController.popBackStack(R.id.navBeginnen, false, false);
            app.idle();
        }
    }

    @Test
    public void leavingARunningQuizAsksToStopOrGoOn() {
        DeckListTest.insertDeck("Twaalf", "Talen", "🇳🇱", 12);
        AppDriver app = openDeck(StartTest.startOnDeckList(), "Twaalf");
        app.click(R.id.continue_button);
        app.waitFor("the first question", () -> app.activity.settingsViewModel.quizInProgress);
        Object question = HistoryLoader.sessionCards.get(HistoryLoader.lastIndex + 1);

        app.back(); // the quiz still runs: the deck screen asks
        app.clickText("No");
        app.waitFor("the quiz again", () -> app.activity.navController.getCurrentDestination().id == R.id.vraagFragment);
        assertSame("the same quiz goes on", question, HistoryLoader.sessionCards.get(HistoryLoader.lastIndex + 1));

        app.back();
        app.clickText("Yes");
        app.waitFor("the result", () -> app.activity.navController.getCurrentDestination().id == R.id.resultaatFragment);
        assertFalse(app.activity.settingsViewModel.quizInProgress);
        app.back();
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_word_view) != null);
        assertNull("no question once stopped", app.findText("No"));
    }

    /** Saving the test level gave this deck's id to the deck held in memory (the bundled one), so back on this screen its count showed. */
    @Test
    public void aTestLevelChangeKeepsTheCardCountShown() {
        DeckListTest.insertDeck("Twaalf", "Talen", "🇳🇱", 12);
        AppDriver app = openDeck(StartTest.startOnDeckList(), "Twaalf");
        ((SeekBar) app.view(R.id.stapel_testniveau_seekbar)).setProgress(60);
        app.click(R.id.endtestbutton);
        app.waitFor("the card list", () -> app.view(R.id.listRecyclerView) != null);
        app.back();
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_count_view) != null);
        assertTrue(DeckListTest.text(app, R.id.stapel_count_view), DeckListTest.text(app, R.id.stapel_count_view).contains("12"));
    }
}
