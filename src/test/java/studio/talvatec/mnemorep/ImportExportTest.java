package studio.talvatec.mnemorep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import java.io.InputStream;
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

/** Import (issue 17), export (18) and the export folder's documents provider (19), run from the Import/Export screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ImportExportTest {

    static final String NS = "xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
            + " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
            + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
            + " xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\""
            + " xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\"";
    static final String AUTHORITY = "studio.talvatec.mnemorep.documents";

    static String bold(String text) {
        return "<text:span text:style-name=\"B\">" + text + "</text:span>";
    }

    static String row(String... cells) {
        StringBuilder b = new StringBuilder("<table:table-row>");
        for (String c : cells) {
            b.append(c.isEmpty() ? "<table:table-cell/>" : "<table:table-cell><text:p>" + c + "</text:p></table:table-cell>");
        }
        return b.append("</table:table-row>").toString();
    }

    /** An .ods with a card table (deck, term, answer, note, w1-w3, images, sounds) and a deck table; text style B is bold. */
    static byte[] ods(String cardRows, String deckRows) throws Exception {
        String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-content " + NS + ">"
                + "<office:automatic-styles><style:style style:name=\"B\" style:family=\"text\">"
                + "<style:text-properties fo:font-weight=\"bold\"/></style:style></office:automatic-styles>"
                + "<office:body><office:spreadsheet><table:table table:name=\"cards\">" + row("deck", "term") + cardRows
                + "</table:table><table:table table:name=\"decks\">" + row("name") + deckRows
                + "</table:table></office:spreadsheet></office:body></office:document-content>";
        return zip("mimetype", "application/vnd.oasis.opendocument.spreadsheet".getBytes(), "content.xml", content.getBytes("UTF-8"));
    }

    /** A zip of name/bytes pairs; the first entry is stored, as an .ods's mimetype must be. */
    static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i < entries.length; i += 2) {
                byte[] data = (byte[]) entries[i + 1];
                ZipEntry e = new ZipEntry((String) entries[i]);
                if (i == 0) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    e.setMethod(ZipEntry.STORED);
                    e.setSize(data.length);
                    e.setCrc(crc.getValue());
                }
                z.putNextEntry(e);
                z.write(data);
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** A zip holding one .ods (deck Birds: a bold term, a bold answer, an image) and the image. */
    static byte[] birdsZip() throws Exception {
        return zip("birds.ods", ods(row("Birds", bold("Duck"), bold("Eend"), "", "", "", "", "duck.png"), ""), "img/duck.png", png());
    }

    static AppDriver openDataScreen() {
        AppDriver app = AppDriver.start();
        app.waitFor("the deck list", () -> app.texts().size() > 2);
        app.click(R.id.navStart);
        app.waitForText("Import");
        return app;
    }

    /** Taps Import, answers the picker with a content Uri serving the bytes, and returns the result dialog's texts. */
    static List<String> pick(AppDriver app, String name, byte[] bytes) {
        Uri uri = Uri.parse("content://com.example.files/document/" + name);
        shadowOf(app.activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        app.click(R.id.button_import);
        Intent picker = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return dialog(app);
    }

    /** Taps Export (it must be enabled) and returns the summary dialog's texts. */
    static List<String> export(AppDriver app) {
        assertTrue("export enabled", app.view(R.id.button_export).isEnabled());
        app.click(R.id.button_export);
        return dialog(app);
    }

    static List<String> dialog(AppDriver app) {
        int before = ShadowDialog.getShownDialogs().size();
        app.waitFor("the summary dialog", () -> ShadowDialog.getShownDialogs().size() > before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        dialog.dismiss();
        app.idle();
        assertEquals(View.GONE, app.view(R.id.progress_view).getVisibility());
        return texts;
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static String query(String sql, String... args) {
        try (Cursor c = MnRpApplication.database.rawQuery(sql, args)) {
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

    static String cards() {
        return query("select s.nm, count(*) from kaart k join stapel s on s._id = k.stpid group by s.nm order by s.nm");
    }

    /** Picks the deck Birds in the export list and exports it. */
    static List<String> exportBirds(AppDriver app) {
        app.waitForText("Birds");
        app.tap(app.findText("Birds"));
        return export(app);
    }

    static byte[] entry(byte[] zipBytes, String suffix) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().endsWith(suffix)) {
                    return in.readAllBytes();
                }
            }
        }
        return null;
    }

    @Test
    public void importOdsTwiceThenZipWithImage() throws Exception {
        AppDriver app = openDataScreen();
        byte[] file = ods(row("Birds", bold("Owl"), "Uil") + row("Birds", "Swan", "Zwaan") + row("Birds", "Crow", "Kraai")
                + row("Trees", "Oak", "Eik") + row("Trees", "Birch", "Berk"), "");
        List<String> dialog = pick(app, "animals.ods", file);
        assertTrue(dialog.toString(), dialog.contains("Cards added: 5") && dialog.contains("Cards updated: 0"));
        assertEquals("Birds|3;Capitals of Europe|10;Trees|2;", cards());
        String owl = query("select topm from kaart where term = 'Owl'");
        assertTrue(owl, owl.contains("\"name\":\"t\"") && owl.contains("\"end\":2,\"start\":0,\"tags\":\"v\""));

        dialog = pick(app, "animals.ods", file);
        assertTrue(dialog.toString(), dialog.contains("Cards added: 0") && dialog.contains("Cards updated: 5"));
        assertEquals("Birds|3;Capitals of Europe|10;Trees|2;", cards());

        pick(app, "birds.zip", birdsZip());
        assertTrue(new File(app.activity.getFilesDir(), "media/duck.png").isFile());
        assertTrue(query("select topm from kaart where term = 'Duck'").contains("{\"key\":\"tb\",\"value\":\"duck.png\"}"));
    }

    /** Deck settings keep the deck's own kget; counts per file in a two-file zip; a clashing image is renamed and the card follows. */
    @Test
    public void importKeepsSettingsCountsPerFileAndFollowsRenamedMedia() throws Exception {
        AppDriver app = openDataScreen();
        MnRpApplication.database.execSQL("update stapel set kget = '20,2,3,0,1,1,1,5,50,1,1'");
        pick(app, "settings.ods", ods(row("Capitals of Europe", "Norway", "Oslo"),
                row("Capitals of Europe", "🌍", "Geography", "Capitals", "image only", "below")));
        String kget = query("select kget from stapel where nm = 'Capitals of Europe'");
        assertTrue(kget, kget.matches("\\d+,2,3,0,.*,0,0;"));

        byte[] archive = zip("a.ods", ods(row("Birds", "Duck", "Eend", "", "", "", "", "duck.png"), ""),
                "b.ods", ods(row("Birds", "Goose", "Gans"), ""), "duck.png", png());
        List<String> dialog = pick(app, "two.zip", archive);
        assertTrue(dialog.toString(), dialog.contains("Rows / skipped / added / updated: 2 / 0 / 2 / 0"));
        assertEquals("2|1;", query("select count(*), max(akl) from logboek where stpid = (select _id from stapel where nm = 'Birds')"));
        dialog = pick(app, "two.zip", archive);
        assertTrue(dialog.toString(), dialog.contains("Rows / skipped / added / updated: 2 / 0 / 0 / 2"));
        String[] media = new File(app.activity.getFilesDir(), "media").list();
        assertEquals(2, media.length);
        String renamed = media[0].equals("duck.png") ? media[1] : media[0];
        assertTrue(query("select topm from kaart where term = 'Duck'").contains("\"value\":\"" + renamed + "\""));
    }

    @Test
    public void exportOneDeckThenAllAndImportIntoFreshStore() throws Exception {
        AppDriver app = openDataScreen();
        pick(app, "birds.zip", birdsZip());
        app.waitForText("Birds");
        app.tap(app.findText("Birds"));
        app.click(R.id.radio_third);
        assertTrue("all decks can be exported after a pick", app.view(R.id.button_export).isEnabled());
        app.click(R.id.radio_first);
        List<String> dialog = exportBirds(app);
        File[] archives = new File(app.activity.getFilesDir(), "export").listFiles();
        assertEquals(1, archives.length);
        File first = archives[0];
        assertTrue(first.getName(), first.getName().startsWith("mnemorep_export_stack_Birds_") && first.getName().endsWith(".zip"));
        assertTrue(dialog.toString(), dialog.contains("1 cards and 1 decks exported") && dialog.contains(first.getName())
                && dialog.contains("with 1 image files and 0 sound files"));
        byte[] bytes = Files.readAllBytes(first.toPath());
        assertArrayEquals(png(), entry(bytes, "duck.png"));
        String content = new String(entry(entry(bytes, ".ods"), "content.xml"), "UTF-8");
        assertTrue(content.contains("<text:p>Birds</text:p></table:table-cell><table:table-cell calcext:value-type=\"string\" office:value-type=\"string\">"
                + "<text:p><text:span text:style-name=\"T24\">Duck</text:span></text:p>"));
        assertTrue("the answer keeps its bold", content.contains("<text:span text:style-name=\"T24\">Eend</text:span>"));

        app.click(R.id.radio_third);
        dialog = export(app);
        assertTrue(dialog.toString(), dialog.contains("11 cards and 2 decks exported"));
        assertEquals(2, new File(app.activity.getFilesDir(), "export").list().length);

        String card = query("select term, topm, vrkl, vopm from kaart where term = 'Duck'");
        String deck = query("select nm, ico, ctg, oms, kget from stapel where nm = 'Birds'");
        for (String table : new String[]{"kaart", "stapel", "logboek"}) {
            MnRpApplication.database.delete(table, null, null);
        }
        for (File f : new File(app.activity.getFilesDir(), "media").listFiles()) {
            f.delete();
        }
        pick(app, "back.zip", bytes);
        assertEquals("Birds|1;", cards());
        assertEquals(card, query("select term, topm, vrkl, vopm from kaart where term = 'Duck'"));
        assertEquals(deck, query("select nm, ico, ctg, oms, kget from stapel where nm = 'Birds'"));
        assertTrue(new File(app.activity.getFilesDir(), "media/duck.png").isFile());
    }

    @Test
    public void exportFolderThroughDocumentsProvider() throws Exception {
        AppDriver app = openDataScreen();
        ContentResolver resolver = app.activity.getContentResolver();
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(AUTHORITY), null, null, null, null)) {
            assertTrue(roots.moveToFirst());
            assertEquals("MnemoRep", roots.getString(roots.getColumnIndex(DocumentsContract.Root.COLUMN_TITLE)));
            assertEquals("root:", roots.getString(roots.getColumnIndex(DocumentsContract.Root.COLUMN_DOCUMENT_ID)));
        }
        Uri children = DocumentsContract.buildChildDocumentsUri(AUTHORITY, "root:");
        try (Cursor c = resolver.query(children, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        app.click(R.id.radio_third);
        export(app);
        File older = new File(app.activity.getFilesDir(), "export").listFiles()[0];
        older.setLastModified(older.lastModified() - 60_000);
        exportBirds(app.findText("Birds") == null ? clickFirst(app) : app);
        File newer = null;
        for (File f : new File(app.activity.getFilesDir(), "export").listFiles()) {
            newer = f.equals(older) ? newer : f;
        }
        String id;
        try (Cursor c = resolver.query(children, null, null, null, null)) {
            assertEquals(2, c.getCount());
        }
        try (Cursor c = resolver.query(DocumentsContract.buildRecentDocumentsUri(AUTHORITY, "root"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("newest first", newer.getName(), c.getString(c.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            id = c.getString(c.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
        }
        assertEquals("root:" + newer.getName(), id);
        Uri doc = DocumentsContract.buildDocumentUri(AUTHORITY, id);
        try (InputStream in = resolver.openInputStream(doc)) {
            assertArrayEquals(Files.readAllBytes(newer.toPath()), in.readAllBytes());
        }
        assertEquals(null, resolver.query(DocumentsContract.buildDocumentUri(AUTHORITY, "root:../databases"), null, null, null, null));
        assertTrue(DocumentsContract.deleteDocument(resolver, doc));
        assertFalse(newer.exists());
        try (Cursor c = resolver.query(children, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    static AppDriver clickFirst(AppDriver app) {
        app.click(R.id.radio_first);
        return app;
    }
}
