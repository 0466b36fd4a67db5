/*
 * Two Robolectric tests. The first fills deck 5 with twelve cards and checks how
 * HistoryLoader.loadEntries picks cards into its static loaded list: all of them, the most recent,
 * only new ones when grouped, or a random set without repeats. The second writes a styled cell
 * with OdsExporter, wraps it in a minimal ODS built from the content_skeleton.xml asset, imports
 * it with background task 6 and reads the stored tag ranges back from the card's JSON.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flashcard.db.Flashcard;
import app.flashcard.db.FlashDb;
import app.flashcard.db.StyleRange;
import app.flashcard.db.Track;
import app.flashcard.db.TrackData;
import app.tasks.BackgroundTask;
import app.util.AppUtils;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/** HistoryLoader's draws, and text styles through OdsExporter and back through OdsImporter. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    /**
     * Clears the static list first, because loadEntries only appends; 5 is the deckId of the cards
     * inserted below.
     */
    static List<String> draw(int wanted, boolean grouped) {
        HistoryLoader.loaded.clear();
        HistoryLoader.loadEntries(wanted, 5, grouped);
        return loaded();
    }

    static List<String> loaded() {
        // Maps the loaded cards to their terms in draw order.
        return ((List<?>) HistoryLoader.loaded).stream().map(c -> ((Flashcard) c).textBuffer.toString()).collect(Collectors.toList());
    }

    @Test
    public void drawsAllTheMostRecentOrRandomCardsWithoutRepeats() {
        for (int i = 0; i < 12; i++) { // "k0".."k11" reviewed at minute i + 1; the even ones are new
            Flashcard c = new Flashcard();
            c.load(true);
            c.deckId = 5;
            c.textBuffer.append("k" + i);
            c.group = i % 2;
            c.lastReviewDate = AppUtils.minutesToDate(i + 1);
            c.prepareForSave();
            FlashDb.insertCard(c);
        }
        List<String> recent = Arrays.asList("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2", "k1", "k0");
        assertEquals(recent, draw(20, false));              // no more than wanted: all
        // 9 of 12 is 75%, over the limit; 8 leaves 12 - 8 = 4 undrawn.
        assertEquals(recent.subList(0, 9), draw(9, false)); // over 70% of them: the most recent
        assertEquals(recent.subList(0, 8), draw(8, false)); // under 5 left over: the most recent
        assertEquals(0, draw(0, false).size());
        // Only the even terms, the group-0 cards, may come back.
        assertTrue(draw(3, true).stream().allMatch(t -> Integer.parseInt(t.substring(1)) % 2 == 0)); // grouped: new cards only
        boolean random = false;
        // 7 of 12 is under 70% and leaves 5, so the draw is random; twenty runs check that each
        // draw has seven distinct terms and that at least one differs from the seven most recent.
        for (int run = 0; run < 20; run++) {
            List<String> drawn = draw(7, false);
            assertEquals(drawn.toString(), 7, drawn.stream().distinct().count());
            random |= !drawn.containsAll(recent.subList(0, 7));
        }
        assertTrue(random);
        draw(4, false); // cards already loaded (task 5's due cards) are skipped and not counted
        HistoryLoader.loadEntries(7, 5, false);
        // 4 + 7 = 11 distinct terms: the second draw repeats nothing from the first.
        assertEquals(loaded().toString(), 11, loaded().stream().distinct().count());
    }

    /** Ranges written with the skeleton's T styles come back with the same tags; cell alignment and offsets are read too. */
    @Test
    public void styledTextSurvivesOdsExportAndImport() throws Exception {
        Track t = new Track();
        t.name = "t";
        String[][] ranges = {{"0", "1", "vs"}, {"3", "3", "o"}, {"5", "6", "cd"}, {"8", "8", "m"}};
        for (String[] r : ranges) {
            StyleRange s = new StyleRange();
            s.start = Integer.parseInt(r[0]);
            s.end = Integer.parseInt(r[1]);
            s.tags = r[2];
            t.items.add(s);
        }
        TrackData data = new TrackData();
        data.tracks.add(t);
        // The exporter writes through static fields, so they are reset to capture just this cell.
        OdsExporter.contentWriter = new StringWriter();
        OdsExporter.lastColumn = 0;
        // Inclusive ranges 0-1, 3-3, 5-6 and 8-8 split the text into Aa, b, cD and E, each under
        // its own T style as checked next.
        OdsExporter.writeFormattedCell("AaBbCcDdEe", 1, data);
        String cell = OdsExporter.contentWriter.toString();
        assertTrue(cell, cell.contains("\"T36\">Aa<") && cell.contains("\"T6\">b<") && cell.contains("\"T5\">cD<") && cell.contains("\"T2\">E<"));

        // The skeleton asset supplies the T styles the exported cell refers to.
        String skeleton = new String(MnRpApplication.appContext.getAssets().open("content_skeleton.xml").readAllBytes(), "UTF-8");
        String row = "<table:table-row><table:table-cell><text:p>%s</text:p></table:table-cell>%s</table:table-row>";
        // Two text styles go in before the automatic styles close: P1 with a negative text
        // position, P2 with a positive one and a dotted underline. The first table has a deck row
        // and a Styles row with the exported term cell and an answer cell "x23" whose 2 and 3 use
        // P1 and P2; the second table has one name row.
        String content = skeleton.substring(0, skeleton.indexOf("</office:automatic-styles>"))
                + "<style:style style:name=\"P1\" style:family=\"text\"><style:text-properties style:text-position=\"-33% 58%\"/></style:style>"
                + "<style:style style:name=\"P2\" style:family=\"text\"><style:text-properties style:text-position=\"33% 58%\""
                + " style:text-underline-style=\"dotted\"/></style:style></office:automatic-styles><office:body><office:spreadsheet><table:table>"
                + String.format(row, "deck", "") + String.format(row, "Styles", cell + "<table:table-cell table:style-name=\"ce2\"><text:p>x"
                + "<text:span text:style-name=\"P1\">2</text:span><text:span text:style-name=\"P2\">3</text:span></text:p></table:table-cell>")
                + "</table:table><table:table>" + String.format(row, "name", "") + "</table:table></office:spreadsheet></office:body></office:document-content>";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A minimal ODS: the mimetype entry first, then content.xml.
        try (ZipOutputStream z = new ZipOutputStream(bytes)) {
            z.putNextEntry(new ZipEntry("mimetype"));
            z.write("application/vnd.oasis.opendocument.spreadsheet".getBytes());
            z.putNextEntry(new ZipEntry("content.xml"));
            z.write(content.getBytes("UTF-8"));
        }
        Uri uri = Uri.parse("content://com.example.files/document/styles.ods");
        // Robolectric's content resolver serves the zip bytes for this uri, from a fresh stream on
        // each open.
        shadowOf(MnRpApplication.appContext.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        // run() executes task 6, the import, on this thread, so the card exists once it returns.
        new BackgroundTask(new app.support.RequestProvider(new StringBuilder(), uri), 6).run();

        FlashDb.selection.setLength(0);
        FlashDb.selection.append("term = ?");
        assertTrue(FlashDb.findCard(new String[]{"AaBbCcDdEe"}, true));
        String term = FlashDb.card.primaryJson.toString(), answer = FlashDb.card.secondaryJson.toString();
        for (String[] r : ranges) {
            // Each exported range must come back with the same start, end and tags in the stored
            // JSON.
            assertTrue(term, term.contains("\"end\":" + r[1] + ",\"start\":" + r[0] + ",\"tags\":\"" + r[2] + "\""));
        }
        // End alignment tags every piece "u"; a negative offset is subscript, a positive one superscript, dotted no underline.
        assertTrue(answer, answer.contains("\"end\":0,\"start\":0,\"tags\":\"u\"") && answer.contains("\"end\":1,\"start\":1,\"tags\":\"cu\"")
                && answer.contains("\"end\":2,\"start\":2,\"tags\":\"mu\""));
    }
}
