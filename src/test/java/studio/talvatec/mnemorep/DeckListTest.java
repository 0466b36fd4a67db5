package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Issue 7: the deck list shows, opens and deletes decks. */
@RunWith(RobolectricTestRunner.class)
public class DeckListTest {

    /** Inserts a deck with the given number of cards, as an import would leave it. */
    static long insertDeck(String name, String category, String icon, int cards) {
        Deck d = new Deck();
        d.deckName.append(name);
        d.icon.append(icon);
        d.category.append(category);
        d.cardCount = cards;
        d.serialize();
        long id = MnRpApplication.database.insert("stapel", null, FlashDb.deckValues(d.deckName, d.description,
                d.category, d.icon, d.cardCount, d.progressText, d.settingsText, d.lastTestTime, d.nextDueTime));
        for (int i = 0; i < cards; i++) {
            Flashcard card = new Flashcard();
            card.load(true);
            card.deckId = id;
            card.textBuffer.append("word " + i);
            card.explanation.append("answer " + i);
            card.prepareForSave();
            FlashDb.insertCard(card);
        }
        return id;
    }

    static long count(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(MnRpApplication.database, table, where, args);
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** The row of the list that shows this deck name. */
    static View row(AppDriver app, String name) {
        TextView t = app.findText(name);
        assertNotNull("no row " + name + " on " + app.texts(), t);
        View row = (View) t.getParent().getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        list.scrollToPosition(list.getChildAdapterPosition(row));
        app.idle();
        return row;
    }

    @Test
    public void opensOneDeckAndDeletesTheOtherBySwipe() {
        long frans = insertDeck("Frans", "Talen", "🇫🇷", 3);
        AppDriver app = StartTest.startOnDeckList();
        app.waitForText("Frans");
        long capitals = MnRpApplication.database.compileStatement("SELECT _id FROM stapel WHERE nm = 'Capitals of Europe'").simpleQueryForLong();

        app.tap(row(app, "Frans"));
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_word_view) != null);
        assertEquals("Frans", text(app, R.id.stapel_word_view));
        app.back();
        app.waitForText("Capitals of Europe");

        app.swipe(row(app, "Capitals of Europe"));
        app.waitForText("Yes");
        assertNotNull("the question shows as the title", app.findText("Delete this deck: Capitals of Europe"));
        app.clickText("Yes");
        app.waitFor("the deck deleted", () -> count("stapel", "_id = ?", Long.toString(capitals)) == 0);
        assertEquals(0, count("kaart", "stpid = ?", Long.toString(capitals)));
        assertEquals(3, count("kaart", "stpid = ?", Long.toString(frans)));
        app.waitFor("one row", () -> app.findText("Capitals of Europe") == null);
        assertNotNull(app.findText("Frans"));
    }

    @Test
    public void sortsByCategoryNoKeepsTheDeckAndTheLastDeleteShowsTheEmptyText() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(MnRpApplication.appContext).edit()
                .putInt("mnrp_stapels_volgorde", 1).commit();
        insertDeck("Zebra", "Animals", "🦓", 0);
        AppDriver app = StartTest.startOnDeckList();
        app.waitForText("Zebra");
        assertTrue("by category: Animals above Geography", row(app, "Zebra").getTop() < row(app, "Capitals of Europe").getTop());
        View empty = app.view(R.id.empty_view);
        assertEquals(View.GONE, empty.getVisibility());

        app.swipe(row(app, "Zebra"));
        app.clickText("No");
        app.waitForText("Zebra");
        assertEquals(2, count("stapel", null));

        for (String name : new String[] {"Zebra", "Capitals of Europe"}) {
            app.swipe(row(app, name));
            app.clickText("Yes");
            app.waitFor(name + " deleted", () -> count("stapel", "nm = ?", name) == 0);
        }
        assertEquals(0, count("kaart", null));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.activity.getString(R.string.NoItemsFound), text(app, R.id.empty_view));
    }

    /** A delete reloads the list into a new adapter; the next swipe told the old one, so the row stayed while the question showed. */
    @Test
    public void aSwipeAfterADeleteTakesTheRowAwayWhileAsking() {
        insertDeck("Frans", "Talen", "🇫🇷", 0);
        AppDriver app = StartTest.startOnDeckList();
        app.swipe(row(app, "Frans"));
        app.clickText("Yes");
        app.waitFor("Frans deleted", () -> count("stapel", "nm = ?", "Frans") == 0);
        app.swipe(row(app, "Capitals of Europe"));
        app.waitForText("No");
        assertNull(app.findText("Capitals of Europe"));
        app.clickText("No");
        app.waitForText("Capitals of Europe");
    }
}
