/*
 * Builds an OpenDocument spreadsheet from cards or decks and packs it into a zip archive under
 * exportDir, together with the media files the cards name. All state is static. contentWriter
 * holds the whole content.xml in memory, and lastColumn records the last cell written so that
 * skipped columns are filled with empty cells. The calls must come in this order: createTempDirs
 * before initContentWriter, since content.xml goes into tempOdsDir, and initContentWriter before
 * writeHeaders and any row. finishDocument must run before createZipArchive so the .ods sits in
 * tempExportDir when that folder is zipped. Row writers build XML through openTag, closeTag and
 * escapeXml.
 */
package app.list;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import app.archive.ZipArchiver;
import app.extract.ZipExtractor;
import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcard.db.StyleRange;
import app.flashcard.db.Track;
import app.flashcard.db.TrackData;
import app.util.AppUtils;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/**
 * Holds only static members, so every caller shares one set of export state, and two exports
 * running at once would overwrite each other's fields.
 */
public abstract class OdsExporter {

	/**
	 * Indexed by mode - 1 in createZipArchive, so only modes 1 to 3 are valid; mode 3 also leaves
	 * the name out of the archive name.
	 */
	public static final String[] filePrefixes = new String[] { "stack_", "category_","all_stacks_" };

	/**
	 * Indexed by the flag sum built in writeFormattedCell (v 32, s 16, o 8, c 4, m 2, d 1), so its
	 * 64 entries cover sums 0 to 63. Some sums share a name: 6 and 2 both give T2, and 7 and 3
	 * both give T3.
	 */
	public static final String[] cellStyleNames = new String[] { "", "T1", "T2", "T3", "T4", "T5", "T2", "T3", "T6",
			"T7", "T8", "T9", "T10", "T11", "T8", "T9", "T12", "T13", "T14", "T15", "T16", "T17", "T14", "T15", "T18",
			"T19", "T20", "T21", "T22", "T23", "T20", "T21", "T24", "T25", "T26", "T27", "T28", "T29", "T26", "T27",
			"T30", "T31", "T32", "T33", "T34", "T35", "T32", "T33", "T36", "T37", "T38", "T39", "T40", "T41", "T38",
			"T39", "T42", "T43", "T44", "T45", "T46", "T47", "T44", "T45" };

	/**
	 * Parent of the temp_export and temp_ods folders that createTempDirs recreates.
	 */
	public static File baseDir;

	/**
	 * Folder that copyExportFile reads media files from.
	 */
	public static File mediaDir;
	/**
	 * Destination folder of the final zip archive.
	 */
	public static File exportDir;
	/**
	 * Staging folder zipped by createZipArchive; it holds the copied media and the .ods built by
	 * finishDocument.
	 */
	public static File tempExportDir;
	/**
	 * Staging folder for content.xml and the extracted ODS skeleton, zipped into the .ods.
	 */
	public static File tempOdsDir;

	public static Cursor cursor;

	/**
	 * Accumulates all of content.xml until finishDocument writes it out in one go.
	 */
	public static StringWriter contentWriter;

	/**
	 * Opened on content.xml by initContentWriter but written and closed only in finishDocument.
	 */
	public static FileOutputStream contentStream;

	/**
	 * Parallel to deckNames: the name at an index belongs to the id at the same index, and
	 * writeCardRow looks names up this way.
	 */
	public static final ArrayList deckIds = new ArrayList();
	public static final ArrayList deckNames = new ArrayList();

