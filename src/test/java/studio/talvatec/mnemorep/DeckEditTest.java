/*
 * Tests the deck editor, opened from the deck list through stackEditFab or from the deck screen
 * through button_edit. Fields are filled with type. enter sends the Enter key, and some fields
 * save on that without a button press. Saving goes through saveButton1. Results are read back from
 * the stapel table with column, and refusals are read from every toast shown, collected by toasts.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Add and edit a deck, and pick its category. */
@RunWith(RobolectricTestRunner.class)
public class DeckEditTest {

    static void type(AppDriver app, int id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    static void enter(AppDriver app, int id) {
        // Only the key-down of Enter is sent; the editor reacts to that alone.
        app.view(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.idle();
    }

    static AppDriver openEditor(AppDriver app) {
        app.click(R.id.stackEditFab);
        app.waitFor("the deck editor", () -> app.view(R.id.titleInput) != null);
        return app;
    }

    static String column(String column, String name) {
        // stringForQuery throws when no row matches, so asking about a deck that does not exist
        // fails the test there.
        return android.database.DatabaseUtils.stringForQuery(MnRpApplication.database,
                "SELECT " + column + " FROM stapel WHERE nm = ?", new String[] {name});
    }

    /** The errors shown in toasts since the test began. */
    static String toasts() {
        StringBuilder out = new StringBuilder();
        // getShownToasts lists every toast since the start of the test, not just the latest.
        // Joining them with '|' lets one contains check find each message.
        for (Toast t : org.robolectric.Shadows.shadowOf(MnRpApplication.instance).getShownToasts()) {
            out.append(((TextView) t.getView().findViewById(R.id.toast_error)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void addsADeckRefusesItsNameTwiceAndEditsIt() {
        AppDriver app = openEditor(StartTest.startOnDeckList());
        type(app, R.id.titleInput, "Frans");
        type(app, R.id.descriptionInput, "Woorden");
        type(app, R.id.emojiInput, "🇫🇷");
        type(app, R.id.detailInput, "Talen");
        app.click(R.id.saveButton1);
        app.waitForText("Frans");
        // Joining icon, category and description lets one assertion check all three columns.
        assertEquals("🇫🇷|Talen|Woorden", column("ico", "Frans") + "|" + column("ctg", "Frans") + "|" + column("oms", "Frans"));

        openEditor(app);
        // A second deck named "Frans" is refused with name_taken, and the table keeps a single row
        // with that name.
        type(app, R.id.titleInput, "Frans");
        type(app, R.id.detailInput, "Talen");
        app.click(R.id.saveButton1);
        assertTrue(toasts(), toasts().contains(app.activity.getString(R.string.name_taken)));
        assertEquals(1, DeckListTest.count("stapel", "nm = ?", "Frans"));
        app.back();

        DeckScreenTest.openDeck(app, "Frans");
        app.click(R.id.button_edit);
        app.waitFor("the editor of Frans", () -> app.view(R.id.descriptionInput) != null);
        type(app, R.id.descriptionInput, "Franse woorden");
        // Enter in the description field saves it, with no press of the save button.
        enter(app, R.id.descriptionInput);
        app.waitFor("the description saved", () -> column("oms", "Frans").equals("Franse woorden"));
        app.back();
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_translation_view) != null);
        assertEquals("Franse woorden", DeckListTest.text(app, R.id.stapel_translation_view));
    }

    @Test
    public void picksACategoryThroughTheSearch() {
        DeckListTest.insertDeck("Frans", "Talen", "🇫🇷", 0);
        AppDriver app = openEditor(StartTest.startOnDeckList());
        // On this screen deleteButton1 opens the category chooser, which lists Geography from the
        // bundled deck and Talen from the inserted one.
        app.click(R.id.deleteButton1);
        app.waitForText("Geography");
        assertTrue(app.findText("Talen") != null);
        ((SearchView) app.view(R.id.search_view)).searchSrcText.setText("tal"); // typed in the search box
        app.idle();
        assertTrue(app.findText("Geography") == null);
        app.tap(app.findText("Talen"));
        app.waitFor("the editor again", () -> app.view(R.id.detailInput) != null);
        assertEquals("Talen", DeckListTest.text(app, R.id.detailInput));
        // The icon entered earlier is kept after the trip through the chooser.
        assertEquals("🇫🇷", DeckListTest.text(app, R.id.emojiInput));
    }

    @Test
    public void aFirstDeckCanBeAddedWhenNoneExists() {
        AppDriver app = StartTest.startOnDeckList();
        // The bundled "Capitals of Europe" is the only deck at start; deleting it leaves the table
        // empty.
        app.swipe(DeckListTest.row(app, "Capitals of Europe"));
        app.clickText("Yes");
        app.waitFor("no deck", () -> DeckListTest.count("stapel", null) == 0);
        openEditor(app);
        assertTrue(app.view(R.id.saveButton1).isEnabled());
        type(app, R.id.titleInput, "Eerste");
        type(app, R.id.detailInput, "Talen");
        app.click(R.id.saveButton1);
        app.waitForText("Eerste");
        // No icon was typed, so the stored icon is 📚.
        assertEquals("📚", column("ico", "Eerste"));
    }

    @Test
    public void eachMissingOrWrongFieldShowsItsErrorAndSavesNothing() {
        AppDriver app = openEditor(StartTest.startOnDeckList());
        // The first Save with an empty form shows name_req. The letters "abc" as an icon show
        // icon_space, both on Enter and on Save. An emptied category then shows category_req.
        app.click(R.id.saveButton1);
        type(app, R.id.titleInput, "Nieuw");
        type(app, R.id.emojiInput, "abc");
        enter(app, R.id.emojiInput);
        type(app, R.id.emojiInput, "abc");
        app.click(R.id.saveButton1);
        type(app, R.id.emojiInput, "🐝");
        type(app, R.id.detailInput, "");
        app.click(R.id.saveButton1);
        for (int id : new int[] {R.string.name_req, R.string.icon_space, R.string.category_req}) {
            assertTrue(toasts(), toasts().contains(app.activity.getString(id)));
        }
        // Only the bundled deck remains, and the typed name is still in its field.
        assertEquals(1, DeckListTest.count("stapel", null));
        assertEquals("Nieuw", DeckListTest.text(app, R.id.titleInput));
    }

    /** The editor's category listing read every deck into FlashDb.deck, so the deck screen took default test levels (20 of 50) over. */
    @Test
    public void theDeckScreenKeepsItsTestLevelAfterTheEditor() {
        AppDriver app = DeckScreenTest.openDeck(StartTest.startOnDeckList(), "Capitals of Europe");
        // The bundled deck shows "5 cards 10" as its test level.
        assertEquals("5 cards 10", DeckListTest.text(app, R.id.stapel_test_level_view));
        app.click(R.id.button_edit);
        app.waitFor("the editor", () -> app.view(R.id.detailInput) != null);
        type(app, R.id.detailInput, "Insects");
        // Enter in the category field saves the new category.
        enter(app, R.id.detailInput);
        app.back();
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_test_level_view) != null);
        assertEquals("Insects", DeckListTest.text(app, R.id.stapel_notes_view));
        assertEquals("5 cards 10", DeckListTest.text(app, R.id.stapel_test_level_view));
    }
}
