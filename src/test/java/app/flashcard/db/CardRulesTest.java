/*
 * Robolectric tests for three rules: Flashcard.buildStyledText turning inclusive tag ranges into
 * text spans and setting its static flags, Deck.deserialize reading comma-separated settings and
 * progress text into int arrays, and FlashDb.queryCardsByDeck ordering a deck's cards by each sort
 * code. The helpers build range lists and print span positions, so each check is one string
 * comparison.
 */
package app.flashcard.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

/** Styled text from tag ranges, a deck's short or long settings text, and the card sort orders. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    /**
     * Takes flat triples (start, end, tags); the length must be a multiple of three and the types
     * Integer, Integer, String, or an index or cast fails.
     */
    static ArrayList<StyleRange> ranges(Object... startEndTags) {
        ArrayList<StyleRange> out = new ArrayList<>();
        for (int i = 0; i < startEndTags.length; i += 3) {
            StyleRange r = new StyleRange();
            r.start = (Integer) startEndTags[i];
            r.end = (Integer) startEndTags[i + 1];
            r.tags = (String) startEndTags[i + 2];
            out.add(r);
        }
        return out;
    }

    /**
     * Prints each span of the given type as start-end, prefixed by the style number and @ for
     * StyleSpan, space separated in getSpans order.
     */
    static String spans(SpannableStringBuilder text, Class<?> type) {
        StringBuilder out = new StringBuilder();
        for (Object s : text.getSpans(0, text.length(), type)) {
            out.append(s instanceof StyleSpan ? ((StyleSpan) s).getStyle() + "@" : "").append(text.getSpanStart(s)).append("-").append(text.getSpanEnd(s)).append(" ");
        }
        return out.toString().trim();
    }

    @Test
    public void tagRangesBecomeSpansAndFlags() {
        // Ends are inclusive: range 0-1 becomes span 0-2, and after the break at 5 the last range
        // covers 6-9, the end of the nine-character text.
        SpannableStringBuilder t = Flashcard.buildStyledText("abcdefgh", ranges(0, 1, "vs", 3, 3, "vo", 5, 20, "rmdtu"));
        assertEquals("abcde\nfgh", t.toString()); // "r" breaks the line before its range; the end is clamped
        assertEquals("3@0-2 1@3-4", spans(t, StyleSpan.class)); // "vs" is bold italic alone
        // The 3-3 range is also underlined; the last range gets superscript and strikethrough over
        // 6-9.
        assertEquals("3-4 6-9 6-9", spans(t, UnderlineSpan.class) + " " + spans(t, SuperscriptSpan.class) + " " + spans(t, StrikethroughSpan.class));
        assertTrue(Flashcard.hasText && Flashcard.hasTimeTag && Flashcard.hasUnderlineTag);

        // "sc" on one character gives style 2 and a subscript span, both at 1-2.
        t = Flashcard.buildStyledText("xy", ranges(1, 1, "sc"));
        assertEquals("2@1-2 1-2", spans(t, StyleSpan.class) + " " + spans(t, SubscriptSpan.class));
        assertFalse(Flashcard.hasTimeTag || Flashcard.hasUnderlineTag); // the flags are the last call's
        // Null ranges with empty text give empty text and clear hasText.
        assertEquals("", Flashcard.buildStyledText("", null).toString());
        assertFalse(Flashcard.hasText);
    }

    @Test
    public void deckSettingsTextShortOrLongAndEmptyProgress() {
        Deck d = new Deck();
        // Two settings with a space between: the other nine come from defaults, giving eleven
        // values.
        d.settingsText.append("30, 2");
        // Only the first four progress counts are kept; 99 is dropped.
        d.progressText.append("10 ,20,30,40,99");
        d.deserialize();
        assertArrayEquals(new int[]{30, 2, 0, 0, 1, 1, 1, 5, 50, 1, 1}, d.settings);
        assertArrayEquals(new int[]{10, 20, 30, 40}, d.progressCounts);
        d.settingsText.setLength(0);
        // Twelve values are cut to eleven.
        d.settingsText.append("1,2,3,4,5,6,7,8,9,10,11,12");
        // Empty progress text leaves the previous counts in place, as checked below.
        d.progressText.setLength(0);
        // nextDueDate is derived from these minutes.
        d.nextDueTime = 5000;
        d.deserialize();
        assertEquals(11, d.settings[10]);
        assertEquals(11, d.settings.length);
        assertArrayEquals(new int[]{10, 20, 30, 40}, d.progressCounts);
        assertEquals(AppUtils.minutesToDate(5000), d.nextDueDate);
    }

    @Test
    public void cardsSortByTermGroupEaseOrRecency() {
        int[][] cards = {{1, 300, 250, 100}, {3, 100, 130, 900}, {3, 200, 250, 50}, {0, 0, 130, 0}}; // group, lged, ease, interval
        String[] terms = {"b", "d", "a", "c"};
        for (int i = 0; i < cards.length; i++) {
            Flashcard card = new Flashcard();
            card.load(true);
            card.deckId = 77;
            card.textBuffer.append(terms[i]);
            card.group = cards[i][0];
            card.lastReviewDate = AppUtils.minutesToDate(cards[i][1]);
            card.ease = cards[i][2];
            card.interval = cards[i][3];
            card.prepareForSave();
            FlashDb.insertCard(card);
        }
        // Sort 0 orders by term; 1 puts the group-3 cards a and d before b (group 1) and c (group
        // 0); 2 puts the ease-130 cards c and d before a and b; 3 goes by last review 300, 200,
        // 100, 0; code 9 gives term order again.
        String[] expected = {"abcd", "adbc", "cdab", "badc", "abcd"};
        for (int sort = 0; sort < 5; sort++) {
            StringBuilder order = new StringBuilder();
            // Index 4 stands for sort code 9; codes 4 to 8 are not checked.
            try (Cursor c = FlashDb.queryCardsByDeck(77, sort == 4 ? 9 : sort)) {
                while (c.moveToNext()) {
                    order.append(c.getString(c.getColumnIndex("term")));
                }
            }
            assertEquals("sort " + sort, expected[sort], order.toString());
        }
    }
}
