/*
 * Tests the card editor end to end on the deck that CardListTest.openCardList prepares. Each test
 * opens the editor through a floating button, fills its fields with type, and saves with
 * button_4_c. Results are checked in the kaart table through column and CardListTest.cards, and
 * refusals through the custom toast's toast_error text. The image tests go through the picker
 * reached by button_3_sx, using MediaPickerTest.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Adding and editing a card, with an image for a part. */
@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {

    /**
     * setText fires the field's text watchers but sends no keys, so nothing that listens for the
     * keyboard sees the change.
     */
    static void type(AppDriver app, int id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    /** The given column of the card with this term. */
    static String column(String column, String term) {
        // The column name is joined into the SQL and only the term is bound. The result comes from
        // the first matching row, or is null when no card has that term.
        try (Cursor c = MnRpApplication.database.rawQuery("SELECT " + column + " FROM kaart WHERE term = ?", new String[]{term})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static AppDriver openEditor(AppDriver app, String term) {
        // The tap selects the row's card; fab_back then opens the editor for that selected card.
        app.tap(app.findText(term));
        app.click(R.id.fab_back);
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        return app;
    }

    @Test
    public void addsRefusesDuplicateEditsAndAttachesImage() throws Exception {
        AppDriver app = CardListTest.openCardList();
        MediaPickerTest.mediaFile(app, "cat.jpg");
        app.click(R.id.fab_front);
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        type(app, R.id.kaartName, "word 9");
        type(app, R.id.kaartNr, "note 9");
        type(app, R.id.kaartOmsch, "answer 9");
        // Saving stores the card and leaves an empty editor for the next one, which the last
        // assert of this block checks.
        app.click(R.id.button_4_c);
        app.waitFor("the card stored", () -> CardListTest.cards("word 9") == 1);
        // topm holds the note among other content, so the check is contains rather than equals.
        assertTrue(column("topm", "word 9"), column("topm", "word 9").contains("note 9"));
        assertEquals("answer 9", column("vrkl", "word 9"));
        assertEquals("a new empty card follows", "", ((EditText) app.view(R.id.kaartName)).getText().toString());

        // "word 1" already exists in the deck, so Save is refused with a toast and the count stays
        // at one.
        type(app, R.id.kaartName, "word 1");
        app.click(R.id.button_4_c);
        app.waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(app.activity.getString(R.string.info_duplicatename), ((TextView) toast.getView().findViewById(R.id.toast_error)).getText().toString());
        assertEquals(1, CardListTest.cards("word 1"));
        // The name is cleared before leaving because Back with a name stores a new card, as the
        // last test shows.
        type(app, R.id.kaartName, "");
        app.back();
        app.waitForText("answer 9");

        openEditor(app, "word 0");
        type(app, R.id.kaartOmsch, "answer zero");
        app.click(R.id.button_3_sx);
        app.waitFor("the image picker", () -> app.view(R.id.imageGrid) != null);
        MediaPickerTest.pickFirstImage(app);
        // The name survives the round trip through the picker.
        assertEquals("word 0", ((EditText) app.view(R.id.kaartName)).getText().toString());
        app.click(R.id.button_4_c);
        app.waitFor("the card updated", () -> "answer zero".equals(column("vrkl", "word 0")));
        // The picked file's name is recorded in topm.
        assertTrue(column("topm", "word 0"), column("topm", "word 0").contains("cat.jpg"));
        app.back();
        app.waitForText("answer zero");
    }

    /** After a pause (voice input, say), Save with no name still says so; the pause had silenced every later error. */
    @Test
    public void saveWithoutNameAfterAPauseShowsTheError() {
        AppDriver app = CardListTest.openCardList();
        app.click(R.id.fab_front);
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        // Pausing and resuming stands in for the pause; the toast reset afterwards makes sure
        // waitFor sees only the toast raised by this Save.
        app.controller.pause().resume();
        ShadowToast.reset();
        app.click(R.id.button_4_c);
        app.waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.activity.getString(R.string.info_noname), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_error)).getText().toString());
    }

    /** Editing with an empty list (a search that matches nothing) keeps the selected card (BKF read index -1). */
    @Test
    public void editFromEmptySearchKeepsSelectedCard() {
        AppDriver app = CardListTest.openCardList();
        // Selects "word 1", then filters the list to nothing before opening the editor.
        app.tap(app.findText("word 1"));
        CardListTest.search(app, "nothing like this");
        assertEquals(0, CardListTest.rows(app));
        app.click(R.id.fab_back);
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        assertEquals("word 1", ((EditText) app.view(R.id.kaartName)).getText().toString());
    }

    /** A new card whose part got an image was refused on Save as a duplicate of itself, and a new card left by Back was never stored. */
    @Test
    public void aNewCardWithAnImageSavesAndBackStoresANewCard() throws Exception {
        AppDriver app = CardListTest.openCardList();
        MediaPickerTest.mediaFile(app, "cat.jpg");
        app.click(R.id.fab_front);
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        type(app, R.id.kaartName, "word 7");
        app.click(R.id.button_3_sx);
        app.waitFor("the image picker", () -> app.view(R.id.imageGrid) != null);
        MediaPickerTest.pickFirstImage(app);
        app.click(R.id.button_4_c);
        app.waitFor("the card stored", () -> column("topm", "word 7") != null && column("topm", "word 7").contains("cat.jpg"));
        assertEquals(1, CardListTest.cards("word 7"));
        // An empty name field shows the editor was reset after the save.
        assertEquals("", ((EditText) app.view(R.id.kaartName)).getText().toString());

        type(app, R.id.kaartName, "word 8");
        // Back with a typed name stores "word 8". The count of "word 7" staying at one shows it
        // was not stored again.
        app.back();
        app.waitFor("the card stored on leaving", () -> CardListTest.cards("word 8") == 1);
        app.waitForText("word 8");
        assertEquals(1, CardListTest.cards("word 7"));
    }
}
