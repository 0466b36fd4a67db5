/*
 * Imports OpenDocument spreadsheets into the flashcard database. Rows of a file's first table
 * become cards, grouped into decks by title, and rows of its second table change settings of decks
 * that already exist. importFile unpacks an archive into a temporary folder, copies its media into
 * the app's media folder (renaming on clashes) and then passes each spreadsheet to importOdsFile.
 * importOdsFile reads each spreadsheet twice: the first pass checks the mimetype and collects
 * named styles into styleMap, and the second walks content.xml with a pull parser, turning cells
 * into styled text tracks and media entries. All parse state lives in static fields shared by
 * these methods, so two imports running at once would overwrite each other's state.
 */
package app.list;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.gms.internal.ads.Ho;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

import app.util.AppUtils;
import app.flashcard.db.CaptionConstants;
import app.flashcard.db.Flashcard;
import app.flashcard.db.Entry;
import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;
import app.flashcard.db.StyleRange;
import app.flashcard.db.Track;
import ods.CellStyle;
import ods.OdsFormatException;
import ods.OdsZipReader;
import ods.ZipStreamReader;
import json.JsonCodec;
import media.MediaEntry;

public abstract class OdsImporter
{
    /**
     * Track and entry names, indexed by the column a cell came from. Column 0 maps to the empty
     * name, column 1 to "t", and so on up to column 18, so the 19 entries cover exactly the
     * columns a card row can use: addItem reads it for columns 1 to 6 and addImage for columns 7
     * to 18.
     */
    public static final String[] stylePrefixes = { "", "t", "v", "h", "w1", "w2", "w3", "tb", "vb", "hb", "w1b", "w2b", "w3b",
            "tg", "vg", "hg", "w1g", "w2g", "w3g" };
    /**
     * Name of the spreadsheet being imported. openOdsStream sets it to the bundled asset's file
     * name, or fills it from the Uri's last path segment when it is empty, and importOdsFile
     * writes it into every log row of that file.
     */
    public static final StringBuilder nameBuffer = new StringBuilder(100);
    public static final StringBuilder sourceName = new StringBuilder(100);
    public static final StringBuilder dateBuffer = new StringBuilder(100);
    public static final StringBuilder largeBuffer = new StringBuilder(2000);
    /**
     * Row number within the current table, set back to zero by resetColumns. Row 0 is the header
     * row: newRecord makes no record for it, the cell loop does not run for it and the save step
     * passes it over.
     */
    public static int rowCount = 0;
    /**
     * Column the parser is at in the current table. It counts table-column declarations first and
     * then restarts from zero in newRecord for each row's cells, and it picks both the field a
     * cell fills and the name taken from stylePrefixes.
     */
    public static int columnIndex = 0;
    public static final StringBuilder tempBuffer = new StringBuilder(200);
    /**
     * Copy of the text handed to importOdsFile. openOdsStream compares it with
     * CaptionConstants.assetName to choose between the bundled asset and the given Uri.
     */
    public static final StringBuilder importText = new StringBuilder(200);
    /**
     * Text of the current cell, built either from its value attributes or from its paragraph and
     * span text. spanList holds the styled ranges inside this text, and addItem copies them into a
     * track.
     */
    public static final StringBuilder cellTextBuffer = new StringBuilder(200);
    public static final ArrayList<StyleRange> spanList = new ArrayList<>();
    /**
     * Style of the current cell after the row, column and cell styles are merged in. spanStyle
     * starts again from it at every paragraph or span tag and adds that span's own style.
     */
    public static CellStyle cellStyle = new CellStyle();
    public static CellStyle spanStyle = new CellStyle();
    /**
     * Per-deck counters, parallel to sheetKeys and sheetIds: cards saved, inserted and updated for
     * each deck of the current file. ensureSheetCapacity grows these three arrays and sheetIds
     * together once more than 100 decks appear.
     */
    public static int[] sheetUseCounts = new int[100];
    /**
     * Rows of the current file that held some data but lacked a deck title or a term, so were not
     * saved. It is added into lastTotalRows and lastSkipped.
     */
    public static int skippedRows = 0;
    public static int[] insertCounts = new int[100];
    public static int[] updateCounts = new int[100];
    /**
     * Parallel lists filled by importFile. Entry i of mediaOriginalNames is a media name from the
     * archive that clashed with a file already in the media folder, and entry i of mediaNames is
     * the timestamped name it was stored under.
     */
    public static final ArrayList<String> mediaNames = new ArrayList<>();
    public static final ArrayList<String> mediaOriginalNames = new ArrayList<>();
    /**
     * Named styles keyed by style name. They are collected in the first pass over a spreadsheet
     * and read in the second; importOdsFile clears the map at the start of each file.
     */
    public static HashMap<String, CellStyle> styleMap = new HashMap<>();
    /**
     * Default cell style name per column of the current table, indices 0 to 18. resetColumns
     * creates or empties these builders, and table-column declarations append to them.
     */
    public static final StringBuilder columnStyles[] = new StringBuilder[20];
    /**
     * style-name of the current table-row, empty when the row has none; its style is merged into
     * each cell before the column's style.
     */
    public static final StringBuilder rowStyleName = new StringBuilder(10);
    /**
     * Which table of content.xml is being read: 0 for the first one (card rows) and 1 for the
     * second (deck rows). It rises after each table, and a table met at 2 or more is passed over.
     */
    public static int importMode = 0;
    /**
     * Exclusive upper bound on columnIndex for the current table: 19 for card tables and 6 for
     * deck tables, as resetColumns sets it.
     */
    public static int columnLimit = 20 - 1;
    /**
     * Deck titles met in the current file, in first-seen order. A title's position is its index
     * into sheetIds and the counter arrays.
     */
    public static final ArrayList<String> sheetKeys = new ArrayList<>();
    /**
     * Database id of each deck in sheetKeys, either found by name or returned by the insert of a
     * new deck row.
     */
    public static long[] sheetIds = new long[100];
    public static boolean importing = false;
    public static boolean importFinished = false;
    public static int totalSheets = 0;
    /**
     * Totals of the last file imported: rows read (saved plus skipped), skipped rows, and inserted
     * and updated cards. totalSheets keeps adding each file's deck count and is not set back
     * anywhere in this class.
     */
    public static int lastSkipped = 0;
    public static int lastTotalRows = 0;
    public static int totalInserted = 0;
    public static int totalUpdated = 0;
    /**
     * Counters for one archive, set to zero by importFile and importMappings: non-directory
     * entries seen by extractZip, media files stored, spreadsheets started, and the sums of the
     * per-file totals.
     */
    public static int fileCount = 0;
    public static int mediaCount = 0;
    public static int listedCount = 0;
    public static int grandTotalRows = 0;
    public static int grandSkipped = 0;
    public static int grandInserted = 0;
    public static int grandUpdated = 0;
    /**
     * Record of the row being read. newRecord creates it for rows after the header, and it is
     * filled cell by cell before being saved at the row's end.
     */
    public static Flashcard cardRecord;
    public static Deck deckRecord;
    /**
     * Zip reader over the current spreadsheet and the parser over its current entry. Both are
     * shared with verifyMimetype and parseContentXml and are released at the end of a successful
     * import.
     */
    public static OdsZipReader odsReader;
    public static XmlPullParser xmlParser;
    /**
     * Opens a new stream on the spreadsheet for each call, which importOdsFile relies on for its
     * two passes. When importText equals CaptionConstants.assetName the Uri is not used and the
     * bundled spreadsheet is opened from the assets instead. Otherwise the stream comes from the
     * content resolver.
     */
    public static InputStream openOdsStream(Uri odsUri) throws IOException
    {
        // The system language chooses the bundle: nl, fr and de have their own files, and any
        // other language gets the English one. nameBuffer is rewritten here, so the log names the
        // asset file.
        if (AppUtils.contentEquals(importText, CaptionConstants.assetName))
        {
            nameBuffer.setLength(0);
            String language = Resources.getSystem().getConfiguration().locale.getLanguage();
            nameBuffer.append(language.equals("nl") ? "mnemorep_app_bundle_v2_nl.ods"
                    : (language.equals("fr") ? "mnemorep_app_bundle_v2_fr.ods"
                    : (language.equals("de") ? "mnemorep_app_bundle_v2_de.ods"
                    : "mnemorep_app_bundle_v2_en.ods")));
            AssetManager assetManager = MnRpApplication.context.getAssets();
            return assetManager.open(nameBuffer.toString());
        }
        else
        {
            // nameBuffer takes the last path segment only when it is still empty, so a name set
            // earlier is kept. A path ending in "/decks/words.ods" gives "words.ods", and a path
            // with no slash is taken whole.
            String path = odsUri.getPath();
            if (path != null && nameBuffer.length() == 0)
                nameBuffer.append(path.substring(path.lastIndexOf("/") + 1));
            ContentResolver resolver = MnRpApplication.context.getContentResolver();
            return resolver.openInputStream(odsUri);
        }
    }
    /**
     * Encodes a style as a short tag string with one letter per set flag, always in the same
     * order. A bold, italic, centered style gives "vst", and a style with no flag set gives an
     * empty string. The result becomes the tags of each StyleRange.
     */
    public static String styleCode(final CellStyle cellStyle)
    {
        final StringBuilder sb = new StringBuilder(10);
        if (cellStyle.lineBreak)
            sb.append("r");
        if (cellStyle.bold)
            sb.append("v");
        if (cellStyle.italic)
            sb.append("s");
        if (cellStyle.underline)
            sb.append("o");
        if (cellStyle.subscript)
            sb.append("c");
        if (cellStyle.superscript)
            sb.append("m");
        if (cellStyle.flagG)
            sb.append("g");
        if (cellStyle.flagK)
            sb.append("k");
        if (cellStyle.centered)
            sb.append("t");
        if (cellStyle.alignEnd)
            sb.append("u");
        if (cellStyle.strikeThrough)
            sb.append("d");
        return sb.toString();
    }
    /**
     * Starts a row. The column counter goes back to zero and, for rows after the header, a new
     * card (first table) or deck (second table) replaces the previous one. On the header row the
     * old record stays, but nothing reads or saves it, because both the cell loop and the save
     * step need rowCount above zero.
     */
    public static void newRecord()
    {
        columnIndex = 0;
        if (importMode == 0 && rowCount > 0)
            cardRecord = new Flashcard();
        else if (importMode == 1 && rowCount > 0)
            deckRecord = new Deck();
    }
    /**
     * Prepares for a new table: sets columnLimit for the current importMode, sets the column and
     * row counters to zero and empties columnStyles. It must run before the table's table-column
     * declarations are read, because they append to these builders.
     */
    public static void resetColumns()
    {
        if (importMode == 0)
            columnLimit = 20 - 1;
        else if (importMode == 1)
            columnLimit = 6;
        else
            columnLimit = 20 - 1;
        columnIndex = 0;
        rowCount = 0;
        // Only indices 0 to 18 are prepared; that is enough, since columnIndex stays below
        // columnLimit, which is at most 19, wherever columnStyles is indexed.
        for (int n = 0; n < 20 - 1; n++)
        {
            if (columnStyles[n] == null)
                columnStyles[n] = new StringBuilder(10);
            else
                columnStyles[n].setLength(0);
        }
    }
    /**
     * First pass over a newly opened archive stream. Each entry ending in .xml goes through
     * parseContentXml in style mode, which fills styleMap from the automatic styles in content.xml
     * and the shared styles in styles.xml. The mimetype entry is compared with the ODS mimetype: a
     * different text throws at once, and an archive with no mimetype entry throws after the whole
     * pass.
     */
    public static void verifyMimetype() throws IOException, XmlPullParserException
    {
        ZipEntry zipEntry = odsReader.zipStream.getNextEntry();
        String entryName = zipEntry != null ? zipEntry.getName() : null;
        boolean hasMimetype = false;
        while (entryName != null)
        {
            if (entryName.endsWith(".xml"))
                parseContentXml(true);
            else if (entryName.equals("mimetype"))
            {
                // The buffer is exactly as long as the expected mimetype, so only that many bytes
                // of the entry are read and compared.
                byte[] mimetypeContent = new byte["application/vnd.oasis.opendocument.spreadsheet".getBytes().length];
                ZipStreamReader entryReader = new ZipStreamReader();
                entryReader.zipStream = odsReader.zipStream;
                entryReader.read(mimetypeContent);
                final String mimetype = new String(mimetypeContent);
                if (!mimetype.equals("application/vnd.oasis.opendocument.spreadsheet"))
                    throw new OdsFormatException("This file doesn't look like an ODS file. Mimetype: " + mimetype);
                hasMimetype = true;
            }
            zipEntry = odsReader.zipStream.getNextEntry();
            entryName = zipEntry != null ? zipEntry.getName() : null;
        }
        // The reader is closed here, so importOdsFile has to open a second stream for the import
        // pass.
        odsReader.close();
        if (!hasMimetype)
            throw new OdsFormatException("This file doesn't contain a mimetype");
    }
    /**
     * Copies the file behind zipUri into directory, under the name AppUtils.getFileName gives for
     * its path, then opens that copy and writes the selected entries beside it. Entries are
     * flattened to their file names, so two entries with the same name in different folders leave
     * only the one written later. With includeAll false, only entries of extension types 1, 2 and
     * 3 are written, but fileCount still rises for every non-directory entry.
     */
    public static void extractZip(File directory, Uri zipUri, boolean includeAll)
    {
        try
        {
            InputStream zipStream = MnRpApplication.context.getContentResolver().openInputStream(zipUri);
            String zipName = AppUtils.getFileName(zipUri.getPath());
            FileOutputStream zipFileStream = new FileOutputStream(new File(directory, zipName));
            byte[] buffer = new byte[4096];
            int len;
            while ((len = zipStream.read(buffer)) >= 0)
            {
                zipFileStream.write(buffer, 0, len);
            }
            zipStream.close();
            zipFileStream.flush();
            zipFileStream.close();
            // ZipFile reads from a file on disk, which is why the source stream is first saved in
            // full; that copy stays in directory next to the extracted entries.
            ZipFile zipFile = new ZipFile(new File(directory, zipName));
            for (Enumeration zipEntries = zipFile.entries(); zipEntries.hasMoreElements();)
            {
                ZipEntry zipEntry = (ZipEntry)zipEntries.nextElement();
                if (zipEntry.getName().endsWith("/"))
                    continue;
                fileCount++;
                String entryName = zipEntry.getName();
                if (includeAll || AppUtils.isExtensionOfType(entryName, 3)
                        || AppUtils.isExtensionOfType(entryName, 1)
                        || AppUtils.isExtensionOfType(entryName, 2))
                {
                    File outputFile = new File(directory, AppUtils.getFileName(entryName));
                    try
                    {
                        // Each output path is made canonical and must begin with the destination's
                        // canonical path. If it does not, or if resolving fails, the method
                        // returns at once: entries already written stay, and all later entries are
                        // left out.
                        String canonicalDestinationPath = directory.getCanonicalPath();
                        String canonicalEntryPath = outputFile.getCanonicalPath();
                        if (!canonicalEntryPath.startsWith(canonicalDestinationPath))
                            throw new Exception("Found Zip Path Traversal Vulnerability with " + canonicalEntryPath);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        return;
                    }
                    InputStream zipIn = zipFile.getInputStream(zipEntry);
                    FileOutputStream zipOut = new FileOutputStream(outputFile);
                    byte[] xbuffer = new byte[4096];
                    while ((len = zipIn.read(xbuffer)) >= 0)
                    {
                        zipOut.write(xbuffer, 0, len);
                    }
                    zipIn.close();
                    zipOut.flush();
                    zipOut.close();
                }
            }
            zipFile.close();
        }
        catch (IOException e)
        {
            // A file that is no readable zip extracts nothing more, and the import goes on.
            e.printStackTrace();
        }
    }
    /**
     * Empties temp_import under the app's files folder by deleting it and making it again.
     * importFile and importMappings call it before extracting, and importFile calls it again at
     * the end, so files from an earlier archive do not mix with the next one.
     */
    public static void recreateTempDir()
    {
        File filesDir = MnRpApplication.context.getFilesDir();
        AppUtils.deleteRecursively(new File(filesDir, "/temp_import"));
        new File(filesDir, "/temp_import").mkdirs();
    }
    /**
     * Walks one XML entry of the current zip stream with a namespace-aware pull parser, so getName
     * returns local names such as "table-row" and getPrefix returns the prefix. With skipImport
     * true it only collects styles from office:automatic-styles and office:styles. With it false
     * it only reads office:body. The nested loops for body, spreadsheet, table, row and cell each
     * stop on their own closing tag without moving past it, so the next call of the enclosing loop
     * steps over it.
     */
    public static void parseContentXml(boolean skipImport) throws IOException, XmlPullParserException
    {
        final ZipInputStream inputStream = odsReader.zipStream;
        final ZipStreamReader reader = new ZipStreamReader();
        reader.zipStream = inputStream;
        // A new parser is made for each entry and kept in xmlParser; its input is the shared zip
        // stream at the entry being read.
        XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
        xmlParserFactory.setNamespaceAware(true);
        xmlParser = xmlParserFactory.newPullParser();
        xmlParser.setInput(reader, null);
        int eventType = xmlParser.getEventType();
        String name, prefix;
        while (eventType != XmlPullParser.END_DOCUMENT)
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                name = xmlParser.getName();
                prefix = xmlParser.getPrefix();
                // Styles
                if (skipImport)
                {
                    // The inner scan ends at a closing automatic-styles tag or at the end of the
                    // document. Each style element found inside it is decoded by family and
                    // stored.
                    if (prefix.equals("office") && (name.equals("automatic-styles") || name.equals("styles")))
                    {
                        eventType = xmlParser.next();
                        boolean endOfStyles = false;
                        while (eventType != XmlPullParser.END_DOCUMENT && endOfStyles == false)
                        {
                            name = null;
                            if (eventType == XmlPullParser.START_TAG)
                                name = xmlParser.getName();
                            else if (eventType == XmlPullParser.END_TAG)
                            {
                                if (xmlParser.getName().equals("automatic-styles"))
                                    endOfStyles = true;
                            }
                            if (name != null && name.equals("style"))
                            {
                                // Only style elements with both a name and a family are stored,
                                // and a new style with a name already in the map replaces the old
                                // one. Families other than the four handled here are passed over
                                // by the outer scan.
                                String styleName = xmlParser.getAttributeValue(null, "name");
                                String styleFamily = xmlParser.getAttributeValue(null, "family");
                                String attrVal;
                                if (styleName != null && styleFamily != null)
                                {
                                    // Cell styles read text-properties and paragraph-properties
                                    // children until the closing style tag. Each flag changes only
                                    // when its attribute is present, so a missing attribute leaves
                                    // the flag false.
                                    if (styleFamily.equals("table-cell"))
                                    {
                                        CellStyle cellStyle = new CellStyle();
                                        eventType = xmlParser.next();
                                        boolean endOfElement = false;
                                        while (eventType != XmlPullParser.END_DOCUMENT && endOfElement == false)
                                        {
                                            name = null;
                                            if (eventType == XmlPullParser.START_TAG)
                                                name = xmlParser.getName();
                                            else if (eventType == XmlPullParser.END_TAG)
                                            {
                                                if (xmlParser.getName().equals("style"))
                                                    endOfElement = true;
                                            }
                                            if (name != null)
                                            {
                                                if (name.equals("text-properties"))
                                                {
                                                    attrVal = xmlParser.getAttributeValue(null, "font-weight");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.bold = attrVal.equals("bold");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "font-style");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.italic = attrVal.equals("italic");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-underline-style");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.underline = attrVal.equals("solid");
                                                    }
                                                    // Alignment can come from text-properties or from
                                                    // paragraph-properties, and whichever of them is
                                                    // read later wins. "end" sets alignEnd and clears
                                                    // centered, and any value other than "center" or
                                                    // "end" clears both.
                                                    attrVal = xmlParser.getAttributeValue(null, "text-align");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.centered = attrVal.equals("center");
                                                        cellStyle.alignEnd = attrVal.equals("end");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-position");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.subscript = attrVal.startsWith("sub");
                                                        cellStyle.superscript = attrVal.startsWith("super");
                                                        if (!cellStyle.subscript && !cellStyle.superscript)
                                                        {
                                                            try
                                                            {
                                                                // A numeric position is read from its first two
                                                                // characters only. "33% 58%" gives 33, which is
                                                                // above zero, so superscript; "-33% 58%" gives -3,
                                                                // so subscript; "0% 100%" gives "0%", which fails to
                                                                // parse and leaves both flags unset.
                                                                int val = Integer.parseInt(attrVal.substring(0, 0 + 2));
                                                                if (val > 0)
                                                                    cellStyle.superscript = true;
                                                                else
                                                                    cellStyle.subscript = true;
                                                            }
                                                            catch (NumberFormatException e)
                                                            {
                                                                // not a numeric offset: leave the position unset
                                                            }
                                                        }
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-line-through-type");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.strikeThrough = attrVal.startsWith("single");
                                                    }
                                                }
                                                else if (name.equals("paragraph-properties"))
                                                {
                                                    attrVal = xmlParser.getAttributeValue(null, "text-align");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.centered = attrVal.equals("center");
                                                        cellStyle.alignEnd = attrVal.equals("end");
                                                    }
                                                }
                                            }
                                            if (!endOfElement)
                                                eventType = xmlParser.next();
                                        }
                                        // The style is stored even when no child element set a
                                        // flag.
                                        styleMap.put(styleName, cellStyle);
                                    }
                                    else if (styleFamily.equals("table-column"))
                                    {
                                        // Column and row styles are stored with no flag set. Their
                                        // loops only move to the closing style tag, so child
                                        // elements of these styles are not taken for new styles.
                                        CellStyle cellStyle = new CellStyle();
                                        eventType = xmlParser.next();
                                        boolean endOfElement = false;
                                        while (eventType != XmlPullParser.END_DOCUMENT && endOfElement == false)
                                        {
                                            name = null;
                                            if (eventType == XmlPullParser.START_TAG)
                                                name = xmlParser.getName();
                                            else if (eventType == XmlPullParser.END_TAG)
                                            {
                                                if (xmlParser.getName().equals("style"))
                                                    endOfElement = true;
                                            }
                                            if (!endOfElement)
                                                eventType = xmlParser.next();
                                        }
                                        styleMap.put(styleName, cellStyle);
                                    }
                                    else if (styleFamily.equals("table-row"))
                                    {
                                        CellStyle cellStyle = new CellStyle();
                                        eventType = xmlParser.next();
                                        boolean endOfElement = false;
                                        while (eventType != XmlPullParser.END_DOCUMENT && endOfElement == false)
                                        {
                                            name = null;
                                            if (eventType == XmlPullParser.START_TAG)
                                                name = xmlParser.getName();
                                            else if (eventType == XmlPullParser.END_TAG)
                                            {
                                                if (xmlParser.getName().equals("style"))
                                                    endOfElement = true;
                                            }
                                            if (!endOfElement)
                                                eventType = xmlParser.next();
                                        }
                                        styleMap.put(styleName, cellStyle);
                                    }
                                    else if (styleFamily.equals("text"))
                                    {
                                        // Text styles are used by spans inside cells. Unlike cell
                                        // styles they also note an explicit "normal" weight or
                                        // style, which the span code uses to switch off bold or
                                        // italic that the cell would otherwise pass on.
                                        CellStyle cellStyle = new CellStyle();
                                        eventType = xmlParser.next();
                                        boolean endOfElement = false;
                                        while (eventType != XmlPullParser.END_DOCUMENT && endOfElement == false)
                                        {
                                            name = null;
                                            if (eventType == XmlPullParser.START_TAG)
                                                name = xmlParser.getName();
                                            else if (eventType == XmlPullParser.END_TAG)
                                            {
                                                if (xmlParser.getName().equals("style"))
                                                    endOfElement = true;
                                            }
                                            if (name != null)
                                            {
                                                if (name.equals("text-properties"))
                                                {
                                                    attrVal = xmlParser.getAttributeValue(null, "font-weight");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.bold = attrVal.equals("bold");
                                                        cellStyle.normalWeight = attrVal.equals("normal");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "font-style");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.italic = attrVal.equals("italic");
                                                        cellStyle.normalStyle = attrVal.equals("normal");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-underline-style");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.underline = attrVal.equals("solid");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-align");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.centered = attrVal.equals("center");
                                                        cellStyle.alignEnd = attrVal.equals("end");
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-position");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.subscript = attrVal.startsWith("sub");
                                                        cellStyle.superscript = attrVal.startsWith("super");
                                                        if (!cellStyle.subscript && !cellStyle.superscript)
                                                        {
                                                            try
                                                            {
                                                                int val = Integer.parseInt(attrVal.substring(0, 0 + 2));
                                                                if (val > 0)
                                                                    cellStyle.superscript = true;
                                                                else
                                                                    cellStyle.subscript = true;
                                                            }
                                                            catch (NumberFormatException e)
                                                            {
                                                                // not a numeric offset: leave the position unset
                                                            }
                                                        }
                                                    }
                                                    attrVal = xmlParser.getAttributeValue(null, "text-line-through-type");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.strikeThrough = attrVal.startsWith("single");
                                                    }
                                                }
                                                else if (name.equals("paragraph-properties"))
                                                {
                                                    attrVal = xmlParser.getAttributeValue(null, "text-align");
                                                    if (attrVal != null)
                                                    {
                                                        cellStyle.centered = attrVal.equals("center");
                                                        cellStyle.alignEnd = attrVal.equals("end");
                                                    }
                                                }
                                            }
                                            if (!endOfElement)
                                                eventType = xmlParser.next();
                                        }
                                        styleMap.put(styleName, cellStyle);
                                    }
                                }
                            }
                            if (!endOfStyles)
                                eventType = xmlParser.next();
                        }
                    }
                }
                else if (prefix.equals("office") && name.equals("body"))
                {
                    // Import pass: only office:body is read here, and within it only the
                    // spreadsheet element's tables.
                    eventType = xmlParser.next();
                    boolean endOfBody = false;
                    while (eventType != XmlPullParser.END_DOCUMENT && endOfBody == false)
                    {
                        name = null;
                        if (eventType == XmlPullParser.START_TAG)
                            name = xmlParser.getName();
                        else if (eventType == XmlPullParser.END_TAG)
                        {
                            if (xmlParser.getName().equals("body"))
                                endOfBody = true;
                        }
                        if (name != null && name.equals("spreadsheet"))
                        {
                            eventType = xmlParser.next();
                            boolean endOfDocument = false;
                            while (eventType != XmlPullParser.END_DOCUMENT && endOfDocument == false)
                            {
                                name = null;
                                if (eventType == XmlPullParser.START_TAG)
                                    name = xmlParser.getName();
                                else if (eventType == XmlPullParser.END_TAG)
                                {
                                    if (xmlParser.getName().equals("spreadsheet"))
                                        endOfDocument = true;
                                }
                                // The first two tables are handled, chosen by their order in the
                                // document and not by their names, so swapping the two sheets
                                // would read deck rows as cards. A third table does not enter
                                // here, and its rows are passed over by the spreadsheet loop.
                                if (name != null && name.equals("table") && importMode < 2)
                                {
                                    resetColumns();
                                    String attrVal = xmlParser.getAttributeValue(null, "name");
                                    eventType = xmlParser.next();
                                    boolean endOfSpreadsheet = false;
                                    while (eventType != XmlPullParser.END_DOCUMENT && endOfSpreadsheet == false)
                                    {
                                        name = null;
                                        if (eventType == XmlPullParser.START_TAG)
                                            name = xmlParser.getName();
                                        else if (eventType == XmlPullParser.END_TAG)
                                        {
                                            if (xmlParser.getName().equals("table"))
                                                endOfSpreadsheet = true;
                                        }
                                        if (name != null)
                                        {
                                            // table-column declarations come before the rows and
                                            // give each column a default cell style; a style named
                                            // "Default" counts as none. Once columnIndex reaches
                                            // columnLimit, further declarations are ignored.
                                            if (name.equals("table-column") && columnIndex < columnLimit)
                                            {
                                                String attrVal2 = xmlParser.getAttributeValue(null, "default-cell-style-name");
                                                if (attrVal2 != null && attrVal2.equals("Default"))
                                                    attrVal2 = null;
                                                String attrVal3 = xmlParser.getAttributeValue(null,
                                                        "number-columns-repeated");
                                                int repeat = 1;
                                                // The repeat count is kept between 1 and
                                                // columnLimit. A styled column repeated 3 times at
                                                // columnIndex 1 gives its style to columns 1, 2 and
                                                // 3 and moves columnIndex to 4. A count that is not
                                                // a number throws, which ends the file's import in
                                                // importOdsFile's catch.
                                                if (attrVal3 != null)
                                                    repeat = Integer.parseInt(attrVal3);
                                                if (repeat < 1)
                                                    repeat = 1;
                                                else if (repeat > columnLimit)
                                                    repeat = columnLimit;
                                                if (attrVal2 != null)
                                                {
                                                    if (repeat == 1)
                                                        columnStyles[columnIndex].append(attrVal2);
                                                    else
                                                    {
                                                        // A styled column repeated more than once gives its
                                                        // style to each of the repeated columns, up to the
                                                        // limit.
                                                        for (int n = columnIndex; n < columnLimit && n < columnIndex + repeat; n++)
                                                        {
                                                            columnStyles[n].append(attrVal2);
                                                        }
                                                    }
                                                }
                                                columnIndex += repeat;
                                            }
                                            // The row's style name is kept for its cells.
                                            // newRecord runs before the cells, so columnIndex
                                            // starts from zero for them even though the column
                                            // declarations had moved it.
                                            if (name.equals("table-row"))
                                            {
                                                rowStyleName.setLength(0);
                                                attrVal = xmlParser.getAttributeValue(null, "style-name");
                                                if (attrVal != null)
                                                    rowStyleName.append(attrVal);
                                                newRecord();
                                                eventType = xmlParser.next();
                                                // The row loop also stops once columnIndex reaches
                                                // columnLimit, so cells past column 18 (cards) or 5
                                                // (decks) are never read; the rest of that row's
                                                // events are then passed over by the table loop.
                                                boolean endOfRow = false;
                                                // the first row holds the headers and is skipped
                                                while (eventType != XmlPullParser.END_DOCUMENT && endOfRow == false
                                                        && rowCount > 0 && columnIndex < columnLimit)
                                                {
                                                    name = null;
                                                    if (eventType == XmlPullParser.START_TAG)
                                                        name = xmlParser.getName();
                                                    else if (eventType == XmlPullParser.END_TAG)
                                                    {
                                                        if (xmlParser.getName().equals("table-row"))
                                                            endOfRow = true;
                                                    }
                                                    if (name != null)
                                                    {
                                                        if (name.equals("table-cell"))
                                                        {
                                                            // Each cell starts with empty text, no ranges and a
                                                            // new style made by merging, in order, the row's
                                                            // style, the column's default style and the cell's
                                                            // own style-name. A name missing from styleMap gives
                                                            // null, and the cell's own style is merged only when
                                                            // found.
                                                            cellTextBuffer.setLength(0);
                                                            spanList.clear();
                                                            cellStyle = new CellStyle();
                                                            if (rowStyleName.length() > 0)
                                                            {
                                                                CellStyle rc = styleMap.get(rowStyleName.toString());
                                                                cellStyle.merge(rc);
                                                            }
                                                            if (columnStyles[columnIndex].length() > 0)
                                                            {
                                                                CellStyle cc = styleMap.get(columnStyles[columnIndex].toString());
                                                                cellStyle.merge(cc);
                                                            }
                                                            CellStyle bc = styleMap.get(xmlParser.getAttributeValue(null,
                                                                    "style-name"));
                                                            if (bc != null)
                                                                cellStyle.merge(bc);
                                                            spanStyle = new CellStyle();
                                                            String val = "";
                                                            boolean hasValue = false;
                                                            // Typed cells carry their value in attributes. value
                                                            // and string-value are joined in that order, and
                                                            // when boolean-value is present val is replaced by
                                                            // what Ho.f returns for the text so far and that
                                                            // attribute.
                                                            attrVal = xmlParser.getAttributeValue(null, "value");
                                                            if (attrVal != null)
                                                                val = val + attrVal;
                                                            attrVal = xmlParser.getAttributeValue(null, "string-value");
                                                            if (attrVal != null)
                                                                val = val + attrVal;
                                                            attrVal = xmlParser.getAttributeValue(null, "boolean-value");
                                                            if (attrVal != null)
                                                                val = Ho.f(val, attrVal);
                                                            attrVal = xmlParser.getAttributeValue(null,
                                                                    "number-columns-repeated");
                                                            // number-columns-repeated on a cell only moves the
                                                            // column counter. The cell's text goes into the
                                                            // first of the repeated columns alone, and a count
                                                            // that is not a number throws.
                                                            long columnDelta = 0;
                                                            if (attrVal != null)
                                                                columnDelta = Long.parseLong(attrVal);
                                                            // Text from the attributes becomes a single range in
                                                            // the cell's style, with an inclusive end: "42"
                                                            // gives start 0 and end 1. hasValue then makes the
                                                            // cell's inner text loop skip entirely.
                                                            if (val.length() > 0)
                                                            {
                                                                hasValue = true;
                                                                cellTextBuffer.append(val);
                                                                if (!cellStyle.isPlain())
                                                                {
                                                                    StyleRange styleRange = new StyleRange();
                                                                    styleRange.start = 0;
                                                                    styleRange.end = val.length() - 1;
                                                                    styleRange.tags = styleCode(cellStyle);
                                                                    spanList.add(styleRange);
                                                                }
                                                            }
                                                            eventType = xmlParser.next();
                                                            // a value attribute already holds the cell text
                                                            boolean endOfCell = hasValue;
                                                            boolean isLine1 = false, isLine2 = true;
                                                            // Reads the cell's paragraphs and spans until its
                                                            // closing tag. Opening or closing a paragraph or
                                                            // span sets spanStyle back to the cell style, so
                                                            // span styles never carry over to the text after the
                                                            // span.
                                                            while (eventType != XmlPullParser.END_DOCUMENT && endOfCell == false)
                                                            {
                                                                name = null;
                                                                if (eventType == XmlPullParser.START_TAG)
                                                                {
                                                                    name = xmlParser.getName();
                                                                    if (name.equals("p"))
                                                                    {
                                                                        spanStyle = new CellStyle();
                                                                        spanStyle.merge(cellStyle);
                                                                    }
                                                                    // A span adds its named text style on top of the
                                                                    // cell style, and an explicit "normal" weight or
                                                                    // style in it switches off bold or italic that came
                                                                    // from the cell.
                                                                    if (name.equals("span"))
                                                                    {
                                                                        spanStyle = new CellStyle();
                                                                        spanStyle.merge(cellStyle);
                                                                        attrVal = xmlParser.getAttributeValue(null, "style-name");
                                                                        if (attrVal != null)
                                                                        {
                                                                            CellStyle pss = styleMap.get(attrVal);
                                                                            spanStyle.merge(pss);
                                                                            if (pss.normalWeight)
                                                                                spanStyle.bold = false;
                                                                            if (pss.normalStyle)
                                                                                spanStyle.italic = false;
                                                                        }
                                                                    }
                                                                }
                                                                else if (eventType == XmlPullParser.END_TAG)
                                                                {
                                                                    name = xmlParser.getName();
                                                                    // text after a closed paragraph starts on a new line
                                                                    if (name.equals("p"))
                                                                    {
                                                                        spanStyle = new CellStyle();
                                                                        spanStyle.merge(cellStyle);
                                                                        // These two flags make the first text after each
                                                                        // closed paragraph carry the line break once. For a
                                                                        // cell <p>a</p><p>b</p> the text is "ab", and
                                                                        // spanStyle.lineBreak is set while "b" is added, so
                                                                        // styleCode puts "r" in that range's tags.
                                                                        isLine1 = true;
                                                                        isLine2 = false;
                                                                    }
                                                                    if (name.equals("span"))
                                                                    {
                                                                        spanStyle = new CellStyle();
                                                                        spanStyle.merge(cellStyle);
                                                                    }
                                                                    if (name.equals("table-cell"))
                                                                        endOfCell = true;
                                                                }
                                                                if (eventType == XmlPullParser.START_TAG
                                                                        || eventType == XmlPullParser.TEXT)
                                                                {
                                                                    val = xmlParser.getText();
                                                                    // A null result and the literal text "null" are both
                                                                    // dropped. Styled text becomes a range with an
                                                                    // inclusive end: with "ab" already in the buffer, a
                                                                    // bold "cd" gives start 2, end 3 and tags "v"; plain
                                                                    // text is appended without a range.
                                                                    if (val != null && !val.equals("null"))
                                                                    {
                                                                        if (isLine1 && !isLine2)
                                                                        {
                                                                            spanStyle.lineBreak = true;
                                                                            isLine2 = true;
                                                                        }
                                                                        if (!spanStyle.isPlain())
                                                                        {
                                                                            StyleRange styleRange = new StyleRange();
                                                                            styleRange.start = cellTextBuffer.length();
                                                                            cellTextBuffer.append(val);
                                                                            styleRange.end = cellTextBuffer.length() - 1;
                                                                            styleRange.tags = styleCode(spanStyle);
                                                                            spanList.add(styleRange);
                                                                        }
                                                                        else
                                                                            cellTextBuffer.append(val);
                                                                    }
                                                                }
                                                                if (!endOfCell)
                                                                    eventType = xmlParser.next();
                                                            }
                                                            // Empty cells fill nothing. In card rows the column
                                                            // picks the field: 0 the deck title, 1 the trimmed
                                                            // term with its ranges as a primary track, 2 the
                                                            // explanation as a secondary track, 3 a primary text
                                                            // track, 4 to 6 secondary text tracks, and 7 to 18
                                                            // media file names.
                                                            if (cellTextBuffer.length() != 0)
                                                            {
                                                                if (importMode == 0)
                                                                {
                                                                    switch (columnIndex)
                                                                    {
                                                                        case 0:
                                                                            cardRecord.deckTitle
                                                                                    .append(cellTextBuffer.toString().trim());
                                                                            break;
                                                                        case 1:
                                                                            cardRecord.textBuffer
                                                                                    .append(cellTextBuffer.toString().trim());
                                                                            Track track1 = new Track();
                                                                            addItem(track1, true);
                                                                            break;
                                                                        case 2:
                                                                            cardRecord.explanation
                                                                                    .append(cellTextBuffer.toString());
                                                                            Track track2 = new Track();
                                                                            addItem(track2, false);
                                                                            break;
                                                                        case 3:
                                                                            Track track3 = new Track();
                                                                            track3.text = cellTextBuffer.toString();
                                                                            addItem(track3, true);
                                                                            break;
                                                                        case 4:
                                                                        case 5:
                                                                        case 6:
                                                                            Track track4 = new Track();
                                                                            track4.text = cellTextBuffer.toString();
                                                                            addItem(track4, false);
                                                                            break;
                                                                        case 7:
                                                                        case 8:
                                                                        case 9:
                                                                        case 10:
                                                                        case 11:
                                                                        case 12:
                                                                        case 13:
                                                                        case 14:
                                                                        case 15:
                                                                        case 16:
                                                                        case 17:
                                                                        case 18:
                                                                            // Columns 13 to 18 need a name of extension type 2
                                                                            // and columns 7 to 12 a name of type 1; a name of
                                                                            // the wrong type adds nothing for that column.
                                                                            String imagePath = AppUtils.getFileName(
                                                                                    cellTextBuffer.toString().trim());
                                                                            if (AppUtils.isExtensionOfType(imagePath, columnIndex > 12
                                                                                            ? 2 : 1))
                                                                            {
                                                                                File mediaDir = new File(
                                                                                        MnRpApplication.context.getFilesDir(),
                                                                                        "/media");
                                                                                // A file copied from this archive under a new name
                                                                                // (its name was already taken) is found through the
                                                                                // parallel lists. A name that is neither renamed nor
                                                                                // present in the media folder drops the column.
                                                                                if (mediaOriginalNames.indexOf(imagePath) > -1
                                                                                        || !(new File(mediaDir, imagePath)).exists())
                                                                                {
                                                                                    int index = mediaOriginalNames
                                                                                            .indexOf(imagePath);
                                                                                    if (index > -1)
                                                                                        imagePath = mediaNames.get(index);
                                                                                    else
                                                                                        break;
                                                                                }
                                                                                // For example, when "cat.png" was stored under a
                                                                                // timestamped name because of a clash, a cell
                                                                                // "cat.png" adds the timestamped name; when
                                                                                // "cat.png" was not renamed and is already in the
                                                                                // media folder, it is added as written.
                                                                                addImage(imagePath);
                                                                            }
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }
                                                                }
                                                                // Deck rows: column 0 holds the deck name, 1 the
                                                                // icon (a cell that is blank once trimmed gets the
                                                                // default icon string), 2 the category, 3 the
                                                                // description, and 4 and 5 two switches stored in
                                                                // settings.
                                                                if (importMode == 1)
                                                                {
                                                                    switch (columnIndex)
                                                                    {
                                                                        case 0:
                                                                            deckRecord.deckName.append(cellTextBuffer.toString().trim());
                                                                            break;
                                                                        case 1:
                                                                            String iconValue = cellTextBuffer.toString().trim();
                                                                            if (iconValue.length() == 0)
                                                                                iconValue = "\uD83D\uDCDA";
                                                                            deckRecord.icon.append(iconValue);
                                                                            break;
                                                                        case 2:
                                                                            deckRecord.category.append(cellTextBuffer.toString().trim());
                                                                            break;
                                                                        case 3:
                                                                            deckRecord.description.append(
                                                                                    cellTextBuffer.toString().trim());
                                                                            break;
                                                                        case 4:
                                                                            // Column 4 sets settings[9] to 0 for "0", "false" or
                                                                            // "image only" (case ignored for the words) and to 1
                                                                            // for any other text. Column 5 does the same for
                                                                            // settings[10] with "below". The text is not
                                                                            // trimmed, so " 0" gives 1.
                                                                            if (cellTextBuffer.toString().equals("0") || cellTextBuffer
                                                                                    .toString().equalsIgnoreCase("false")
                                                                                    || cellTextBuffer.toString()
                                                                                    .equalsIgnoreCase("image only"))
                                                                                deckRecord.settings[9] = 0;
                                                                            else
                                                                                deckRecord.settings[9] = 1;
                                                                            break;
                                                                        case 5:
                                                                            if (cellTextBuffer.toString().equals("0") || cellTextBuffer
                                                                                    .toString().equalsIgnoreCase("false")
                                                                                    || cellTextBuffer.toString()
                                                                                    .equalsIgnoreCase("below"))
                                                                                deckRecord.settings[10] = 0;
                                                                            else
                                                                                deckRecord.settings[10] = 1;
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }
                                                                }
                                                            }
                                                            // A cell without a repeat count, or with one of zero
                                                            // or less, moves one column. A count of 3 moves
                                                            // three, and a count such as 1000 on trailing empty
                                                            // cells moves at most columnLimit, which also ends
                                                            // the row loop.
                                                            if (columnDelta <= 0)
                                                                columnIndex++;
                                                            else
                                                                columnIndex += (int)Math.min(columnDelta, (long)columnLimit);
                                                        }
                                                        if (!endOfRow)
                                                            eventType = xmlParser.next();
                                                    }
                                                }
                                                // Runs after each row's events. A card row is saved
                                                // only when it has both a deck title and a term. A
                                                // row with only other track text counts as skipped,
                                                // and a row with none of these, for example one
                                                // holding only an image name, is dropped without
                                                // counting.
                                                if (rowCount > 0)
                                                {
                                                    if (importMode == 0)
                                                    {
                                                        if (cardRecord != null)
                                                        {
                                                            boolean hasData = true;
                                                            if (cardRecord.deckTitle.length() == 0
                                                                    && cardRecord.textBuffer.length() == 0
                                                                    && cardRecord.hasTrackText[1] == false
                                                                    && cardRecord.hasTrackText[2] == false
                                                                    && cardRecord.hasTrackText[3] == false
                                                                    && cardRecord.hasTrackText[4] == false
                                                                    && cardRecord.hasTrackText[5] == false)
                                                                hasData = false;
                                                            boolean isValid = true;
                                                            if (cardRecord.deckTitle.length() == 0)
                                                                isValid = false;
                                                            if (cardRecord.textBuffer.length() == 0)
                                                                isValid = false;
                                                            if (hasData && isValid)
                                                            {
                                                                // Each deck title is resolved once per file: its
                                                                // first card looks the deck up by name and, if none
                                                                // is found, inserts a new deck row with the default
                                                                // icon and category and empty info. Later cards of
                                                                // that title reuse the id cached in sheetIds.
                                                                cardRecord.prepareForSave();
                                                                int index = sheetKeys.indexOf(cardRecord.deckTitle.toString());
                                                                if (index < 0)
                                                                {
                                                                    long sheetId = -1;
                                                                    if (FlashDb.findDeckByName(cardRecord.deckTitle))
                                                                        sheetId = FlashDb.deck.deckId;
                                                                    else
                                                                    {
                                                                        StringBuilder deckName = new StringBuilder(50);
                                                                        StringBuilder info = new StringBuilder(300);
                                                                        StringBuilder category = new StringBuilder(50);
                                                                        StringBuilder icon = new StringBuilder(10);
                                                                        StringBuilder profile = new StringBuilder(20);
                                                                        StringBuilder options = new StringBuilder(40);
                                                                        deckName.append(cardRecord.deckTitle.toString().trim());
                                                                        icon.append("\uD83D\uDCDA");
                                                                        // default category text
                                                                        category.append(MnRpApplication.context.getResources()
                                                                                .getString(R.string.default_category_name));
                                                                        ContentValues contentValues = FlashDb.deckValues(deckName, info, category,
                                                                                icon, 0, profile, options, 0, 52596000);
                                                                        sheetId = MnRpApplication.database.insert("stapel", null, contentValues);
                                                                    }
                                                                    sheetKeys.add(cardRecord.deckTitle.toString());
                                                                    index = sheetKeys.size() - 1;
                                                                    ensureSheetCapacity(index);
                                                                    sheetIds[index] = sheetId;
                                                                }
                                                                sheetUseCounts[index]++;
                                                                cardRecord.deckId = sheetIds[index];
                                                                boolean exists = false;
                                                                StringBuilder term = FlashDb.selection;
                                                                // A card with the same deck id and term is updated
                                                                // under the existing card's id; any other card is
                                                                // inserted. When the deck id is -1, as
                                                                // SQLiteDatabase.insert returns on failure, no
                                                                // lookup is made and the card is inserted.
                                                                if (sheetIds[index] > -1 && cardRecord.textBuffer.length() > 0)
                                                                {
                                                                    term = FlashDb.selection;
                                                                    term.setLength(0);
                                                                    term.append("stpid = ? AND term = ?");
                                                                    exists = FlashDb.findCard(new String[]{
                                                                                    Long.toString(sheetIds[index]),
                                                                                    cardRecord.textBuffer.toString()
                                                                            },
                                                                            false) == true;
                                                                }
                                                                if (exists)
                                                                {
                                                                    updateCounts[index]++;
                                                                    cardRecord.cardId = FlashDb.card.cardId;
                                                                    FlashDb.updateCard(cardRecord, true);
                                                                }
                                                                else
                                                                {
                                                                    FlashDb.insertCard(cardRecord);
                                                                    insertCounts[index]++;
                                                                }
                                                            }
                                                            else if (hasData)
                                                                skippedRows++;
                                                        }
                                                    }
                                                    else if (importMode == 1)
                                                    {
                                                        // A deck row only changes a deck that already exists
                                                        // under that name; other names are passed over
                                                        // without counting. A blank icon, category or
                                                        // description falls back to the stored value, or to
                                                        // a default when that is blank too.
                                                        if (deckRecord != null && deckRecord.deckName.length() != 0)
                                                        {
                                                            deckRecord.serialize();
                                                            boolean exists = FlashDb.findDeckByName(deckRecord.deckName);
                                                            if (exists)
                                                            {
                                                                deckRecord.deckId = FlashDb.deck.deckId;
                                                                if (deckRecord.icon.length() == 0)
                                                                    deckRecord.icon.append(FlashDb.deck.icon.length() > 0
                                                                            ? FlashDb.deck.icon.toString() : "\uD83D\uDCDA");
                                                                if (deckRecord.category.length() == 0)
                                                                    deckRecord.category
                                                                            .append(FlashDb.deck.category.length() > 0
                                                                                    ? FlashDb.deck.category.toString()
                                                                                    : MnRpApplication.context.getResources()
                                                                                            .getString(R.string.default_category_name));
                                                                if (deckRecord.description.length() == 0)
                                                                    deckRecord.description
                                                                            .append(FlashDb.deck.description.length() > 0
                                                                                    ? FlashDb.deck.description.toString()
                                                                                    : MnRpApplication.context.getResources()
                                                                                            .getString(R.string.default_deck_description));
                                                                // Only the two switches from columns 4 and 5 are
                                                                // copied into the stored deck's settings; its other
                                                                // settings stay as they were.
                                                                FlashDb.deck.deserialize();
                                                                FlashDb.deck.settings[9] = deckRecord.settings[9];
                                                                FlashDb.deck.settings[10] = deckRecord.settings[10];
                                                                FlashDb.deck.serialize();
                                                                // deckRecord is written, so it takes the merged kget text.
                                                                deckRecord.settingsText.setLength(0);
                                                                deckRecord.settingsText.append(FlashDb.deck.settingsText);
                                                                FlashDb.updateDeck(deckRecord, true);
                                                            }
                                                        }
                                                    }
                                                }
                                                // rowCount rises for every table-row, the header
                                                // included, so the second row read is the first one
                                                // turned into a record.
                                                rowCount++;
                                            }
                                        }
                                        if (!endOfSpreadsheet)
                                            eventType = xmlParser.next();
                                    }
                                    // The mode moves on once per table handled, so the next table
                                    // is read as decks, and any table after that is passed over.
                                    importMode++;
                                }
                                if (!endOfDocument)
                                    eventType = xmlParser.next();
                            }
                        }
                        if (!endOfBody)
                            eventType = xmlParser.next();
                    }
                }
            }
            // Events outside the handled sections, and each closing tag an inner loop stopped on,
            // are stepped over here.
            eventType = xmlParser.next();
        }
        reader.close();
    }
    /**
     * Grows sheetIds and the three counter arrays together when index falls outside them, keeping
     * their contents. With a length of 100, index 100 grows them to max(101, 200) = 200.
     */
    private static void ensureSheetCapacity(int index)
    {
        if (index < sheetIds.length)
            return;
        int size = Math.max(index + 1, sheetIds.length * 2);
        sheetIds = Arrays.copyOf(sheetIds, size);
        sheetUseCounts = Arrays.copyOf(sheetUseCounts, size);
        insertCounts = Arrays.copyOf(insertCounts, size);
        updateCounts = Arrays.copyOf(updateCounts, size);
    }
    /**
     * Adds a media entry named after the column. Columns 7, 9, 13 and 15 go to the card's primary
     * data, and columns 8, 10, 11, 12, 14, 16, 17 and 18 to its secondary data.
     */
    public static void addImage(String fileName)
    {
        Entry contentTrack = new Entry(stylePrefixes[columnIndex], fileName);
        if (columnIndex == 7 || columnIndex == 9 || columnIndex == 13 || columnIndex == 15)
            cardRecord.primaryData.entries.add(contentTrack);
        else
            cardRecord.secondaryData.entries.add(contentTrack);
    }
    /**
     * Names the track after its column, attaches every range collected for the current cell and
     * adds it to the primary or secondary data as the caller chose. The range objects themselves
     * are kept; only spanList is cleared when the next cell starts.
     */
    public static void addItem(Track track, boolean primaryTrack)
    {
        track.name = stylePrefixes[columnIndex];
        // Text in columns 2 to 6 makes the row count as data (skipped when it has no deck or term).
        if (columnIndex > 1)
            cardRecord.hasTrackText[columnIndex - 1] = true;
        for (int span = 0; span < spanList.size(); span++)
        {
            track.items.add(spanList.get(span));
        }
        if (primaryTrack)
            cardRecord.primaryData.tracks.add(track);
        else
            cardRecord.secondaryData.tracks.add(track);
    }
    /**
     * Imports an archive. Counters and the rename lists are reset, the temporary folder is
     * emptied, media and spreadsheet entries are extracted, media are stored in the media folder
     * and then each spreadsheet is imported. Media have to be in place first, because card columns
     * 7 to 18 look names up in the media folder and in the rename lists.
     */
    public static void importFile(Uri uri) throws IOException
    {
        fileCount = 0;
        mediaCount = 0;
        listedCount = 0;
        grandTotalRows = 0;
        grandSkipped = 0;
        grandInserted = 0;
        grandUpdated = 0;
        mediaNames.clear();
        mediaOriginalNames.clear();
        recreateTempDir();
        File filesDir = MnRpApplication.context.getFilesDir();
        File tempDir = new File(filesDir, "/temp_import");
        File mediaDir = new File(filesDir, "/media");
        mediaDir.mkdir();
        extractZip(tempDir, uri, false);
        File[] entries = tempDir.listFiles();
        if (entries != null)
        {
            for (File file : entries)
            {
                String fileName = file.getName();
                if (AppUtils.isExtensionOfType(fileName, 1)
                        || AppUtils.isExtensionOfType(fileName, 2))
                {
                    File targetFile = new File(mediaDir, fileName);
                    // On a clash with a file already in the media folder, the new file is stored
                    // under a timestamped name and the pair is recorded, so cells naming the old
                    // file still find it.
                    if (targetFile.exists())
                    {
                        String newName = AppUtils.appendTimestamp(fileName);
                        targetFile = new File(mediaDir, newName);
                        mediaNames.add(newName);
                        mediaOriginalNames.add(fileName);
                    }
                    // These four image extensions go through saveResizedBitmap and count only when
                    // it reports success. The test is case-sensitive, so "IMG.JPG" is copied byte
                    // for byte like any other media; a failed copy stops the whole import with a
                    // RuntimeException.
                    if (fileName.endsWith(".jpg")
                            || fileName.endsWith(".jpeg")
                            || fileName.endsWith(".png")
                            || fileName.endsWith(".bmp"))
                    {
                        if (AppUtils.saveResizedBitmap(null, targetFile, file.getAbsolutePath()))
                            mediaCount++;
                    }
                    else
                    {
                        try
                        {
                            InputStream zipStream = new FileInputStream(file);
                            FileOutputStream outputStream = new FileOutputStream(targetFile);
                            byte[] buffer = new byte[4096];
                            int len;
                            while ((len = zipStream.read(buffer)) >= 0)
                            {
                                outputStream.write(buffer, 0, len);
                            }
                            zipStream.close();
                            outputStream.flush();
                            outputStream.close();
                            mediaCount++;
                        }
                        catch (IOException e)
                        {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            // Each spreadsheet is imported with an empty builder. listedCount counts spreadsheets
            // started, whether or not their import succeeded, since importOdsFile catches its own
            // errors.
            StringBuilder contentBuilder = new StringBuilder(0);
            for (File file : entries)
            {
                if (AppUtils.isExtensionOfType(file.getName(), 3))
                {
                    importOdsFile(contentBuilder, Uri.fromFile(file));
                    listedCount++;
                }
            }
        }
        recreateTempDir();
    }
    /**
     * Unpacks every entry of the archive into the temporary folder, then reads the extracted file
     * named media as JSON into MediaEntry objects. The counters and rename lists are reset as in
     * importFile, but the temporary folder is not emptied afterwards; the next import's
     * recreateTempDir does that.
     */
    public static void importMappings(Uri odsUri) throws IOException
    {
        fileCount = 0;
        mediaCount = 0;
        listedCount = 0;
        grandTotalRows = 0;
        grandSkipped = 0;
        grandInserted = 0;
        grandUpdated = 0;
        mediaNames.clear();
        mediaOriginalNames.clear();
        recreateTempDir();
        final File filesDir = MnRpApplication.context.getFilesDir();
        File tempDir = new File(filesDir, "/temp_import");
        File mediaDir = new File(filesDir, "/media");
        mediaDir.mkdir();
        extractZip(tempDir, odsUri, true);
        // extractZip keeps only file names, so this finds a media entry from any folder of the
        // archive. A missing file makes FileReader throw FileNotFoundException to the caller.
        File mr = new File(tempDir, "media");
        FileReader fileReader = new FileReader(mr);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null)
        {
            stringBuilder.append(line).append("\n");
        }
        bufferedReader.close();
        String json = stringBuilder.toString();
        final JsonCodec codec = new JsonCodec(0);
        MediaEntry[] items = (MediaEntry[])codec.fromJson(MediaEntry[].class, json);
        List<MediaEntry> itemList = Arrays.asList(items);
    }
    /**
     * Imports one spreadsheet inside a single database transaction. Any exception is printed,
     * rolls the transaction back and clears the per-deck state. On success one log row is written
     * per deck, the file's totals are added to the grand totals and the shared parse state is
     * released.
     */
    public static void importOdsFile(final StringBuilder sb, Uri odsUri)
    {
        styleMap.clear();
        importMode = 0;
        columnIndex = 0;
        rowCount = 0;
        // A picked file keeps the name BackgroundTask resolved; an archive member (file Uri) takes its own.
        if (odsUri == null || "file".equals(odsUri.getScheme()))
            nameBuffer.setLength(0);
        importText.setLength(0);
        importText.append(sb.toString());
        MnRpApplication.database.beginTransaction();
        try
        {
            // The stream is opened twice because verifyMimetype closes the first one after
            // checking the mimetype and collecting styles, and the second pass needs styleMap
            // already filled to style the cells.
            InputStream assetStream = openOdsStream(odsUri);
            odsReader = new OdsZipReader(assetStream);
            verifyMimetype();
            assetStream = openOdsStream(odsUri);
            odsReader = new OdsZipReader(assetStream);
            ZipEntry zipEntry = odsReader.zipStream.getNextEntry();
            String entryName = zipEntry != null ? zipEntry.getName() : null;
            while (entryName != null)
            {
                // Only entries ending in content.xml are imported; styles were already collected
                // from every .xml entry in the first pass.
                if (entryName.endsWith("content.xml"))
                {
                    parseContentXml(false);
                }
                zipEntry = odsReader.zipStream.getNextEntry();
                entryName = zipEntry != null ? zipEntry.getName() : null;
            }
            odsReader.close();
            MnRpApplication.database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            // Errors are logged and not passed on. The writes are rolled back, so no deck of this
            // file is logged or counted below.
            e.printStackTrace();
            try
            {
                if (odsReader != null)
                    odsReader.close();
            }
            catch (IOException closeError)
            {
            }
            sheetKeys.clear();
            Arrays.fill(sheetUseCounts, 0);
            Arrays.fill(insertCounts, 0);
            Arrays.fill(updateCounts, 0);
            skippedRows = 0;
        }
        // endTransaction commits only when setTransactionSuccessful was reached. Otherwise every
        // write of this file is undone, including decks inserted for new titles and deck settings
        // updates.
        MnRpApplication.database.endTransaction();
        Date currentDate = new Date();
        int sheetCount = sheetKeys.size();
        // A file that saved no card, or whose import failed, returns here, writing no log row and
        // adding nothing to the totals.
        if (sheetCount < 1)
            return;
        int totalRows = 0;
        // The per-file totals start at zero, so grandInserted and grandUpdated add each file once.
        totalInserted = 0;
        totalUpdated = 0;
        // One log row per deck: the deck id, the file name from nameBuffer, the current time in
        // minutes, the cards saved for that deck under akl and the updates among them under aks.
        // srt, aml and ams are written as 0.
        for (int i = 0; i < sheetCount; i++)
        {
            final StringBuilder sb2 = new StringBuilder(100);
            long sheetId = sheetIds[i];
            final String name = sb2.append(nameBuffer.toString()).toString();
            int rows = sheetUseCounts[i];
            int updates = updateCounts[i];
            int boxLevel = 0;
            int dateInMinutes = AppUtils.dateToMinutes(currentDate);
            StringBuilder stringBuilder = FlashDb.selection;
            ContentValues contentValues = new ContentValues();
            contentValues.put("stpid", sheetId);
            contentValues.put("best", name);
            contentValues.put("ooit", dateInMinutes);
            contentValues.put("srt", 0);
            contentValues.put("akl", rows);
            contentValues.put("aks", updates);
            contentValues.put("aml", boxLevel);
            contentValues.put("ams", boxLevel);
            MnRpApplication.database.insert("logboek", null, contentValues);
            totalRows += sheetUseCounts[i];
            totalInserted += insertCounts[i];
            totalUpdated += updateCounts[i];
        }
        // With decks of 5 and 3 saved cards and 2 skipped rows, lastTotalRows is 10 and
        // lastSkipped is 2. Skipped rows belong to no deck, so they appear only in these totals.
        lastTotalRows = totalRows + skippedRows;
        lastSkipped = skippedRows;
        totalSheets += sheetCount;
        for (int i = 0; i < sheetCount; i++)
        {
            // Each deck touched by this file is passed once to updateDeckStats, since sheetKeys
            // holds each title only once.
            com.facebook.imagepipeline.nativecode.b_2.updateDeckStats(sheetIds[i]);
        }
        grandTotalRows += lastTotalRows;
        grandSkipped += lastSkipped;
        grandInserted += totalInserted;
        grandUpdated += totalUpdated;
        // Shared parse state is dropped so the next file starts from new objects; styleMap is
        // replaced with a new map rather than cleared.
        spanList.clear();
        cellStyle = null;
        spanStyle = null;
        odsReader = null;
        xmlParser = null;
        styleMap = new HashMap<>();
        rowStyleName.setLength(0);
        cardRecord = null;
        deckRecord = null;
        sheetKeys.clear();
        // The per-deck counts and skipped rows also start again for the next file of an archive.
        Arrays.fill(sheetUseCounts, 0);
        Arrays.fill(insertCounts, 0);
        Arrays.fill(updateCounts, 0);
        skippedRows = 0;
    }

}
