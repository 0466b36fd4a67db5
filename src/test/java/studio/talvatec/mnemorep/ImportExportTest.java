/*
 * Drives the Import/Export screen end to end under Robolectric. Helpers build .ods spreadsheets
 * and zips in memory. pick serves them through a registered content Uri as the document picker's
 * answer, and dialog returns the texts of the summary dialog that follows. Each test starts with
 * openDataScreen, then checks the database through raw SQL in query and cards, the files under
 * files/media and files/export, and the documents provider at AUTHORITY. Every action that ends in
 * a summary must run inside dialog. dialog waits for a new dialog, dismisses it and requires the
 * progress view to be hidden before the test goes on.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Import, export and the export folder's documents provider, run from the Import/Export screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ImportExportTest {

    /**
     * Authority of the app's documents provider. The roots, children, recent and document Uris in
     * exportFolderThroughDocumentsProvider are all built from it.
     */
    static final String AUTHORITY = "studio.talvatec.mnemorep.documents";

    /**
     * Wraps the text in a span of automatic text style B, which ods declares with a bold font
     * weight, so the import sees the text as bold.
     */
    static String bold(String text) {
        return "<text:span text:style-name=\"B\">" + text + "</text:span>";
    }

    /**
     * Builds one table row. An empty string becomes an empty cell, so row("Birds", "Duck", "Eend",
     * "", "", "", "", "duck.png") puts the image name in the eighth column. Other cells go into
     * the XML unescaped, so the markup from bold passes through as is.
     */
    static String row(String... cells) {
        StringBuilder b = new StringBuilder("<table:table-row>");
        for (String c : cells) {
            b.append(c.isEmpty() ? "<table:table-cell/>" : "<table:table-cell><text:p>" + c + "</text:p></table:table-cell>");
        }
        return b.append("</table:table-row>").toString();
    }

    /** An .ods: card table (deck, term, answer, note, w1-w3, images, sounds) and deck table; text style B is bold. */
    static byte[] ods(String cardRows, String deckRows) throws Exception {
        // Common prefix of the OpenDocument namespace URNs; each xmlns declaration below appends a
        // module name and version to it.
        String ns = "urn:oasis:names:tc:opendocument:xmlns:";
        // The first table holds the cards after a deck/term header row, and the second holds the
        // decks after a name header row. cardRows and deckRows are spliced in verbatim, and an
        // empty deckRows leaves the deck table with only its header.
        String content = "<office:document-content xmlns:office=\"" + ns + "office:1.0\" xmlns:style=\"" + ns + "style:1.0\""
                + " xmlns:text=\"" + ns + "text:1.0\" xmlns:table=\"" + ns + "table:1.0\" xmlns:fo=\"" + ns + "xsl-fo-compatible:1.0\">"
                + "<office:automatic-styles><style:style style:name=\"B\" style:family=\"text\">"
                + "<style:text-properties fo:font-weight=\"bold\"/></style:style></office:automatic-styles>"
                + "<office:body><office:spreadsheet><table:table>" + row("deck", "term") + cardRows
                + "</table:table><table:table>" + row("name") + deckRows + "</table:table></office:spreadsheet></office:body></office:document-content>";
        // The mimetype entry comes first, so zip stores it uncompressed.
        return zip("mimetype", "application/vnd.oasis.opendocument.spreadsheet".getBytes(), "content.xml", content.getBytes("UTF-8"));
    }

    /** A zip of name/bytes pairs; the first entry is stored, as an .ods's mimetype must be. */
    static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The zip's central directory is written when the stream closes, so the bytes are only
        // taken after the try block.
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            // entries must alternate name and bytes; if the order is swapped, the casts throw.
            for (int i = 0; i < entries.length; i += 2) {
                byte[] data = (byte[]) entries[i + 1];
                ZipEntry e = new ZipEntry((String) entries[i]);
                // A STORED entry must have its size and CRC set before putNextEntry, or
                // ZipOutputStream rejects it. Entries after the first keep the default DEFLATED
                // method.
                if (i == 0) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    e.setMethod(ZipEntry.STORED);
                    e.setSize(data.length);
                    e.setCrc(crc.getValue());
                }
                z.putNextEntry(e);
                z.write(data);
            }
        }
        return out.toByteArray();
    }

    /**
     * Returns the bytes of the first entry whose name ends with suffix, or null if none matches.
     * Matching by suffix lets a caller find img/duck.png by "duck.png", or the single spreadsheet
     * by ".ods".
     */
    static byte[] entry(byte[] zipBytes, String suffix) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().endsWith(suffix)) {
                    // readAllBytes stops at the end of the current entry, not at the end of the
                    // archive.
                    return in.readAllBytes();
                }
            }
        }
        return null;
    }

    /** A zip of deck Birds (with its settings row; a card with a bold term, a bold answer and an image) and a PNG. */
    static byte[] birdsZip() throws Exception {
        // Encodes an 8 by 6 all-black RGB image with the desktop ImageIO, so the import receives
        // real PNG data.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The card table has the bold Duck/Eend card with duck.png in its image column and a plain
        // Goose/Gans card. The deck row gives Birds an icon, two texts and the two option words
        // "image only" and "beside".
        return zip("birds.ods", ods(row("Birds", bold("Duck"), bold("Eend"), "", "", "", "", "duck.png")
                + row("Birds", "Goose", "Gans"), row("Birds", "🐦", "Animals", "Water birds", "image only", "beside")),
                "img/duck.png", png.toByteArray());
    }

    /**
     * Waits until the deck list shows more than two texts, so the app has finished loading before
     * navStart switches to the Import/Export screen.
     */
    static AppDriver openDataScreen() {
        AppDriver app = AppDriver.start();
        app.waitFor("the deck list", () -> app.texts().size() > 2);
        app.click(R.id.navStart);
        app.waitForText("Import");
        return app;
    }

    /** Taps Import, answers the picker with a content Uri serving the bytes, and returns the result dialog's texts. */
    static List<String> pick(AppDriver app, String name, byte[] bytes) {
        // This Uri ends in the file's name; importNamesTheFileByDisplayNameAndCountsAnswerOnlyRows
        // covers a Uri that does not.
        Uri uri = Uri.parse("content://com.example.files/document/" + name);
        // A supplier hands out a fresh stream each time the Uri is opened.
        shadowOf(app.activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        app.click(R.id.button_import);
        // The Import button must have started the picker for a result; its answer is delivered
        // back through receiveResult.
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // receiveResult runs inside dialog, so the dialog count is taken before the import starts.
        return dialog(app, () -> shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri)));
    }

    /** Picks a radio option (1 one deck, 3 all decks), taps the deck in the list if one is named, and taps Export. */
    static List<String> export(AppDriver app, int option, String deck) {
        // Clicks the other option first and the wanted one second, so the wanted option is always
        // newly checked, even if it was already selected. Option 1 means radio_first; any other
        // value means radio_third.
        app.click(option == 1 ? R.id.radio_third : R.id.radio_first);
        app.click(option == 1 ? R.id.radio_first : R.id.radio_third);
        if (deck != null) {
            app.waitForText(deck);
            app.tap(app.findText(deck));
        }
        // Export must already be enabled after the option and the deck are chosen; otherwise this
        // fails at once instead of timing out in dialog.
        assertTrue("export enabled", app.view(R.id.button_export).isEnabled());
        return dialog(app, () -> app.click(R.id.button_export));
    }

    /** Runs the action and returns the texts of the summary dialog it opens; the progress view is gone by then. */
    static List<String> dialog(AppDriver app, Runnable action) {
        // Counts the shown dialogs before the action, so a dialog left over from an earlier step
        // is not taken for the summary.
        int before = ShadowDialog.getShownDialogs().size();
        action.run();
        app.waitFor("the summary dialog", () -> ShadowDialog.getShownDialogs().size() > before);
        List<String> texts = new ArrayList<>();
        // Gathers every TextView's text in the dialog's view tree, depth first. Tests then match
        // whole lines such as "Cards added: 5" with contains.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        // Dismisses the dialog and idles the looper, so the screen settles before the next action
        // and the progress-view check below.
        ShadowDialog.getLatestDialog().dismiss();
        app.idle();
        assertEquals(View.GONE, app.view(R.id.progress_view).getVisibility());
        return texts;
    }

    /**
     * Adds v's own text if it is a TextView, then recurses into a ViewGroup's children in index
     * order.
     */
    static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Runs sql on the app's database and flattens the result: columns are joined by "|" and each
     * row ends with ";". For example, two name/count rows read "Birds|3;Trees|2;", and no rows
     * give an empty string.
     */
    static String query(String sql) {
        try (Cursor c = MnRpApplication.database.rawQuery(sql, null)) {
            StringBuilder b = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    b.append(i > 0 ? "|" : "").append(c.getString(i));
                }
                b.append(";");
            }
            return b.toString();
        }
    }

    /** The first row's columns, joined by "|". */
    static String query(ContentResolver resolver, Uri uri, String... columns) {
        // Fails the test if the cursor has no first row. Columns are looked up by name, so they
        // can be asked for in any order.
        try (Cursor c = resolver.query(uri, null, null, null)) {
            assertTrue(c.moveToFirst());
            StringBuilder b = new StringBuilder();
            for (String column : columns) {
                b.append(b.length() > 0 ? "|" : "").append(c.getString(c.getColumnIndex(column)));
            }
            return b.toString();
        }
    }

    /**
     * Card count per deck name, in name order, e.g. "Birds|3;Capitals of Europe|10;Trees|2;". The
     * inner join leaves out decks that have no cards.
     */
    static String cards() {
        return query("select s.nm, count(*) from kaart k join stapel s on s._id = k.stpid group by s.nm order by s.nm");
    }

    /**
     * Lists the archives currently in files/export. Where two exist, tests tell them apart by name
     * or modification time, not by position.
     */
    static File[] exports(AppDriver app) {
        return new File(app.activity.getFilesDir(), "export").listFiles();
    }

    /**
     * The second import of the same sheet reports all five cards as updated and leaves the
     * per-deck counts unchanged beside the ten preloaded Capitals of Europe cards. The zip then
     * copies duck.png into files/media.
     */
    @Test
    public void importOdsTwiceThenZipWithImage() throws Exception {
        AppDriver app = openDataScreen();
        byte[] file = ods(row("Birds", bold("Owl"), "Uil") + row("Birds", "Swan", "Zwaan") + row("Birds", "Crow", "Kraai")
                + row("Trees", "Oak", "Eik") + row("Trees", "Birch", "Berk"), "");
        List<String> dialog = pick(app, "animals.ods", file);
        assertTrue(dialog.toString(), dialog.contains("Cards added: 5") && dialog.contains("Cards updated: 0"));
        assertEquals("Birds|3;Capitals of Europe|10;Trees|2;", cards());
        String owl = query("select topm from kaart where term = 'Owl'");
        // Owl's bold term is kept in the card's topm as a JSON style run.
        assertTrue(owl, owl.contains("\"name\":\"t\"") && owl.contains("\"end\":2,\"start\":0,\"tags\":\"v\""));

        dialog = pick(app, "animals.ods", file);
        assertTrue(dialog.toString(), dialog.contains("Cards added: 0") && dialog.contains("Cards updated: 5"));
        assertEquals("Birds|3;Capitals of Europe|10;Trees|2;", cards());

        // The image column's name ends up in Duck's topm as a tb key/value pair.
        pick(app, "birds.zip", birdsZip());
        assertTrue(new File(app.activity.getFilesDir(), "media/duck.png").isFile());
        assertTrue(query("select topm from kaart where term = 'Duck'").contains("{\"key\":\"tb\",\"value\":\"duck.png\"}"));
    }

    /** Deck settings keep the deck's own kget; counts per file in a two-file zip; a clashing image is renamed and the card follows. */
    @Test
    public void importKeepsSettingsCountsPerFileAndFollowsRenamedMedia() throws Exception {
        AppDriver app = openDataScreen();
        // First sets every deck's kget to a known list ending in 1,1. After the import, the second
        // to fourth values must still read 2,3,0, and the settings row's "image only" and "below"
        // must have turned the last two into 0,0.
        MnRpApplication.database.execSQL("update stapel set kget = '20,2,3,0,1,1,1,5,50,1,1'");
        pick(app, "settings.ods", ods(row("Capitals of Europe", "Norway", "Oslo"),
                row("Capitals of Europe", "🌍", "Geography", "Capitals", "image only", "below")));
        String kget = query("select kget from stapel where nm = 'Capitals of Europe'");
        assertTrue(kget, kget.matches("\\d+,2,3,0,.*,0,0;"));

        // Two sheets in one zip, each with one Birds card, plus a top-level duck.png taken from
        // birdsZip. The second import of the same archive finds duck.png already in media, so its
        // copy gets another name.
        byte[] archive = zip("a.ods", ods(row("Birds", "Duck", "Eend", "", "", "", "", "duck.png"), ""),
                "b.ods", ods(row("Birds", "Goose", "Gans"), ""), "duck.png", entry(birdsZip(), ".png"));
        List<String> dialog = pick(app, "two.zip", archive);
        assertTrue(dialog.toString(), dialog.contains("Rows / skipped / added / updated: 2 / 0 / 2 / 0"));
        // Each sheet gets its own logboek row, with best holding a.ods or b.ods, and the larger
        // akl of the two is 1.
        assertEquals("2|1;", query("select count(*), max(akl) from logboek where best like '_.ods'"));
        dialog = pick(app, "two.zip", archive);
        assertTrue(dialog.toString(), dialog.contains("Rows / skipped / added / updated: 2 / 0 / 0 / 2"));
        String[] media = new File(app.activity.getFilesDir(), "media").list();
        assertEquals(2, media.length);
        // media holds duck.png and the renamed copy in no fixed order, so the renamed one is
        // whichever name is not duck.png.
        String renamed = media[0].equals("duck.png") ? media[1] : media[0];
        assertTrue(query("select topm from kaart where term = 'Duck'").contains("\"value\":\"" + renamed + "\""));
    }

    /** A document whose Uri does not end in its name is logged under its display name; a row with only an answer counts as skipped. */
    @Test
    public void importNamesTheFileByDisplayNameAndCountsAnswerOnlyRows() throws Exception {
        AppDriver app = openDataScreen();
        // Registers a provider that answers any query with a single DISPLAY_NAME row, animals.ods.
        // The Uri's last segment is not a file name, so querying this provider is the only way the
        // import can learn the name. Its other methods do nothing.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.example.docs", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME});
                c.addRow(new Object[]{"animals.ods"});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, android.content.ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        Uri uri = Uri.parse("content://com.example.docs/document/msf%3A42");
        // Of the three rows, only the first has a deck, a term and an answer. The answer-only row
        // and the row without a term make up the "Rows skipped: 2".
        byte[] file = ods(row("Birds", "Owl", "Uil") + row("", "", "Kraai") + row("Birds", "", "Zwaan"), "");
        shadowOf(app.activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(file));
        app.click(R.id.button_import);
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        List<String> texts = dialog(app, () -> shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri)));
        assertTrue(texts.toString(), texts.get(1).endsWith("animals.ods") && texts.contains("Rows skipped: 2")); // below the title
        // Only rows with _id above 1 are checked. The single log row from this import must carry
        // the display name, not the Uri's last segment.
        assertEquals("animals.ods;", query("select best from logboek where _id > 1"));
    }

    /** A sheet failing midway keeps and logs nothing; a file that is no spreadsheet still gets its recap; each recap ends its poll. */
    @Test
    public void importOfBrokenFilesShowsTheRecapOnce() throws Exception {
        AppDriver app = openDataScreen();
        // The second card's answer uses text style X, which the sheet never declares. The whole
        // sheet must then be dropped, including the Owl row read before it.
        List<String> dialog = pick(app, "broken.ods", ods(row("Birds", "Owl", "Uil")
                + row("Birds", "Crow", "<text:span text:style-name=\"X\">Kraai</text:span>"), ""));
        assertTrue(dialog.toString(), dialog.contains("Cards added: 0"));
        assertEquals("Capitals of Europe|10;", cards());
        // A failed import must leave no logboek row pointing at a deck that is missing from
        // stapel.
        assertEquals("0;", query("select count(*) from logboek where stpid not in (select _id from stapel)"));
        // Fetches the Import/Export screen's fragment to inspect its poll handler directly.
        DataFragment screen = (DataFragment) app.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DataFragment).findFirst().get();
        // Once the recap is shown, importTask must no longer be queued on importHandler.
        assertFalse("import poll ended", screen.importHandler.hasCallbacks(screen.importTask));
        // A .csv is no spreadsheet. pick still returns only if a summary dialog opens and the
        // progress view is hidden afterwards.
        pick(app, "words.csv", "Birds;Owl;Uil".getBytes());
    }

    @Test
    public void exportOneDeckThenAllAndImportIntoFreshStore() throws Exception {
        // Exports Birds alone, then all decks. It then wipes the tables and the image and imports
        // the one-deck archive back, expecting Birds' counts, card fields and deck row to come
        // back unchanged.
        AppDriver app = openDataScreen();
        pick(app, "birds.zip", birdsZip());
        // Switches to one deck, picks Birds, then returns to all decks; Export must stay enabled
        // after this round.
        app.click(R.id.radio_third);
        app.click(R.id.radio_first);
        app.waitForText("Birds");
        app.tap(app.findText("Birds"));
        app.click(R.id.radio_third);
        assertTrue("all decks can be exported after a pick", app.view(R.id.button_export).isEnabled());

        List<String> dialog = export(app, 1, "Birds");
        // Only one archive exists at this point.
        File first = exports(app)[0];
        assertTrue(first.getName(), first.getName().matches("mnemorep_export_stack_Birds_.*\\.zip"));
        assertTrue(dialog.toString(), dialog.contains("2 cards and 1 decks exported") && dialog.contains(first.getName())
                && dialog.contains("with 1 image files and 0 sound files"));
        byte[] bytes = Files.readAllBytes(first.toPath());
        // The archive carries the media file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(app.activity.getFilesDir(), "media/duck.png").toPath()), entry(bytes, "duck.png"));
        // The nested entry calls unpack the .ods inside the export zip, and then its content.xml.
        String content = new String(entry(entry(bytes, ".ods"), "content.xml"), "UTF-8");
        // The card row: deck, the bold term and the bold answer (T24 is the skeleton's bold text style).
        assertTrue(content, content.matches("(?s).*<text:p>Birds</text:p>[^/]*/table:table-cell><[^>]*><text:p><text:span text:style-name=\"T24\">Duck<"
                + ".*<text:span text:style-name=\"T24\">Eend</text:span>.*"));

        dialog = export(app, 3, null);
        // All decks means Birds' 2 cards plus the 10 Capitals of Europe cards, saved as a second
        // archive beside the first.
        assertTrue(dialog.toString(), dialog.contains("12 cards and 2 decks exported"));
        assertEquals(2, exports(app).length);

        // Snapshot of the per-deck counts plus Birds' card fields and deck row, compared after the
        // round trip.
        String before = cards() + query("select term, topm, vrkl, vopm from kaart where stpid in (select _id from stapel where nm = 'Birds')")
                + query("select nm, ico, ctg, oms, kget from stapel where nm = 'Birds'");
        // Empties the cards, decks and log, and deletes the image, so everything checked
        // afterwards must come from the archive.
        for (String table : new String[]{"kaart", "stapel", "logboek"}) {
            MnRpApplication.database.delete(table, null, null);
        }
        assertTrue(new File(app.activity.getFilesDir(), "media/duck.png").delete());
        pick(app, "back.zip", bytes);
        // The one-deck archive brings back only Birds, so the Capitals count is cut from the
        // snapshot. The queries after the round trip run over whole tables, which now hold Birds
        // alone.
        assertEquals(before.replace("Capitals of Europe|10;", ""), cards() + query("select term, topm, vrkl, vopm from kaart")
                + query("select nm, ico, ctg, oms, kget from stapel"));
        assertTrue(new File(app.activity.getFilesDir(), "media/duck.png").isFile());
    }

    /** A "/" in the deck's name does not make the archive's name a path into a missing folder; line breaks that move a style past the text's end are dropped. */
    @Test
    public void exportDeckWithSlashInItsName() throws Exception {
        AppDriver app = openDataScreen();
        // The second answer ends with two line breaks and then a bold "!".
        pick(app, "verbs.ods", ods(row("A/B verbs", "go", "gaan") + row("A/B verbs", "see", "zien\n\n" + bold("!")), ""));
        List<String> dialog = export(app, 1, "A/B verbs");
        assertEquals(1, exports(app).length);
        // The slash turns into an underscore in the archive's name, and the single archive sits
        // directly in the export folder.
        assertTrue(dialog.toString(), exports(app)[0].getName().startsWith("mnemorep_export_stack_A_B verbs_")
                && dialog.contains(exports(app)[0].getName()));
        String content = new String(entry(entry(Files.readAllBytes(exports(app)[0].toPath()), ".ods"), "content.xml"), "UTF-8");
        assertTrue(content, content.contains("<text:p>zien!</text:p>"));
    }

    @Test
    public void exportFolderThroughDocumentsProvider() throws Exception {
        AppDriver app = openDataScreen();
        ContentResolver resolver = app.activity.getContentResolver();
        // The provider has one root, titled MnemoRep, with document id root:.
        assertEquals("MnemoRep|root:", query(resolver, DocumentsContract.buildRootsUri(AUTHORITY), "title", "document_id"));
        Uri children = DocumentsContract.buildChildDocumentsUri(AUTHORITY, "root:");
        try (Cursor c = resolver.query(children, null, null, null)) {
            assertEquals("nothing exported yet", 0, c.getCount());
        }
        pick(app, "birds.zip", birdsZip());
        export(app, 3, null);
        File older = exports(app)[0];
        // Backdates the first archive by a minute, so the two archives have a definite order by
        // modification time.
        older.setLastModified(older.lastModified() - 60_000);
        export(app, 1, "Birds");
        // The newer archive is whichever file is not the backdated one.
        File newer = exports(app)[exports(app)[0].equals(older) ? 1 : 0];
        try (Cursor c = resolver.query(children, null, null, null)) {
            assertEquals(2, c.getCount());
        }
        // The first recent document must be the newest archive, with the id root: followed by its
        // file name.
        String id = query(resolver, DocumentsContract.buildRecentDocumentsUri(AUTHORITY, "root"), "document_id");
        assertEquals("newest first", "root:" + newer.getName(), id);
        Uri doc = DocumentsContract.buildDocumentUri(AUTHORITY, id);
        // Not closed: closing a ParcelFileDescriptor on JDK 17 needs --add-opens java.base/java.io for Robolectric.
        assertArrayEquals(Files.readAllBytes(newer.toPath()), resolver.openInputStream(doc).readAllBytes());
        // A document id that climbs out of the export folder gets no cursor.
        assertNull(resolver.query(DocumentsContract.buildDocumentUri(AUTHORITY, "root:../databases"), null, null, null));
        // Deleting through the provider removes the file itself and leaves one child.
        assertTrue(DocumentsContract.deleteDocument(resolver, doc));
        assertFalse(newer.exists());
        try (Cursor c = resolver.query(children, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
