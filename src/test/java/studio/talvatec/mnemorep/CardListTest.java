/*
 * Tests the card list of one deck. openCardList inserts the three-card deck "Frans", opens it from
 * the deck list and goes to its card list through endtestbutton. rows counts the adapter's items.
 * search types into the SearchView, and cards counts stored cards with a term. The tests swipe
 * rows away, use the Undo action, and check that the list, the adapter and the kaart table agree.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card list of a deck shows, searches, flips and deletes cards, with undo. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    /** Opens the deck "Frans" (cards "word 0".."word 2", answers "answer 0".."answer 2") and its card list. */
    static AppDriver openCardList() {
        // The deck is inserted before the app starts, so the first load of the deck list already
        // holds it.
        DeckListTest.insertDeck("Frans", "Talen", ":fr:", 3);
        AppDriver app = StartTest.startOnDeckList();
        app.waitForText("Frans");
        app.tap(DeckListTest.row(app, "Frans"));
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_word_view) != null);
        app.click(R.id.endtestbutton);
        app.waitForText("word 2");
        return app;
    }

    static int rows(AppDriver app) {
        // Counts the adapter's items, not the views on screen, so rows scrolled out of view still
        // count.
        return ((RecyclerView) app.view(R.id.listRecyclerView)).getAdapter().getItemCount();
    }

    static void search(AppDriver app, String query) {
        ((SearchView) app.view(R.id.searchView)).searchSrcText.setText(query);
        app.idle();
    }

    static long cards(String term) {
        // Counts rows of kaart whose term matches exactly.
        return DeckListTest.count("kaart", "term = ?", term);
    }

    @Test
    public void listsSearchesAndDeletesWithUndo() {
        AppDriver app = openCardList();
        assertEquals(3, rows(app));
        assertNotNull("the row shows the answer", app.findText("answer 1"));

        search(app, "word 2");
        assertEquals(1, rows(app));
        assertNull(app.findText("word 1"));
        search(app, "");
        assertEquals(3, rows(app));

        // A swipe deletes the card at once without asking, and offers Undo.
        app.swipe(app.findText("word 1"));
        app.waitFor("the card deleted", () -> cards("word 1") == 0);
        assertEquals(2, rows(app));
        // clickText climbs from the "Undo" label to its clickable action.
        app.clickText("Undo");
        app.waitFor("the card back", () -> cards("word 1") == 1);
        app.waitForText("word 1");
        assertEquals(3, rows(app));
    }

    /** A tap in a filtered list selects the card shown in that row (CardViewHolder read the full list); the search stays after editing. */
    @Test
    public void tapInSearchResultEditsThatCard() {
        AppDriver app = openCardList();
        search(app, "word 2");
        // With the filter on, the only row is "word 2"; tapping its answer selects that card.
        app.tap(app.findText("answer 2"));
        app.click(R.id.fab_back);
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        assertEquals("word 2", ((EditText) app.view(R.id.kaartName)).getText().toString());
        app.back();
        app.waitFor("the card list", () -> app.view(R.id.listRecyclerView) != null);
        // The list may reload on return, so the test waits until the filter has been applied
        // again.
        app.waitFor("the search kept", () -> rows(app) == 1);
        assertEquals("word 2", ((SearchView) app.view(R.id.searchView)).getQuery().toString());
    }

    /** After an undo the list gets a new adapter; a swipe then told the old one, so the deleted row stayed on screen. */
    @Test
    public void aSwipeAfterAnUndoRemovesTheRowShown() {
        AppDriver app = openCardList();
        app.swipe(app.findText("word 1"));
        app.waitFor("the card deleted", () -> cards("word 1") == 0);
        app.clickText("Undo");
        app.waitFor("the card back", () -> cards("word 1") == 1);
        app.waitForText("word 1");
        // The second swipe comes after the undo has rebuilt the list.
        app.swipe(app.findText("word 2"));
        app.waitFor("the second card deleted", () -> cards("word 2") == 0);
        assertEquals(2, rows(app));
        assertNull(app.findText("word 2"));
        assertNotNull(app.findText("word 1"));
    }
}