	/**
	 * Suffix shared by the .ods and .zip file names.
	 */
	public static String exportName;
	/**
	 * Scratch value for the header text passed to writeCell.
	 */
	public static String cellText;
	/**
	 * lastColumn is the zero-based column of the last cell written in the current row, and
	 * writeStringCell and closeRow pad from it. deckCount and cardCount count the rows written.
	 */
	public static int lastColumn, deckCount, cardCount;
	public static boolean hasNumberStyles = false;
	public static boolean hasTextStyles = false;
	/**
	 * Incremented by copyExportFile after each successful copy, repeated file names included.
	 */
	public static int imageCount, soundCount;
	/**
	 * Reset and set for each cell by writeFormattedCell when any range of its track carries tag t
	 * or u.
	 */
	public static boolean hasMarkerT, hasMarkerU;
	/**
	 * Set by createZipArchive before zipDirectory runs.
	 */
	public static String lastArchiveName = "";
	/** Export job flags (BackgroundTask kind 4): busy while it runs, done once it is done. */
	public static boolean busy = false, done = false;

	/**
	 * Copies a file by name from mediaDir into tempExportDir. A counter is incremented only after
	 * the copy completes, and an IOException is rethrown unchecked.
	 */
	public static void copyExportFile(String filename, boolean isImage) {

		File f1 = new File(mediaDir, filename);
		// An existing file of the same name in tempExportDir is overwritten, so a file used by
		// several cards is copied and counted each time.
		File f2 = new File(tempExportDir, filename);

		// Both streams are closed on failure too.
		try (InputStream in = new FileInputStream(f1);
			FileOutputStream out = new FileOutputStream(f2)) {

			byte[] buffer = new byte[4096];
			int length;

			//copy the file content in bytes 
			while((length = in.read(buffer)) >= 0) {
				out.write(buffer, 0, length);
			}

			in.close();
			out.flush();
			out.close();

			if (isImage) {
				imageCount++;
			} else {
				soundCount++;
			}

		} catch (IOException e) {

			// The unchecked exception propagates out of writeCardRow after the cell naming the
			// file has already gone into contentWriter.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes one text cell whose text is split into spans by the StyleRange list of the matching
	 * track, padding skipped columns first. Ranges must be sorted by start, must not overlap and
	 * must end at or after their start, with both offsets inclusive; a range starting before the
	 * current position makes substring throw. Null or empty text writes nothing and leaves
	 * lastColumn unchanged, so the cell is padded as empty later.
	 */
	public static void writeFormattedCell(String text, int column, TrackData trackData) {

		if ((text == null) || (text.length() == 0)) {
			return;
		}

		// Line breaks are dropped; ranges tagged r open a new text:p inside the cell.
		text = text.replace("\n", "");
		ArrayList styleRanges = new ArrayList();
		// Column must be 1 to 6. Columns 1 and 4 to 6 hold tracks t, w1, w2 and w3 in key order;
		// column 2 holds track v (key index 2) and column 3 track h (key index 1).
		String trackKey = Flashcard.TRACK_KEYS[column == 2 ? 2 : (column == 3 ? 1 : column - 1)];
		hasMarkerT = false;
		hasMarkerU = false;

		if (trackData.tracks.size() > 0) {

			Iterator iterator = trackData.tracks.iterator();

			while (iterator.hasNext()) {

				Track track = (Track) iterator.next();

				if (track.name.equals(trackKey)) {

					if (track.items.size() > 0) {

						Iterator iterator2 = track.items.iterator();

						while (iterator2.hasNext()) {

							StyleRange range = (StyleRange) iterator2.next();
							styleRanges.add(range);

							if (range.tags.contains("t")) {
								hasMarkerT = true;
							}

							if (range.tags.contains("u")) {
								hasMarkerU = true;
							}
						}
					}

					// Only the first track with the key is used.
					break;
				}
			}
		}

		// With no ranges, the whole text goes into one unstyled paragraph.
		if (styleRanges.size() == 0) {

			writeStringCell("", column);
			contentWriter.write(escapeXml(text));

		} else {

			String textStyleClass = "";
			// Last valid index; the loop walks startIndex from 0 up to it.
			int currentIndex = text.length() - 1;
			int numRefs = styleRanges.size();
			int refIndex = 0;

			// The cell style is chosen once for the whole track, and tag t takes precedence over u
			// when both occur.
			if (hasMarkerT) {
				textStyleClass = "ce1";
				writeStringCell(textStyleClass, column);
			} else if (hasMarkerU) {
				textStyleClass = "ce2";
				writeStringCell(textStyleClass, column);
			} else {
				writeStringCell("", column);
			}

			int startIndex = 0;

			// Trace for "hello world" (currentIndex 10) with one range 6 to 10 tagged d. Pass one:
			// start 0 differs from 6, so "hello " is written plain and startIndex becomes 5, then
			// 6 after the increment. Pass two: the range matches, flags 1 picks T1, "world" goes
			// into a span, and startIndex becomes 10, then 11, which ends the loop.
			while (startIndex <= currentIndex) {

				int flags = 0;

				if (refIndex < numRefs) {

					if (startIndex == ((StyleRange) styleRanges.get(refIndex)).start) {

						int endIndex = ((StyleRange) styleRanges.get(refIndex)).end;

						// Clamps a range that runs past the shortened text.
						if (endIndex > currentIndex) {
							endIndex = currentIndex;
						}

						String refStr = ((StyleRange) styleRanges.get(refIndex)).tags;

						// Ends the current paragraph and starts another in the same cell before
						// this span.
						if (refStr.contains("r")) {
							contentWriter.write(closeTag("text", "p"));
							contentWriter.write(openTag("text", "p", "", "", "", "", "", "", "", "", "", false));
						}

						if (refStr.contains("v")) {
							flags += 32;
						}

						if (refStr.contains("s")) {
							flags += 16;
						}

						if (refStr.contains("o")) {
							flags += 8;
						}

						if (refStr.contains("c")) {
							flags += 4;
						}

						if (refStr.contains("m")) {
							flags += 2;
						}

						if (refStr.contains("d")) {
							flags++;
						}

						// The end offset is inclusive, hence the + 1.
						String subtext = text.substring(startIndex, (endIndex + 1));
						String styleClass = cellStyleNames[flags];
						contentWriter.write(openTag("text", "span", "text", "style-name", styleClass, "", "", "", "", "", "", false));
						contentWriter.write(escapeXml(subtext));
						contentWriter.write(closeTag("text", "span"));
						refIndex++;
						// Set to the last index written; the increment below moves past it.
						startIndex = endIndex;

					} else {

						// A range starting past the text end (its offsets counted line breaks that
						// were dropped above) leaves the rest of the text unstyled.
						int bold = Math.min(((StyleRange) styleRanges.get(refIndex)).start, currentIndex + 1);
						String subtext = text.substring(startIndex, bold);
						contentWriter.write(escapeXml(subtext));
						startIndex = bold - 1;
					}

				} else {

					// With no ranges left, the rest is written plain and startIndex is set so the
					// increment ends the loop.
					String subtext = text.substring(startIndex);
					contentWriter.write(escapeXml(subtext));
					startIndex = currentIndex;
				}

				startIndex++;
			}
		}

		// Closes the last open paragraph, whether from writeStringCell or from a tag r, and then
		// the cell.
		contentWriter.write(closeTag("text", "p"));
		contentWriter.write(closeTag("table", "table-cell"));
		lastColumn = column;
	}

	/**
	 * Writes a plain string cell after padding skipped columns; null or empty text writes nothing
	 * and leaves lastColumn unchanged.
	 */
	public static void writeCell(String text, int column) {

		if ((text == null) || (text.length() == 0)) {
			return;
		}

		writeStringCell("", column);
		contentWriter.write(escapeXml(text));
		contentWriter.write(closeTag("text", "p"));
		contentWriter.write(closeTag("table", "table-cell"));
		lastColumn = column;
	}

	/**
	 * Counts above 1 become one element with number-columns-repeated. A count below 1 writes
	 * nothing, which covers adjacent columns, where the difference minus one is zero.
	 */
	public static void writeEmptyCells(int count) {

		if (count < 1) {
			return;
		}

		if (count > 1) {
			contentWriter.write(openTag("table", "table-cell", "table", "number-columns-repeated", String.valueOf(count), "", "", "", "", "", "", true));
		} else {
			contentWriter.write(openTag("table", "table-cell", "", "", "", "", "", "", "", "", "", true));
		}
	}

	/**
	 * Builds an end tag such as </table:table-row>; an empty prefix also drops the colon.
	 */
	public static String closeTag(String prefix, String elementName) {

		StringBuilder sb = new StringBuilder(100);

		sb.append("</");

		if (prefix.length() > 0) {
			sb.append(prefix);
			sb.append(":");
		}

		sb.append(elementName);
		sb.append(">");
		return sb.toString();
	}

	/**
	 * Builds a start tag with up to three attributes. An attribute is left out when its name is
	 * empty, and its prefix is optional. Values are appended as given, without escaping.
	 * closeElement makes the tag self-closing; for example, all attribute arguments empty with
	 * true gives <table:table-cell/>.
	 */
	public static String openTag(String prefix, String elementName, String attr0Prefix, String attr0Name, String attr0Value, String attr1Prefix, String attr1Name, String attr1Value, String attr2Prefix, String attr2Name, String attr2Value, boolean closeElement) {

		StringBuilder sb = new StringBuilder(200);

		sb.append("<");

		if (prefix.length() > 0) {
			sb.append(prefix);
			sb.append(":");
		}

		sb.append(elementName);

		if (attr0Name.length() > 0) {

			sb.append(" ");

			if (attr0Prefix.length() > 0) {
				sb.append(attr0Prefix);
				sb.append(":");
			}

			sb.append(attr0Name);
			sb.append("=\"");
			sb.append(attr0Value);
			sb.append("\"");
		}

		if (attr1Name.length() > 0) {

			sb.append(" ");

			if (attr1Prefix.length() > 0) {
				sb.append(attr1Prefix);
				sb.append(":");
			}

			sb.append(attr1Name);
			sb.append("=\"");
			sb.append(attr1Value);
			sb.append("\"");
		}

		if (attr2Name.length() > 0) {

			sb.append(" ");

			if (attr2Prefix.length() > 0) {
				sb.append(attr2Prefix);
				sb.append(":");
			}

			sb.append(attr2Name);
			sb.append("=\"");
			sb.append(attr2Value);
			sb.append("\"");
		}

		if (closeElement) {
			sb.append("/");
		}

		sb.append(">");
		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters with their entities.
	 */
	public static String escapeXml(String text) {

		// the ampersand goes first so the entities below are not escaped again
		text = text.replace("&", "&amp;");
		text = text.replace("\'", "&apos;");
		text = text.replace("\"", "&quot;");
		text = text.replace("<", "&lt;");
		text = text.replace(">", "&gt;");

		return text;
	}

	/**
	 * Zips tempExportDir into exportDir. For example, mode 1 with name "Spanish/Verbs basics" is
	 * cut to "Spanish/Verbs ba" and gives "mnemorep_export_stack_Spanish_Verbs ba_" plus
	 * exportName plus ".zip". A mode outside 1 to 3 makes the filePrefixes lookup throw.
	 */
	public static void createZipArchive(String name, int mode) {

		// nothing to archive when the directory cannot be listed
		File[] files = tempExportDir.listFiles();
		if (files == null) {
			return;
		} else {

			StringBuilder sb = new StringBuilder(100);
			sb.append("mnemorep_export_");
			sb.append(filePrefixes[mode - 1]);

			if (mode != 3) {
				// keep at most 16 characters of the name
				name =  name.length() > 16 ? name.substring(0, 16) : name;
				sb.append(name.replace('/', '_')); // a "/" in a deck or category name is no folder
				sb.append("_");
			}

			sb.append(exportName);
			sb.append(".zip");

			String archiveName = sb.toString();
			lastArchiveName = archiveName;
			File archiveFile = new File(exportDir, archiveName);

			// zip the temporary export directory into the archive file
			ZipArchiver zipper = new ZipArchiver(1);
			zipper.zipDirectory(tempExportDir, archiveFile.getAbsolutePath());
		}
	}

	/**
	 * Pads from lastColumn up to column, then opens a string cell and its first paragraph; the
	 * caller writes the text and closes both. For example, lastColumn 1 and column 4 write two
	 * empty cells, for columns 2 and 3.
	 */
	public static void writeStringCell(String textStyleClass, int column) {

		writeEmptyCells(column - lastColumn - 1);

		if (textStyleClass.length() > 0) {
			contentWriter.write(openTag("table", "table-cell", "table", "style-name", textStyleClass, "calcext", "value-type", "string", "office", "value-type", "string", false));
		} else {
			contentWriter.write(openTag("table", "table-cell", "calcext", "value-type", "string", "office", "value-type", "string", "", "", "", false));
		}

		contentWriter.write(openTag("text", "p", "", "", "", "", "", "", "", "", "", false));
	}

	/**
	 * Data row writers set lastColumn to -1 after this call, so a cell in column 0 needs no
	 * padding.
	 */
	public static void openRow() {

		contentWriter.write(openTag("table", "table-row", "table", "style-name", "ro1", "", "", "", "", "", "", false));
	}

	/**
	 * Needs createTempDirs first, since content.xml is created in tempOdsDir. Starts contentWriter
	 * with the skeleton asset text, read as UTF-8, and then the calculation-settings element;
	 * writeHeaders opens the table after this.
	 */
	public static void initContentWriter() throws IOException {

		File contentFile = new File(tempOdsDir, "content.xml");
		contentStream = new FileOutputStream(contentFile);

		AssetManager assetManager = MnRpApplication.appContext.getAssets();
		// The size is only an initial capacity; the writer grows as rows are added.
		contentWriter = new StringWriter(51000);

		char[] buffer = new char[4096];
		int charsRead = 0;

		try (InputStream stream = assetManager.open("content_skeleton.xml"); Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			while ((charsRead = reader.read(buffer)) != -1) {
				contentWriter.write(buffer, 0, charsRead);
			}
		}

		contentWriter.write(openTag("table", "calculation-settings", "table", "use-wildcards", "true", "table", "use-regular-expressions", "false", "table", "automatic-find-labels", "false", true));
	}

	/**
	 * Opens the table, declares its columns and writes the header row: 19 columns when allFields
	 * is set, 6 otherwise. The table name comes from string resources and is inserted unescaped.
	 */
	public static void writeHeaders(boolean allFields) {

		String tableName = MnRpApplication.appContext.getString(R.string.categories_table);

		if (allFields) {
			tableName = MnRpApplication.appContext.getString(R.string.stacks_table);
		}

		contentWriter.write(openTag("table", "table", "table", "name", tableName, "table", "table", "false", "table", "style-name", "ta1", false));
		contentWriter.write(openTag("office", "forms", "office", "apply-design-mode", "false", "office", "automatic-focus", "false", "", "", "", true));

		//write columns element
		// The deck table has six columns (name, icon, category, description and two switches).
		int columnCount = 6;

		if (allFields) {
			columnCount = 19;
		}

		// One column element repeated columnCount times.
		contentWriter.write(openTag("table", "table-column", "table", "style-name", "co1", "table", "default-cell-style-name", "Default", "table", "number-columns-repeated", String.valueOf(columnCount), true));

		if (allFields) {

			//write header row
			openRow();

			// Header order mirrors writeCardRow: notes in column 3, and indices 2 and 1 swapped
			// in columns 8/9 and 14/15.
			for (int i = 0; i < 19; i++) {

				switch (i) {

					case 0:
						cellText = MnRpApplication.appContext.getString(R.string.stack_header);
						break;

					case 1:
						cellText = MnRpApplication.appContext.getString(R.string.header1);
						break;

					case 2:
						cellText = MnRpApplication.appContext.getString(R.string.header2);
						break;

					case 3:
						cellText = MnRpApplication.appContext.getString(R.string.notes_header);
						break;

					case 4:
						cellText = MnRpApplication.appContext.getString(R.string.header3);
						break;

					case 5:
						cellText = MnRpApplication.appContext.getString(R.string.header4);
						break;

					case 6:
						cellText = MnRpApplication.appContext.getString(R.string.header5);
						break;

					case 7:
						cellText = MnRpApplication.appContext.getString(R.string.word_header_1);
						break;

					case 8:
						cellText = MnRpApplication.appContext.getString(R.string.word_header_3);
						break;

					case 9:
						cellText = MnRpApplication.appContext.getString(R.string.word_header_2);
						break;

					case 10:
						cellText = MnRpApplication.appContext.getString(R.string.word_header_4);
						break;

					case 11:
						cellText = MnRpApplication.appContext.getString(R.string.word_header_5);
						break;

					case 12:
						cellText = MnRpApplication.appContext.getString(R.string.word_header_6);
						break;

					case 13:
						cellText = MnRpApplication.appContext.getString(R.string.images_header_1);
						break;

					case 14:
						cellText = MnRpApplication.appContext.getString(R.string.images_header_3);
						break;

					case 15:
						cellText = MnRpApplication.appContext.getString(R.string.images_header_2);
						break;

					case 16:
						cellText = MnRpApplication.appContext.getString(R.string.images_header_4);
						break;

					case 17:
						cellText = MnRpApplication.appContext.getString(R.string.images_header_5);
						break;

					case 18:
						cellText = MnRpApplication.appContext.getString(R.string.images_header_6);
						break;
				}

				// writeCell skips an empty header string, leaving a gap that the next cell or
				// closeRow pads.
				writeCell(cellText, i);
			}

			// Pads up to column 18 if the last headers were empty.
			closeRow(19);

		} else {

			//write header row
			openRow();

			for (int i = 0; i < 6; i++) {

				switch (i) {

					case 0:
						cellText = MnRpApplication.appContext.getString(R.string.category_header_0);
						break;

					case 1:
						cellText = MnRpApplication.appContext.getString(R.string.category_header_1);
						break;

					case 2:
						cellText = MnRpApplication.appContext.getString(R.string.category_header_2);
						break;

					case 3:
						cellText = MnRpApplication.appContext.getString(R.string.category_header_3);
						break;

					case 4:
						cellText = MnRpApplication.appContext.getString(R.string.category_header_4);
						break;

					case 5:
						cellText = MnRpApplication.appContext.getString(R.string.category_header_5);
						break;
				}

				writeCell(cellText, i);
			}

			closeRow(6);
		}
	}

	/**
	 * Deletes and recreates both staging folders so files from an earlier export do not end up in
	 * this one. A child path starting with "/" is still resolved under baseDir by the File(parent,
	 * child) constructor.
	 */
	public static void createTempDirs() {

		// delete and create the export temporary directory
		tempExportDir = new File(baseDir, "/temp_export");
		AppUtils.deleteRecursively(tempExportDir);
		tempExportDir = new File(baseDir, "/temp_export");
		tempExportDir.mkdirs();

		// delete and create the temporary ODS directory
		tempOdsDir = new File(baseDir, "/temp_ods");
		AppUtils.deleteRecursively(tempOdsDir);
		tempOdsDir = new File(baseDir, "/temp_ods");
		tempOdsDir.mkdirs();
	}

	/**
	 * The parameter is the row's column count and shadows the field. The cells after the last
	 * written column, up to count - 1, are padded; for example, count 19 with last column 15 adds
	 * three empty cells.
	 */
	public static void closeRow(int lastColumn) {

		writeEmptyCells(lastColumn - OdsExporter.lastColumn - 1);
		contentWriter.write(closeTag("table", "table-row"));
	}

	/**
	 * Closes the open document elements and writes content.xml. It then extracts the ODS skeleton
	 * asset into tempOdsDir and zips that folder into tempExportDir as mnemorep_export_ plus
	 * exportName plus .ods.
	 */
	public static void finishDocument() throws IOException {

		contentWriter.write(openTag("table", "named-expressions", "", "", "", "", "", "", "", "", "", true));
		contentWriter.write(closeTag("office", "spreadsheet"));
		contentWriter.write(closeTag("office", "body"));
		contentWriter.write(closeTag("office", "document-content"));

		//write the spreadsheet to file
		String ods = contentWriter.toString();
		// getBytes() with no charset uses the platform default, which is UTF-8 on Android.
		contentStream.write(ods.getBytes());
		contentStream.flush();
		contentStream.close();

		// unzip the skeleton ODS into the temporary ODS directory
		Context context = MnRpApplication.appContext;
		String destinationDirStr = tempOdsDir.getAbsolutePath();
		try {

			// unzip the ODS skeleton file from the android assets into a temporary directory
			if ((destinationDirStr == null) || (destinationDirStr.length() == 0)) {

				// without a destination path, keep extracted files in internal storage
				destinationDirStr = context.getFilesDir().getAbsolutePath();

			}

			InputStream in = context.getAssets().open("ods_skeleton.ods");
			ZipExtractor.unzip(in, destinationDirStr);

		} catch (IOException e) {
			// A failed extraction is only printed, and the .ods is still zipped from whatever
			// tempOdsDir holds.
			e.printStackTrace();
		}

		StringBuilder sb = new StringBuilder(100);
		sb.append("mnemorep_export_");
		sb.append(exportName);
		sb.append(".ods");

		String odsFileName = sb.toString();
		File odsFile = new File(tempExportDir, odsFileName);

		// Write the contents of the tempOdsDir directory to zip output stream
		ZipArchiver zipper = new ZipArchiver(1);
		zipper.zipDirectory(tempOdsDir, odsFile.getAbsolutePath());
	}

	/**
	 * Loads the card, then writes one 19-column row: stack name, six styled text tracks, six image
	 * names and six sound names. Each named media file is copied into tempExportDir, and cardCount
	 * is incremented at the end.
	 */
	public static void writeCardRow(Flashcard card, Long deckId) {

		card.load(true);

		//write this row
		openRow();
		// Padding starts before column 0.
		lastColumn = -1;
		int index;

		for (int i = 0; i < 19; i++) {

			switch (i) {

				case 0:
					//write stack id column
					index = deckIds.indexOf(deckId);
					// A deck id missing from deckIds gives an empty string, which writeCell skips.
					writeCell(index > -1 ? (String) deckNames.get(index) : "", i);
					break;

				// copy the contents of each edit field to a cell in the current row
				case 1:
					// The first track is written without a check; the others only when
					// hasTrackText is set.
					writeFormattedCell(card.renderedTracks[0].toString(), i, card.primaryData);
					break;

				case 2:
					if (card.hasTrackText[2]) {
						// Column 2 takes buffer 2 with secondaryData and column 3 buffer 1 with
						// primaryData, which matches the key index swap in writeFormattedCell.
						writeFormattedCell(card.renderedTracks[2].toString(), i, card.secondaryData);
					}

					break;

				case 3:
					if (card.hasTrackText[1]) {
						writeFormattedCell(card.renderedTracks[1].toString(), i, card.primaryData);
					}

					break;

				case 4:
					if (card.hasTrackText[3]) {
						writeFormattedCell(card.renderedTracks[3].toString(), i, card.secondaryData);
					}

					break;

				case 5:
					if (card.hasTrackText[4]) {
						writeFormattedCell(card.renderedTracks[4].toString(), i, card.secondaryData);
					}

					break;

				case 6:
					if (card.hasTrackText[5]) {
						writeFormattedCell(card.renderedTracks[5].toString(), i, card.secondaryData);
					}

					break;

				// Columns 7 to 12 write a file name and copy that file from mediaDir, counted as
				// image files. Columns 13 to 18 do the same but count as sound files. Buffer
				// order 0, 2, 1, 3, 4, 5 matches the header order.
				case 7:
					if (card.hasImage[0]) {
						writeCell(card.imageNames[0].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.imageNames[0].toString(), true);
					}

					break;

				case 8:
					if (card.hasImage[2]) {
						writeCell(card.imageNames[2].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.imageNames[2].toString(), true);
					}

					break;

				case 9:
					if (card.hasImage[1]) {
						writeCell(card.imageNames[1].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.imageNames[1].toString(), true);

					}

					break;

				case 10:
					if (card.hasImage[3]) {
						writeCell(card.imageNames[3].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.imageNames[3].toString(), true);
					}

					break;

				case 11:
					if (card.hasImage[4]) {
						writeCell(card.imageNames[4].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.imageNames[4].toString(), true);
					}

					break;

				case 12:
					if (card.hasImage[5]) {
						writeCell(card.imageNames[5].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.imageNames[5].toString(), true);
					}

					break;

				case 13:
					if (card.hasSound[0]) {
						writeCell(card.soundNames[0].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.soundNames[0].toString(), false);
					}

					break;

				case 14:
					if (card.hasSound[2]) {
						writeCell(card.soundNames[2].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.soundNames[2].toString(), false);
					}

					break;

				case 15:
					if (card.hasSound[1]) {
						writeCell(card.soundNames[1].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.soundNames[1].toString(), false);
					}

					break;

				case 16:
					if (card.hasSound[3]) {
						writeCell(card.soundNames[3].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.soundNames[3].toString(), false);
					}

					break;

				case 17:
					if (card.hasSound[4]) {
						writeCell(card.soundNames[4].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.soundNames[4].toString(), false);
					}

					break;

				case 18:
					if (card.hasSound[5]) {
						writeCell(card.soundNames[5].toString(), i);

						// copy the file to the exported directory
						copyExportFile(card.soundNames[5].toString(), false);
					}

					break;
			}
		}

		// Pads the row out to 19 columns.
		closeRow(19);
		cardCount++;
	}

	/**
	 * Reads the deck's fields and writes one 6-column row. The last two cells hold a resource
	 * string chosen by whether settings[9] and settings[10] equal 1, and empty fields are skipped
	 * and padded.
	 */
	public static void writeDeckRow(Deck deck) {

		deck.deserialize();

		//write this row
		openRow();
		lastColumn = -1;

		for (int i = 0; i < 6; i++) {

			String text = "";

			switch (i) {

				case 0:
					text = deck.deckName.toString();
					break;

				case 1:
					text = deck.icon.toString();
					break;

				case 2:
					text = deck.category.toString();
					break;

				case 3:
					text = deck.description.toString();
					break;

				case 4:
					if (deck.settings[9] == 1) {
						text = MnRpApplication.appContext.getResources().getString(R.string.each_day);
					} else {
						text = MnRpApplication.appContext.getResources().getString(R.string.wait_days);
					}

					break;

				case 5:
					if (deck.settings[10] == 1) {
						text = MnRpApplication.appContext.getResources().getString(R.string.wait_week);
					} else {
						text = MnRpApplication.appContext.getResources().getString(R.string.wait_weeks);
					}
			}

			writeCell(text, i);
		}

		closeRow(6);
		// Deck rows count in deckCount, while card rows count in cardCount.
		deckCount++;
	}
}
