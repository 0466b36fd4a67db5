/*
 * Robolectric round trips through FlashDb: a deck row is inserted and read back, and a card with a
 * bold range, a two-line hint, an image and a sound is inserted, found by deck and term, edited
 * and updated. Lookups go through the static FlashDb.selection builder and fill the static
 * FlashDb.deck and FlashDb.card, so each lookup resets the selection first. The second test checks
 * that unknown ids and names find nothing.
 */
package app.flashcard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import studio.talvatec.mnemorep.ui.MnRpApplication;

@RunWith(RobolectricTestRunner.class)
public class FlashDbTest {

    /**
     * serialize runs before deckValues so settingsText holds settings[0] = 12; the row id from
     * insert is returned.
     */
    private static long insertDeck(String name) {
        Deck d = new Deck();
        d.deckName.append(name);
        d.icon.append("📚");
        d.category.append("Talen");
        d.settings[0] = 12;
        d.serialize();
        return MnRpApplication.database.insert("stapel", null, FlashDb.deckValues(d.deckName, d.description,
                d.category, d.icon, d.cardCount, d.progressText, d.settingsText, d.lastTestTime, d.nextDueTime));
    }

    /**
     * Returns whatever FlashDb.card holds after the lookup, loaded with load(true).
     */
    private static Flashcard findCard(long deckId, String term) {
        FlashDb.selection.setLength(0);
        FlashDb.selection.append("stpid = ? AND term = ?");
        assertTrue(FlashDb.findCard(new String[] { Long.toString(deckId), term }, true));
        FlashDb.card.load(true);
        return FlashDb.card;
    }

    @Test
    public void deckAndFormattedCardRoundTrip() {
        long deckId = insertDeck("Frans");
        assertTrue(FlashDb.findDeckById(deckId));
        Deck deck = FlashDb.deck;
        deck.deserialize();
        assertEquals("Frans", deck.deckName.toString());
        assertEquals("Talen", deck.category.toString());
        assertEquals(12, deck.settings[0]);
        // A fresh deck has no due date after deserialize.
        assertEquals(null, deck.nextDueDate);

        Flashcard card = new Flashcard();
        card.load(true);
        card.deckId = deckId;
        card.textBuffer.append("le chat");
        card.explanation.append("the cat");
        Track t = new Track();
        t.name = "t";
        t.text = "";
        // Range 3-6 of "le chat" is tagged "v"; its inclusive end shows as span end 7 below.
        StyleRange bold = new StyleRange();
        bold.start = 3;
        bold.end = 6;
        bold.tags = "v";
        t.items.add(bold);
        card.primaryData.tracks.add(t);
        card.setHintText("a note\non two lines");
        // Slot 0 holds an image and slot 2 a sound; the third argument tells which.
        card.setMediaName(0, "chat.jpg", true);
        card.setMediaName(2, "chat.mp3", false);
        card.prepareForSave();
        FlashDb.insertCard(card);

        Flashcard read = findCard(deckId, "le chat");
        // Rendered track 0 is the term, 1 the hint and 2 the explanation.
        assertEquals("the cat", read.renderedTracks[2].toString());
        assertEquals("a note\non two lines", read.renderedTracks[1].toString());
        assertTrue(read.hasImage[0]);
        assertEquals("chat.jpg", read.imageNames[0].toString());
        assertEquals("chat.mp3", read.soundNames[2].toString());
        Spanned term = read.renderedTracks[0];
        StyleSpan[] spans = term.getSpans(0, term.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, term.getSpanStart(spans[0]));
        assertEquals(7, term.getSpanEnd(spans[0]));

        read.explanation.setLength(0);
        read.explanation.append("a cat");
        // An empty name clears the image flag while slot 2's sound stays.
        read.setMediaName(0, "", true);
        read.prepareForSave();
        FlashDb.updateCard(read, true);
        Flashcard updated = findCard(deckId, "le chat");
        assertEquals("a cat", updated.explanation.toString());
        assertFalse(updated.hasImage[0]);
        assertEquals("chat.mp3", updated.soundNames[2].toString());
    }

    @Test
    public void findsNothingForUnknownIdsAndNames() {
        insertDeck("Duits");
        // A missing id or name returns false.
        assertFalse(FlashDb.findDeckById(9999));
        assertFalse(FlashDb.findDeckByName(new StringBuilder("Spaans")));
        assertTrue(FlashDb.findDeckByName(new StringBuilder("Duits")));
        FlashDb.selection.setLength(0);
        FlashDb.selection.append("_id = ?");
        // A card lookup that fails leaves cardId at -1.
        assertFalse(FlashDb.findCard(new String[] { "12345" }, true));
        assertEquals(-1, FlashDb.card.cardId);
    }
}
