/*
 * Runs one job per instance: the int given at construction selects a case in run(), and the Object
 * given with it is cast to the type that case expects, so the two must match or the cast throws
 * ClassCastException. Most app cases reset and refill static fields on list holder classes such as
 * CardList, HistoryLoader, ReviewSession, StatisticsData, OdsImporter and OdsExporter, set a
 * static busy flag while they work and set a done flag at the end, which lets other code poll for
 * the result. Database work goes through MnRpApplication.database and the shared FlashDb.selection
 * and FlashDb.sortOrder builders, which each case clears and refills before use. The remaining
 * cases drive library objects such as Room invalidation, wake lock timeout, RecyclerView and list
 * auto-scroll, ViewPager, bottom sheet settling and worker execution. Cases 15 and 28 post this
 * same instance again for the next animation frame.
 */
package app.tasks;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.core.widget.ListViewAutoScrollHelper;
import app.list.WordRow;
import app.list.CardList;
import app.list.CategoryList;
import app.list.MediaFile;
import app.list.HistoryLoader;
import app.list.ItemComparator;
import app.list.MediaList;
import app.list.OdsExporter;
import app.list.OdsImporter;
import app.list.PeriodTotal;
import app.list.RankedEntry;
import app.list.ReviewSession;
import app.list.StackQuery;
import app.list.StatisticsData;
import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;
import app.flashcard.db.LogEntry;
import app.flashcard.db.CaptionConstants;
import app.util.AppUtils;
import app.requests.ActionRequest;
import app.requests.CardRequest;
import app.requests.DeckIdRequest;
import app.requests.DeckRequest;
import app.requests.SessionRequest;
import app.requests.ModeRequest;
import app.requests.StapelRequest;
import app.imports.ImportRequest;
import app.cards.CardSaveState;
import app.decks.DeckSaveState;
import app.files.FileUtils;

import B3.f_2;

import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.core.view.ViewCompat;

import V2.J0_2;
import V2.L0_2;
import V2.M0_2;
import V2.x_2;

import Z4.m_2;

import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.gms.internal.ads.V9;
import com.google.android.gms.internal.ads.ad;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.regex.Pattern;

import studio.talvatec.mnemorep.ui.MnRpApplication;

import w4.r_2;

/**
 * Runs one of several background and UI jobs, chosen by the task id given at construction.
 */
public final class BackgroundTask implements Runnable{
    /**
     * Input for the job. Its runtime type depends on taskId, and each case casts it without
     * checking, so a caller must pair every id with the matching request or library object.
     */
    public final Object target;
    /**
     * Chooses the case in run(). It is final, so an instance that reposts itself (cases 15 and 28)
     * always repeats the same job on the same target.
     */
    public final int taskId;

    /**
     * Only stores the two values; nothing runs until run() is called.
     */
    public BackgroundTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Case 6. target must be an ImportRequest whose data is a StringBuilder and whose uri is a
     * Uri; either may be empty or null. Importer state is reset, the uri is turned into a file
     * path where a provider branch allows it, and the path's ending then picks the OdsImporter
     * routine. The importing and importFinished flags bracket the whole run.
     */
    private final void importCards() {
        ImportRequest request = (ImportRequest) this.target;
        StringBuilder importData = (StringBuilder) request.data;
        Uri importUri = (Uri) request.uri;
        // Stays null unless a provider branch below assigns it. A null, short or slash-free value
        // later makes the uri's content be read to choose between .csv and .xml.
        String path = null;
        // Initialize vars
        OdsImporter.importing = true;
        // All importer state is static, so every counter, array and buffer is reset before each
        // run. Without this a second import would add to the counts, sheet keys and names left by
        // the first. The five count and id arrays are replaced with fresh arrays of 100 entries
        // each time.
        OdsImporter.importFinished = false;
        OdsImporter.deckRecord = null;
        OdsImporter.cardRecord = null;
        OdsImporter.sheetKeys.clear();
        OdsImporter.sheetIds = new long[100];
        OdsImporter.sheetUseCounts = new int[100];
        OdsImporter.importMode = 0;
        OdsImporter.insertCounts = new int[100];
        OdsImporter.updateCounts = new int[100];
        OdsImporter.totalSheets = 0;
        OdsImporter.lastTotalRows = 0;
        OdsImporter.totalInserted = 0;
        OdsImporter.lastSkipped = 0;
        OdsImporter.totalUpdated = 0;
        // The four name and text buffers are emptied in place with setLength(0) rather than
        // replaced, so any reference to them held elsewhere sees the cleared content.
        OdsImporter.dateBuffer.setLength(0);
        OdsImporter.nameBuffer.setLength(0);
        OdsImporter.sourceName.setLength(0);
        OdsImporter.largeBuffer.setLength(0);
        OdsImporter.rowCount = 0;
        OdsImporter.columnIndex = 0;
        OdsImporter.cellTextBuffer.setLength(0);
        OdsImporter.tempBuffer.setLength(0);
        OdsImporter.newRecord();
        OdsImporter.resetColumns();
        // Both media name lists are cleared together, so they start each import empty and in step.
        OdsImporter.mediaNames.clear();
        OdsImporter.mediaOriginalNames.clear();
        // With an empty text buffer and no uri nothing is imported; the flags at the end are still
        // set, so the run is marked finished either way.
        if (importData.length() > 0 || importUri != null) {
            // Text starting with the SRT header is imported straight from the buffer, and the uri
            // path is not resolved. Other text without a uri imports nothing.
            if (AppUtils.contentEquals(importData, CaptionConstants.assetName)) {
                OdsImporter.importOdsFile(importData, importUri);
            } else if (importUri != null) {
                // Read once here; the downloads branch uses it to choose between the display-name
                // query (API 23 and later) and the direct id lookup.
                int sdk = Build.VERSION.SDK_INT;
                // Get the file path from the uri
                resolve:
                {
                    // Path resolution sits in a labelled block: each provider case either assigns
                    // path and leaves with break resolve, or falls through to the later authority
                    // checks.
                    if ("com.android.externalstorage.documents".equals(importUri.getAuthority())) {
                        // ExternalStorageProvider
                        final String docId = DocumentsContract.getDocumentId(importUri);
                        // External storage document ids have the form volume:relative. Example:
                        // primary:Docs/a.csv splits into primary and Docs/a.csv, and relativePath
                        // becomes /Docs/a.csv. The id is expected to contain a colon, since
                        // split[1] is read.
                        final String[] split = docId.split(":");
                        final String type = split[0];
                        String relativePath = "/" + split[1];
                        String fullPath;
                        found:
                        {
                            // For the primary volume the external storage directory is tried
                            // first. If that file is missing, or the volume is not primary, the
                            // SECONDARY_STORAGE root is tried and then the EXTERNAL_STORAGE root.
                            if ("primary".equalsIgnoreCase(type)) {
                                fullPath = Environment.getExternalStorageDirectory() + relativePath;
                                if (new File(fullPath).exists()) {
                                    break found;
                                }
                            }
                            fullPath = System.getenv("SECONDARY_STORAGE") + relativePath;
                            if (!new File(fullPath).exists()) {
                                fullPath = System.getenv("EXTERNAL_STORAGE") + relativePath;
                                new File(fullPath).exists();
                            }
                        }
                        if (fullPath != "") path = fullPath;
                    } else {
                        // Downloads provider. From API 23 the document's display name is queried
                        // and joined to the public Download folder; that path is used whenever a
                        // name comes back, without checking that the file exists there.
                        if ("com.android.providers.downloads.documents".equals(importUri.getAuthority())) {
                            if (sdk >= 23) {
                                Cursor cursor = null;
                                final String[] projection = {
                                        "_display_name"
                                };
                                try {
                                    // Only the first row's _display_name is read; the finally
                                    // block closes the cursor even when the query throws.
                                    cursor = MnRpApplication.appContext.getContentResolver().query(importUri, projection, null, null, null);
                                    if ((cursor != null) && cursor.moveToFirst()) {
                                        String fileName = cursor.getString(0);
                                        path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                                    }
                                } finally {
                                    if (cursor != null) cursor.close();
                                }
                                // A non-empty path ends resolution; otherwise the document id
                                // itself is examined.
                                if (!TextUtils.isEmpty(path)) {
                                    break resolve;
                                }
                                final String id = DocumentsContract.getDocumentId(importUri); // id may contain ':'
                                if (!TextUtils.isEmpty(id)) {
                                    // A raw: id already carries an absolute path. Example:
                                    // raw:/storage/emulated/0/Download/a.csv gives
                                    // /storage/emulated/0/Download/a.csv.
                                    if (id.startsWith("raw:")) {
                                        path = id.replaceFirst("raw:", "");
                                    } else {
                                        // Only the first of the two prefixes is used: a numeric id
                                        // is appended to it and the matching row's path is looked
                                        // up with FileUtils.queryPath.
                                        String contentUriPrefix = (new String[]{
                                                "content://downloads/public_downloads",
                                                "content://downloads/my_downloads"
                                        })[0];
                                        try {
                                            path = FileUtils.queryPath(ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id)), null, null);
                                        } catch (NumberFormatException e) {
                                            // A non-numeric id cannot go through Long.valueOf, so
                                            // the raw: prefixes are stripped from the uri path
                                            // instead. Example: /document/raw:/sdcard/a.csv gives
                                            // /sdcard/a.csv.
                                            path = importUri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                                        }
                                    }
                                    // Any non-empty id ends resolution here, even when queryPath
                                    // returned null; a null path then leads to the content check
                                    // below. An empty id falls through to the other authority
                                    // checks.
                                    break resolve;
                                }
                            } else {
                                // Below API 23 the document id is used directly, with no
                                // display-name query.
                                String id = DocumentsContract.getDocumentId(importUri);
                                if (id.startsWith("raw:")) {
                                    path = id.replaceFirst("raw:", "");
                                    break resolve;
                                }
                                try {
                                    // FileUtils.contentUri is a static field shared with other
                                    // code. A non-numeric id only prints the stack trace, so the
                                    // next line reads whatever value the field already held.
                                    FileUtils.contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Uri downloadUri = FileUtils.contentUri;
                                if (downloadUri != null) {
                                    path = FileUtils.queryPath(downloadUri, null, null);
                                    break resolve;
                                }
                            }
                        }
                        // Media provider ids have the form type:number. The type picks the
                        // MediaStore collection, and the number becomes the _id selection argument
                        // at the end of this branch.
                        if ("com.android.providers.media.documents".equals(importUri.getAuthority())) {
                            Uri contentUri;
                            final String docId = DocumentsContract.getDocumentId(importUri);
                            final String[] split = docId.split(":");
                            final String type = split[0];
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                // Any type other than image, video or audio uses the external
                                // Files collection. This path also inspects the uri through the
                                // scan block and queries rows with the csv mime type before the
                                // shared _id lookup below.
                                contentUri = MediaStore.Files.getContentUri("external");
                                String[] fileNames = {"_id", "_data", "title", "mime_type"};
                                String[] selectionArgs3 = new String[]{
                                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv")
                                };
                                Context ctx = MnRpApplication.appContext;
                                m_2 storageHelper = s1.a_2.INSTANCE;
                                internal.Intrinsics.checkNotNullParameter("context", ctx);
                                // Checks on the uri's scheme and path shape. The msf/msd pattern
                                // cases leave early with break scan; every route then continues to
                                // the mime type query after the block.
                                scan:
                                {
                                    // A file scheme uri is wrapped with DocumentFile.fromFile only
                                    // when its file can be read.
                                    if (internal.Intrinsics.areEqual(importUri.getScheme(), "file")) {
                                        String filePath = importUri.getPath();
                                        if (filePath != null) {
                                            File file = new File(filePath);
                                            if (file.canRead()) {
                                                androidx.documentfile.provider.DocumentFile.fromFile(file);
                                            }
                                        }
                                    } else {
                                        String uriPath = importUri.getPath();
                                        // Only tree uris, whose path starts with /tree/, go
                                        // through fromTreeUri; any other content uri takes the
                                        // single-object branch at the end of this block.
                                        if (uriPath != null && uriPath.startsWith("/tree/")) {
                                            androidx.documentfile.provider.c_2 documentFileResolve = t5.b_2.fromTreeUri(ctx, importUri);
                                            if (documentFileResolve != null) {
                                                Uri scanUri = documentFileResolve.uri;
                                                internal.Intrinsics.checkNotNullExpressionValue("uri", scanUri);
                                                if (internal.Intrinsics.areEqual(scanUri.getAuthority(), "com.android.providers.downloads.documents")) {
                                                    Uri scanUri2 = documentFileResolve.uri;
                                                    internal.Intrinsics.checkNotNullExpressionValue("uri", scanUri2);
                                                    if (internal.Intrinsics.areEqual(scanUri2.getAuthority(), "com.android.providers.downloads.documents")) {
                                                        String path3 = documentFileResolve.uri.getPath();
                                                        if (path3 == null) {
                                                            path3 = "";
                                                        }
                                                        // The downloads tree root itself goes straight to
                                                        // toRawFile; other downloads paths are sorted by SDK
                                                        // level and path shape below.
                                                        if (internal.Intrinsics.areEqual(documentFileResolve.uri.toString(), "content://com.android.providers.downloads.documents/tree/downloads/document/downloads")) {
                                                            com.facebook.imageutils.c_2.toRawFile(documentFileResolve, ctx);
                                                        } else {
                                                            int sdkInt = Build.VERSION.SDK_INT;
                                                            // From API 29, raw: document paths are looked up
                                                            // under the public Downloads directory: as a plain
                                                            // file when checkRequirements returns true,
                                                            // otherwise through the downloads tree root or a
                                                            // storage-id based lookup.
                                                            if (sdkInt >= 29 && (path3.startsWith("/tree/downloads/document/raw:") || path3.startsWith("/document/raw:"))) {
                                                                s1.b_2 publicDirectory = s1.b_2.DOWNLOADS;
                                                                internal.Intrinsics.checkNotNullParameter("type", publicDirectory);
                                                                File downloadsDir = Environment.getExternalStoragePublicDirectory(publicDirectory.folderName);
                                                                internal.Intrinsics.checkNotNullExpressionValue("getExternalStoragePublicDirectory(folderName)", downloadsDir);
                                                                androidx.documentfile.provider.DocumentFile downloadsFile;
                                                                if (t5.b_2.checkRequirements(downloadsDir, ctx, false, false)) {
                                                                    downloadsFile = androidx.documentfile.provider.DocumentFile.fromFile(downloadsDir);
                                                                } else {
                                                                    Uri rootUri = Uri.parse("content://com.android.providers.downloads.documents/tree/downloads");
                                                                    internal.Intrinsics.checkNotNullExpressionValue("parse(treeRootUri)", rootUri);
                                                                    androidx.documentfile.provider.c_2 rootFile = t5.b_2.fromTreeUri(ctx, rootUri);
                                                                    androidx.documentfile.provider.DocumentFile candidate;
                                                                    // The tree root is used only when it resolves and
                                                                    // exists; otherwise the Downloads directory's
                                                                    // absolute path goes through the storage-id lookups.
                                                                    if (rootFile != null && rootFile.exists()) {
                                                                        candidate = com.facebook.imageutils.c_2.child(rootFile, ctx, "", false);
                                                                    } else {
                                                                        String absolutePath = downloadsDir.getAbsolutePath();
                                                                        internal.Intrinsics.checkNotNullExpressionValue("rawFile.absolutePath", absolutePath);
                                                                        internal.Intrinsics.checkNotNullParameter("context", ctx);
                                                                        z0.a_2.r("documentType", 1);
                                                                        // A path starting with / is handled as a file path.
                                                                        // Anything else is split at its first colon, and the
                                                                        // part after the colon and the part before it are
                                                                        // passed as the two string arguments of s1.a_2.c, in
                                                                        // that order.
                                                                        if (absolutePath.length() > 0 && FileUtils.charsEqual(absolutePath.charAt(0), '/', false)) {
                                                                            File file = new File(absolutePath);
                                                                            if (t5.b_2.checkRequirements(file, ctx, false, false)) {
                                                                                candidate = androidx.documentfile.provider.DocumentFile.fromFile(file);
                                                                            } else {
                                                                                String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                                                                internal.Intrinsics.checkNotNullExpressionValue("getExternalStorageDirectory().absolutePath", basePath);
                                                                                String filePath = file.getPath();
                                                                                internal.Intrinsics.checkNotNullExpressionValue("path", filePath);
                                                                                String fullPath;
                                                                                // basePath is the root to strip: the external
                                                                                // storage root when the path lies under it, else the
                                                                                // app data directory, else /storage/ plus the file's
                                                                                // storage id. Example: /storage/emulated/0/Download
                                                                                // under /storage/emulated/0 leaves /Download before
                                                                                // normalisation and separator trimming.
                                                                                if (!filePath.startsWith(basePath)) {
                                                                                    basePath = t5.b_2.getDataDirectory(ctx).getPath();
                                                                                    String dataPath = file.getPath();
                                                                                    internal.Intrinsics.checkNotNullExpressionValue("path", dataPath);
                                                                                    internal.Intrinsics.checkNotNullExpressionValue("dataDir", basePath);
                                                                                    if (!dataPath.startsWith(basePath)) {
                                                                                        String storageId = t5.b_2.getStorageId(file, ctx);
                                                                                        fullPath = file.getPath();
                                                                                        internal.Intrinsics.checkNotNullExpressionValue("path", fullPath);
                                                                                        basePath = "/storage/".concat(storageId);
                                                                                    } else {
                                                                                        fullPath = file.getPath();
                                                                                        internal.Intrinsics.checkNotNullExpressionValue("path", fullPath);
                                                                                    }
                                                                                } else {
                                                                                    fullPath = file.getPath();
                                                                                    internal.Intrinsics.checkNotNullExpressionValue("path", fullPath);
                                                                                }
                                                                                String basicPath = FileUtils.normalizePath(s1.a_2.trimFileSeparator(FileUtils.normalizePath(text.StringsKt.replace(fullPath, basePath, ""))));
                                                                                // s1.a_2.b is tried first and s1.a_2.c only when it
                                                                                // returns null; both get the same storage id and
                                                                                // relative path.
                                                                                candidate = s1.a_2.b(ctx, t5.b_2.getStorageId(file, ctx), basicPath, 1, false, false);
                                                                                if (candidate == null) {
                                                                                    candidate = s1.a_2.c(ctx, t5.b_2.getStorageId(file, ctx), basicPath, 1, false, false);
                                                                                }
                                                                            }
                                                                        } else {
                                                                            candidate = s1.a_2.c(ctx,
                                                                                    text.StringsKt.substringAfter(absolutePath, ':', absolutePath),
                                                                                    text.StringsKt.substringBefore(absolutePath, ':', absolutePath), 1, false, false);
                                                                        }
                                                                    }
                                                                    // A candidate counts only when it exists; otherwise
                                                                    // downloadsFile stays null and no child lookup
                                                                    // follows.
                                                                    downloadsFile = candidate != null && candidate.exists() ? candidate : null;
                                                                }
                                                                if (downloadsFile != null) {
                                                                    // The text after the last /document/raw: is kept.
                                                                    // Example:
                                                                    // /tree/downloads/document/raw:/storage/emulated/0/Download/a.csv;
                                                                    // the marker is 14 characters long, so path3 becomes
                                                                    // /storage/emulated/0/Download/a.csv, and removing
                                                                    // /Download then gives /storage/emulated/0/a.csv for
                                                                    // the child lookup.
                                                                    int lastTmp = text.StringsKt.getLastIndex(path3);
                                                                    internal.Intrinsics.checkNotNullParameter("<this>", path3);
                                                                    internal.Intrinsics.checkNotNullParameter("string", "/document/raw:");
                                                                    int tmpIndex;
                                                                    // path3 is declared a String, so the lastIndexOf
                                                                    // branch is the one taken.
                                                                    if (!(path3 instanceof String)) {
                                                                        tmpIndex = text.StringsKt.indexOf(path3, "/document/raw:", lastTmp, 0, false, true);
                                                                    } else {
                                                                        tmpIndex = path3.lastIndexOf("/document/raw:", lastTmp);
                                                                    }
                                                                    if (tmpIndex != -1) {
                                                                        path3 = path3.substring(14 + tmpIndex, path3.length());
                                                                        internal.Intrinsics.checkNotNullExpressionValue("substring(...)", path3);
                                                                    }
                                                                    com.facebook.imageutils.c_2.child(downloadsFile, ctx,
                                                                            text.StringsKt.replace(path3, "/" + Environment.DIRECTORY_DOWNLOADS, ""), true);
                                                                }
                                                            } else {
                                                                // API 29 and later: each of the three msf/msd shapes
                                                                // goes to toRawFile and leaves the scan block. The
                                                                // class [f,d] matches f, d or a comma, so
                                                                // /document/msf:42 matches the first pattern.
                                                                if (sdkInt >= 29) {
                                                                    Pattern pattern_1 = Pattern.compile("/document/ms[f,d]:\\d+");
                                                                    internal.Intrinsics.checkNotNullExpressionValue("compile(...)", pattern_1);
                                                                    if (pattern_1.matcher(path3).matches()) {
                                                                        com.facebook.imageutils.c_2.toRawFile(documentFileResolve, ctx);
                                                                        break scan;
                                                                    }
                                                                    // The trailing (.*?) lets any suffix follow the
                                                                    // number, because matches() must cover the whole
                                                                    // path.
                                                                    Pattern pattern_2 = Pattern.compile("/tree/ms[f,d]:\\d+(.*?)");
                                                                    internal.Intrinsics.checkNotNullExpressionValue("compile(...)", pattern_2);
                                                                    if (pattern_2.matcher(path3).matches()) {
                                                                        com.facebook.imageutils.c_2.toRawFile(documentFileResolve, ctx);
                                                                        break scan;
                                                                    }
                                                                    Pattern pattern_3 = Pattern.compile("/tree/downloads/document/ms[f,d]:\\d+");
                                                                    internal.Intrinsics.checkNotNullExpressionValue("compile(...)", pattern_3);
                                                                    if (pattern_3.matcher(path3).matches()) {
                                                                        com.facebook.imageutils.c_2.toRawFile(documentFileResolve, ctx);
                                                                        break scan;
                                                                    }
                                                                }
                                                                // Below API 29, raw: tree paths and /document/
                                                                // followed only by digits go to toRawFile; nothing
                                                                // breaks out here, the block simply ends.
                                                                if (sdkInt < 29) {
                                                                    if (path3.startsWith("/tree/raw:") || path3.startsWith("/tree/downloads/document/raw:")) {
                                                                        com.facebook.imageutils.c_2.toRawFile(documentFileResolve, ctx);
                                                                    } else {
                                                                        Pattern pattern_4 = Pattern.compile("/document/\\d+");
                                                                        internal.Intrinsics.checkNotNullExpressionValue("compile(...)", pattern_4);
                                                                        if (pattern_4.matcher(path3).matches()) {
                                                                            com.facebook.imageutils.c_2.toRawFile(documentFileResolve, ctx);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A content uri that is not a tree gets a fresh object
                                            // holding ctx and importUri; any exception while
                                            // building it is caught and ignored.
                                            try {
                                                androidx.documentfile.provider.c_2 singleFile = new androidx.documentfile.provider.c_2(0);
                                                singleFile.context = ctx;
                                                singleFile.uri = importUri;
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                                // The Files collection is searched for rows whose mime_type equals
                                // the csv type from MimeTypeMap. Each row's _id and _data are read
                                // in turn, and the cursor is closed on both the empty and the
                                // non-empty path.
                                Cursor cursor = MnRpApplication.appContext.getContentResolver().query(contentUri, fileNames, "mime_type=?", selectionArgs3, null);
                                if (cursor.moveToFirst()) {
                                    do {
                                        cursor.getInt(cursor.getColumnIndex("_id"));
                                        cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                } else {
                                    cursor.close();
                                }
                            }
                            // Every media type ends with an _id lookup in its collection, using
                            // the number after the colon. Example: image:57 selects _id 57 among
                            // the images.
                            final String selection = "_id=?";
                            final String[] selectionArgs = new String[]{
                                    split[1]
                            };
                            path = FileUtils.queryPath(contentUri == null ? importUri : contentUri, selection, selectionArgs);
                        } else if (!"com.google.android.apps.docs.storage".equals(importUri.getAuthority())
                                && !"com.google.android.apps.docs.storage.legacy".equals(importUri.getAuthority())) {
                            // Files from this provider are copied into a local folder by
                            // FileUtils.copyToFolder, and the copy's path is used.
                            if ("com.whatsapp.provider.media".equals(importUri.getAuthority())) {
                                path = FileUtils.copyToFolder(importUri, "whatsapp");
                                break resolve;
                            }
                            // Non-content schemes: a file uri gives its own path, and any other
                            // scheme gives none.
                            if (!"content".equalsIgnoreCase(importUri.getScheme())) {
                                if ("file".equalsIgnoreCase(importUri.getScheme())) {
                                    path = importUri.getPath();
                                } else {
                                    path = null;
                                }
                            } else if ("com.google.android.apps.photos.content".equals(importUri.getAuthority())) {
                                // For that photos authority the last path segment is taken as the
                                // path.
                                path = importUri.getLastPathSegment();
                            } else if (!"com.google.android.apps.docs.storage".equals(importUri.getAuthority())
                                    && !"com.google.android.apps.docs.storage.legacy".equals(importUri.getAuthority())) {
                                // Other content uris are copied into a userfiles folder from API
                                // 29; below that their path is looked up with queryPath.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    path = FileUtils.copyToFolder(importUri, "userfiles");
                                    break resolve;
                                }
                                path = FileUtils.queryPath(importUri, null, null);
                            } else {
                                // The two docs storage authorities resolve through
                                // FileUtils.resolveDrivePath on both routes into this chain.
                                path = FileUtils.resolveDrivePath(importUri);
                            }
                        } else {
                            path = FileUtils.resolveDrivePath(importUri);
                        }
                    }
                }
                // Without a usable path (null, four characters or fewer, or no slash) the uri's
                // content is read as UTF-8 and its first character picks the type: a leading <
                // gives .xml, anything else .csv. Example: a lookup that returned just a.csv has
                // no slash, so the content decides. path is then replaced by that extension.
                if (path == null || path.length() <= 4 || !path.contains("/")) {
                    StringBuffer docUrl = new StringBuffer();
                    InputStream inputStream;
                    InputStreamReader inputStreamReader;
                    BufferedReader vFile;
                    Charset charset;
                    try {
                        try {
                            // Lines are appended without separators, since only the first
                            // character is checked. Read failures are logged and the check runs on
                            // whatever was read, so an unreadable or empty stream counts as .csv.
                            inputStream = OdsImporter.openOdsStream(importUri);
                            charset = StandardCharsets.UTF_8;
                            inputStreamReader = new InputStreamReader((new r_2(inputStream)), charset);
                            vFile = new BufferedReader(inputStreamReader);
                            for (String fileInput = ""; (fileInput = vFile.readLine()) != null; )
                                docUrl.append(fileInput);
                            vFile.close();
                        } catch (IOException e) {
                            Log.wtf("MyActivity", "Error reading data file on line", e);
                            e.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    path = docUrl.indexOf("<") != 0 ? ".csv" : ".xml";
                    OdsImporter.nameBuffer.append(path);
                } else {
                    OdsImporter.nameBuffer.append(AppUtils.getFileName(path));  // add filename to global var
                }
                // The ending picks the importer: .ods goes to importOdsFile with the text buffer,
                // .zip to importFile, and every other ending, including the sniffed .csv and .xml,
                // to importMappings. Only non-ods files copy the name into sourceName.
                if (!path.endsWith(".ods")) {
                    OdsImporter.sourceName.append(OdsImporter.nameBuffer.toString());
                    try {
                        if (path.endsWith(".zip")) {
                            OdsImporter.importFile(importUri);
                        } else {
                            OdsImporter.importMappings(importUri);
                        }
                    } catch (IOException e) {
                        // A file that cannot be read imports nothing; the flags at the end are
                        // still set, so the recap shows what was imported.
                        e.printStackTrace();
                    }
                } else {
                    OdsImporter.importOdsFile(importData, importUri);
                }
            }
        }
        // Reached after every branch that returns normally, including when nothing was imported;
        // importing is cleared before importFinished is set.
        OdsImporter.importing = false;
        OdsImporter.importFinished = true;
    }

    /**
     * Case 11. target is a CardRequest: deckId picks the deck and group is stored as the log
     * entry's time offset. Selected cards of that deck in HistoryLoader.sessionCards get a new
     * interval, ease, group and history, and are written to kaart in one transaction. Then group
     * counts, the next due date, the stapel row and a dagboek row follow, and cards under 60 are
     * listed as weak. Nothing happens while ReviewSession.busy is set.
     */
    private final void processReviewResults() {
        if (!ReviewSession.busy) {
            CardRequest request = (CardRequest) this.target;
            long deckId = request.deckId;
            int timeOffset = request.group;
            ReviewSession.busy = true;
            ReviewSession.done = false;
            // cards and weakCards are the shared static lists, cleared in place, so any holder of
            // the same list sees the new content.
            ArrayList cards = ReviewSession.cards;
            cards.clear();
            ReviewSession.reviewedCount = 0;
            ArrayList weakCards = ReviewSession.weakCards;
            weakCards.clear();
            ReviewSession.weakCount = 0;
            ReviewSession.newCount = 0;
            ReviewSession.goodCount = 0;
            ReviewSession.fairCount = 0;
            ReviewSession.poorCount = 0;
            ReviewSession.cardTotal = 0;
            ReviewSession.scoreSum = 0;
            ReviewSession.averageScore = 0;
            ReviewSession.groupTally = new int[4];
            // One Date serves as the review time for every card, the deck row and the log entry,
            // so all three match exactly.
            ReviewSession.reviewDate = new Date();
            ReviewSession.logEntry = new LogEntry();
            // Batch size and mode are copied from the loader run that built the session (case 5),
            // and later go into the deck settings.
            ReviewSession.batchSize = HistoryLoader.batchSize;
            ReviewSession.mode = HistoryLoader.mode;
            int sessionSize = HistoryLoader.sessionCards.size();
            for (int i = 0; i < sessionSize; i++) {
                ArrayList sessionCards = HistoryLoader.sessionCards;
                Flashcard sessionCard = (Flashcard) sessionCards.get(i);
                // Only cards marked selected and belonging to deckId count; their raw scores are
                // summed for the average written to the log.
                if (sessionCard.selected && sessionCard.deckId == deckId) {
                    cards.add(sessionCard);
                    ReviewSession.scoreSum += sessionCard.score;
                }
            }
            // The count is assigned and tested in one step; with no matching card nothing is
            // written and only the flags change.
            if ((ReviewSession.reviewedCount = cards.size()) > 0) {
                // The first card's sessionSetting stands for the whole session and goes into the
                // deck settings later.
                ReviewSession.sessionSetting = ((Flashcard) cards.get(0)).sessionSetting;
                // All card updates share one transaction, committed after the loop, so the rows
                // change together.
                MnRpApplication.database.beginTransaction();
                for (int i = 0; i < ReviewSession.reviewedCount; i++) {
                    Flashcard card = (Flashcard) cards.get(i);
                    int score = card.score;
                    int band;
                    // Score bands: under 25 is 0, 25 to 50 is 1, 51 to 75 is 2, 76 and over is 3.
                    // Example: 50 lands in band 1, 75 in band 2, 76 in band 3.
                    if (score < 25) {
                        band = 0;
                    } else if (score <= 50) {
                        band = 1;
                    } else if (score < 76) {
                        band = 2;
                    } else {
                        band = 3;
                    }
                    // ease and interval are in hundredths: ease 150 multiplies an interval by 1.5,
                    // and an interval of 100 is one day, as the 1440 / 100 conversion below shows.
                    int ease = 150;
                    int interval;
                    // Cards in group 0 take a starting interval and ease from the band alone.
                    // Example: band 2 starts at 250, two and a half days, with ease 250.
                    if (card.group == 0) {
                        if (band == 0) {
                            interval = 100;
                        } else if (band == 1) {
                            interval = 200;
                            ease = 200;
                        } else if (band == 2) {
                            interval = 250;
                            ease = 250;
                        } else if (band == 3) {
                            interval = 300;
                            ease = 250;
                        } else {
                            interval = 200;
                            ease = 130;
                        }
                    } else {
                        // now and lastReviewTime are in minutes. overdue is how late the review
                        // is, and delay restates it in hundredths of a day. Example: interval 300
                        // is 4320 minutes; a review 5040 minutes after the last one gives overdue
                        // 720 and delay 50.
                        long now = AppUtils.dateToMinutes(new Date());
                        long intervalMinutes = card.interval * 1440 / 100L;
                        long overdue = now - (card.lastReviewTime + intervalMinutes);
                        int delay = (int) (overdue * 100L / 1440L);
                        // A delay under one day either way counts as on time, and so does an early
                        // review less than a quarter of the interval ahead. Example: delay 50
                        // becomes 0.
                        if (Math.abs(delay) < 100 || delay < 0 && (int) (Math.abs(overdue) * 100L / intervalMinutes) < 25) {
                            delay = 0;
                        }
                        int next;
                        // Band 0 halves the interval and pulls ease halfway toward 130, whatever
                        // the delay. Example: ease 250 and interval 600 give ease 190 and next
                        // 300.
                        if (band == 0) {
                            ease = (card.ease + 130) / 2;
                            next = card.interval / 2;
                        } else if (delay == 0) {
                            if (band == 1) {
                                next = card.interval * 120 / 100;
                                ease = card.ease - 15;
                            } else if (band == 2) {
                                int previousInterval = card.interval;
                                ease = card.ease;
                                next = previousInterval * ease / 100;
                            } else if (band != 3) {
                                next = card.interval;
                                ease = card.ease;
                            } else {
                                int previousEase = card.ease;
                                next = card.interval * previousEase / 100;
                                ease = previousEase + 15;
                            }
                        } else if (delay <= 0) {
                            next = card.interval;
                            ease = card.ease;
                        } else if (band == 1) {
                            next = card.interval * 120 / 100;
                            ease = card.ease - 15;
                        } else if (band == 2) {
                            int stretched = delay / 2 + card.interval;
                            ease = card.ease;
                            next = stretched * ease / 100;
                        } else if (band != 3) {
                            next = card.interval;
                            ease = card.ease;
                        } else {
                            int stretched = card.interval + delay;
                            int previousEase = card.ease;
                            next = stretched * previousEase / 100;
                            ease = previousEase + 15;
                        }
                        // Spread longer intervals a little at random
                        int jitter = 500;
                        // Jitter widths: 500 to 1000 gets 100, 1001 to 2000 gets 150, 2001 to 5000
                        // gets 200, and above 5000 keeps 500; under 500 nothing changes. The value
                        // is moved down by half the width and up by a random part of it. Example:
                        // 1500 becomes 1425 plus AppUtils.randomInt(150).
                        if (next >= 500) {
                            if (next > 1000) {
                                if (next > 2000) {
                                    if (next <= 5000) {
                                        jitter = 200;
                                    }
                                } else {
                                    jitter = 150;
                                }
                            } else {
                                jitter = 100;
                            }
                            next = next - jitter / 2 + AppUtils.randomInt(jitter);
                        }
                        int previousInterval = card.interval;
                        // Any band above 0 grows the interval by at least one day (100). Example:
                        // interval 400 with next 450 becomes 500.
                        if (band != 0 && next - previousInterval < 100) {
                            next = previousInterval + 100;
                        }
                        // The result is clamped between 200 (two days) and 73000 (730 days) in the
                        // same hundredths.
                        if (next < 200) {
                            interval = 200;
                        } else {
                            interval = 73000;
                            if (next <= 73000) {
                                interval = next;
                            }
                        }
                    }
                    // Both branches meet here; these values are written to the card's mlhd and dtt
                    // columns below.
                    card.ease = ease;
                    card.interval = interval;
                    // Weigh the new score against the earlier ones
                    Flashcard scored = (Flashcard) cards.get(i);
                    // Weighted score: the new score weighs 0.61 and the older ones, newest first
                    // in scoreHistory, share the rest. Example with one older score: 80 now and 60
                    // before gives 80 * 0.61 + 60 * 0.39 = 72.2, kept as 72. From four older
                    // scores on, only four count; each row's weights add up to 1.0.
                    int historySize = scored.scoreHistory.size();
                    int weighted = scored.score;
                    if (historySize > 0) {
                        if (historySize == 1) {
                            float current = weighted * 0.61F;
                            weighted = (int) (((Integer) scored.scoreHistory.get(0)).intValue() * 0.39F + current);
                        } else if (historySize == 2) {
                            float partial = ((Integer) scored.scoreHistory.get(0)).intValue() * 0.24F + weighted * 0.61F;
                            weighted = (int) (((Integer) scored.scoreHistory.get(1)).intValue() * 0.15F + partial);
                        } else if (historySize == 3) {
                            float partial = ((Integer) scored.scoreHistory.get(0)).intValue() * 0.24F + weighted * 0.61F;
                            float partial2 = ((Integer) scored.scoreHistory.get(1)).intValue() * 0.09F + partial;
                            weighted = (int) (((Integer) scored.scoreHistory.get(2)).intValue() * 0.06F + partial2);
                        } else {
                            float partial = ((Integer) scored.scoreHistory.get(0)).intValue() * 0.24F + weighted * 0.61F;
                            float partial2 = ((Integer) scored.scoreHistory.get(1)).intValue() * 0.09F + partial;
                            float partial3 = ((Integer) scored.scoreHistory.get(2)).intValue() * 0.04F + partial2;
                            weighted = (int) (((Integer) scored.scoreHistory.get(3)).intValue() * 0.02F + partial3);
                        }
                    }
                    // Group from the weighted score: 75 and over is 1, 50 to 74 is 2, below 50 is
                    // 3, so a reviewed card never returns to group 0. The 72 above lands in group
                    // 2.
                    if (weighted >= 75) {
                        scored.group = 1;
                    } else {
                        scored.group = weighted >= 50 ? 2 : 3;
                    }
                    // The tally uses the raw session score, not the weighted one, with the same 75
                    // and 50 cut-offs.
                    int currentScore = ((Flashcard) cards.get(i)).score;
                    if (currentScore >= 75) {
                        ReviewSession.groupTally[1]++;
                    } else if (currentScore >= 50) {
                        ReviewSession.groupTally[2]++;
                    } else {
                        ReviewSession.groupTally[3]++;
                    }
                    // Keep at most 25 scores and dates, newest first
                    Flashcard history = (Flashcard) cards.get(i);
                    // The new score and the review date go in at index 0; past 25 entries the last
                    // one is removed, so both lists keep the newest 25, newest first.
                    if (history.scoreHistory.size() > 0) {
                        history.scoreHistory.add(0, Integer.valueOf(history.score));
                        int size = history.scoreHistory.size();
                        if (size > 25) {
                            history.scoreHistory.remove(size - 1);
                        }
                    } else {
                        history.scoreHistory.add(Integer.valueOf(history.score));
                    }
                    if (history.reviewDates.size() > 0) {
                        history.reviewDates.add(0, ReviewSession.reviewDate);
                        int size = history.reviewDates.size();
                        if (size > 25) {
                            history.reviewDates.remove(size - 1);
                        }
                    } else {
                        history.reviewDates.add(ReviewSession.reviewDate);
                    }
                    // prepareForSave is called next, before the text and time fields are copied
                    // into ContentValues.
                    history.lastReviewDate = ReviewSession.reviewDate;
                    ((Flashcard) cards.get(i)).prepareForSave();
                    String[] whereArgs = new String[1];
                    Flashcard saved = (Flashcard) cards.get(i);
                    // FlashDb.selection is shared by every case in this class; it is cleared and
                    // refilled for each update, so its content holds only until the next reset.
                    StringBuilder where = FlashDb.selection;
                    where.setLength(0);
                    where.append("_id = ?");
                    whereArgs[0] = Long.toString(saved.cardId);
                    ContentValues values = new ContentValues();
                    values.put("rgrp", Integer.valueOf(saved.group));
                    values.put("lsc", saved.lastScoresText.toString());
                    values.put("lged", Integer.valueOf(saved.lastReviewTime));
                    values.put("ltst", saved.lastTestsText.toString());
                    values.put("mlhd", Integer.valueOf(saved.ease));
                    values.put("dtt", Integer.valueOf(saved.interval));
                    // Only group, score text, time, test text, ease and interval columns change;
                    // other card columns are left untouched.
                    MnRpApplication.database.update("kaart", values, where.toString(), whereArgs);
                }
                // Commit and end come after the last card, so the count queries below see the
                // updated groups.
                MnRpApplication.database.setTransactionSuccessful();
                MnRpApplication.database.endTransaction();
                // Group counts are read back from the database, so they cover every card in the
                // deck, not only the ones in this session.
                Cursor cursor = FlashDb.queryCardsByDeckAndGroup(deckId, 0);
                ReviewSession.newCount = cursor.getCount();
                cursor.close();
                Cursor cursor1 = FlashDb.queryCardsByDeckAndGroup(deckId, 1);
                ReviewSession.goodCount = cursor1.getCount();
                cursor1.close();
                Cursor cursor2 = FlashDb.queryCardsByDeckAndGroup(deckId, 2);
                ReviewSession.fairCount = cursor2.getCount();
                cursor2.close();
                Cursor cursor3 = FlashDb.queryCardsByDeckAndGroup(deckId, 3);
                ReviewSession.poorCount = cursor3.getCount();
                cursor3.close();
                int newCount = ReviewSession.newCount;
                ReviewSession.cardTotal = ReviewSession.goodCount + newCount + ReviewSession.fairCount + ReviewSession.poorCount;
                // With more group 0 cards waiting than one batch holds, the next due date is
                // simply two days from now; otherwise it is estimated from the reviewed cards with
                // the smallest intervals.
                if (newCount > ReviewSession.batchSize) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(new Date());
                    instance.add(Calendar.DATE, 2);
                    ReviewSession.nextDueDate = instance.getTime();
                } else {
                    StringBuilder where = FlashDb.selection;
                    where.setLength(0);
                    where.append("stpid = ? AND rgrp != ?");
                    String[] whereArgs = {Long.toString(deckId), String.valueOf(0)};
                    StringBuilder order = FlashDb.sortOrder;
                    order.setLength(0);
                    order.append("dtt");
                    Cursor dueCursor = MnRpApplication.database.query("kaart", app.util.SharedHelpers.kaartColumns(),
                            where.toString(), whereArgs, null, null, order.toString());
                    FlashDb.cursor = dueCursor;
                    if (dueCursor.getCount() == 0) {
                        ReviewSession.nextDueDate = null;
                        dueCursor.close();
                    } else {
                        dueCursor.moveToFirst();
                        int counted = 0;
                        int timeSum = 0;
                        int intervalSum = 0;
                        // At most batchSize rows are averaged. Example: two rows with lged 1000
                        // and 3000 and dtt 100 and 300 give averages 2000 and 200, so the due time
                        // is 200 * 1440 / 100 + 2000 = 4880 minutes.
                        while (!dueCursor.isAfterLast() && counted < ReviewSession.batchSize) {
                            timeSum += dueCursor.getInt(dueCursor.getColumnIndex("lged"));
                            intervalSum += dueCursor.getInt(dueCursor.getColumnIndex("dtt"));
                            counted++;
                            dueCursor.moveToNext();
                        }
                        dueCursor.close();
                        // counted stays 0 here only when batchSize is 0 or less.
                        if (counted == 0) {
                            ReviewSession.nextDueDate = null;
                        } else {
                            int averageTime = timeSum / counted;
                            ReviewSession.nextDueDate = AppUtils.minutesToDate(intervalSum / counted * 1440 / 100 + averageTime);
                        }
                    }
                }
                // The deck row is updated only when findDeckById finds the deck, which it leaves
                // in FlashDb.deck; otherwise the log entry keeps the settings of its new LogEntry.
                if (FlashDb.findDeckById(deckId)) {
                    String[] whereArgs = new String[1];
                    Deck deck = FlashDb.deck;
                    // deserialize runs before the arrays are changed and serialize after, before
                    // progressText and settingsText are read for the update.
                    deck.deserialize();
                    // cardCount is set to the total inside the call; the percentages of new, good,
                    // fair and poor go into progressCounts in that order.
                    int[] percentages = AppUtils.toPercentages(deck.cardCount = ReviewSession.cardTotal, ReviewSession.newCount,
                            ReviewSession.goodCount, ReviewSession.fairCount, ReviewSession.poorCount);
                    int[] groupPercentages = deck.progressCounts;
                    groupPercentages[0] = percentages[0];
                    groupPercentages[1] = percentages[1];
                    groupPercentages[2] = percentages[2];
                    groupPercentages[3] = percentages[3];
                    deck.lastTestDate = ReviewSession.reviewDate;
                    deck.nextDueDate = ReviewSession.nextDueDate;
                    // Slots 0 to 2 of the settings array take batch size, mode and session
                    // setting; the same array is then shared with the log entry.
                    int[] settings = deck.settings;
                    settings[0] = ReviewSession.batchSize;
                    settings[1] = ReviewSession.mode;
                    settings[2] = ReviewSession.sessionSetting;
                    deck.serialize();
                    whereArgs[0] = Long.toString(deck.deckId);
                    ContentValues values = new ContentValues();
                    values.put("aant", Integer.valueOf(deck.cardCount));
                    values.put("voortg", deck.progressText.toString());
                    values.put("kget", deck.settingsText.toString());
                    values.put("tn", Integer.valueOf(deck.lastTestTime));
                    values.put("dn", Integer.valueOf(deck.nextDueTime));
                    StringBuilder where = FlashDb.selection;
                    where.setLength(0);
                    where.append("_id = ?");
                    MnRpApplication.database.update("stapel", values, where.toString(), whereArgs);
                    ReviewSession.logEntry.settings = deck.settings;
                }
                // The log entry takes the deck, review date, the request's offset and the reviewed
                // count; these fill one dagboek row below.
                LogEntry entry = ReviewSession.logEntry;
                entry.deckId = deckId;
                Date date = entry.timestamp = ReviewSession.reviewDate;
                entry.timeOffset = timeOffset;
                int reviewed = entry.cardCount = ReviewSession.reviewedCount;
                int scoreSum = ReviewSession.scoreSum;
                // Integer average over the reviewed count, which is at least 1 in this block.
                // Example: a sum of 230 over 3 cards gives 76.
                if (scoreSum > 0) {
                    ReviewSession.averageScore = scoreSum / reviewed;
                } else {
                    ReviewSession.averageScore = 0;
                }
                entry.averageScore = ReviewSession.averageScore;
                // Duration runs from the moment case 5 loaded the session (HistoryLoader.loadDate)
                // to the review date, in whole seconds.
                long elapsed = date.getTime() - HistoryLoader.loadDate.getTime();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
                entry.duration = (int) seconds;
                entry.time = AppUtils.dateToMinutes(entry.timestamp);
                StringBuilder settingsText = entry.settingsText;
                settingsText.setLength(0);
                settingsText.append(AppUtils.joinValues(entry.settings).toString());
                ContentValues values = new ContentValues();
                values.put("stpid", Long.valueOf(entry.deckId));
                values.put("tmom", Integer.valueOf(entry.time));
                values.put("kget", entry.settingsText.toString());
                values.put("aant", Integer.valueOf(entry.cardCount));
                values.put("gem", Integer.valueOf(entry.averageScore));
                values.put("td", Integer.valueOf(entry.duration));
                values.put("tvrsch", Integer.valueOf(entry.timeOffset));
                MnRpApplication.database.insert("dagboek", null, values);
                int reviewedCount = cards.size();
                for (int i = 0; i < reviewedCount; i++) {
                    // Cards with a raw score under 60 are collected as weak, in session order.
                    if (((Flashcard) cards.get(i)).score < 60) {
                        weakCards.add((Flashcard) cards.get(i));
                    }
                }
                ReviewSession.weakCount = weakCards.size();
                // The tally of raw-score groups becomes percentages of the reviewed count, with 0
                // in the group 0 slot.
                int cardCount = ReviewSession.reviewedCount;
                if (cardCount == 0) {
                    ReviewSession.groupTally = AppUtils.toPercentages(100, 100, 0, 0, 0);
                } else {
                    int[] tally = ReviewSession.groupTally;
                    ReviewSession.groupTally = AppUtils.toPercentages(cardCount, 0, tally[1], tally[2], tally[3]);
                }
            }
            // done is set before busy is cleared, and both are set even when no card matched.
            ReviewSession.done = true;
            ReviewSession.busy = false;
        }
    }

    /**
     * Case 13. target is a DeckRequest: its deck's id picks the dagboek rows and action the period
     * (0: last 31 days by day; 1: last 365 days by week; other: all time by week). Rows are
     * filtered by start time, sorted, summed per period and turned into chart series for scores,
     * durations, card counts and hour-of-day load, all in StatisticsData lists. Nothing runs while
     * StatisticsData.busy is set.
     */
    private final void loadStatistics() {
        if (!StatisticsData.busy) {
            DeckRequest request = (DeckRequest) this.target;
            long deckId = request.deck.deckId;
            int period = request.action;
            StatisticsData.busy = true;
            StatisticsData.done = false;
            // Every output list is cleared in place first, so a view still holding them finds them
            // empty until the new data is added.
            ArrayList averagePoints = StatisticsData.averagePoints;
            averagePoints.clear();
            ArrayList averageTrend = StatisticsData.averageTrend;
            averageTrend.clear();
            ArrayList durationBars = StatisticsData.durationBars;
            durationBars.clear();
            ArrayList durationTrend = StatisticsData.durationTrend;
            durationTrend.clear();
            ArrayList durationTotal = StatisticsData.durationTotal;
            durationTotal.clear();
            ArrayList countBars = StatisticsData.countBars;
            countBars.clear();
            ArrayList countTrend = StatisticsData.countTrend;
            countTrend.clear();
            ArrayList hourBars = StatisticsData.hourBars;
            hourBars.clear();
            ArrayList entries = StatisticsData.entries;
            entries.clear();
            // Minutes, the unit of the tmom column the start time is compared with.
            int now = AppUtils.dateToMinutes(new Date());
            int startTime;
            if (period == 0) {
                // 31 days in minutes
                startTime = now - 44640;
            } else if (period == 1) {
                // 365 days in minutes
                startTime = now - 525600;
            } else {
                startTime = 0;
            }
            StatisticsData.startTime = startTime;
            ArrayList periodStarts = StatisticsData.periodStarts;
            periodStarts.clear();
            ArrayList periodTotals = StatisticsData.periodTotals;
            periodTotals.clear();
            StringBuilder where = FlashDb.selection;
            where.setLength(0);
            where.append("stpid = ?");
            String[] whereArgs = {Long.toString(deckId)};
            StringBuilder order = FlashDb.sortOrder;
            order.setLength(0);
            order.append("tmom ASC");
            // Rows come in tmom order, oldest first, before the Java sort below.
            Cursor cursor = MnRpApplication.database.query("dagboek",
                    new String[]{"_id", "stpid", "tmom", "kget", "aant", "gem", "td", "tvrsch"}, where.toString(), whereArgs,
                    null, null, order.toString());
            FlashDb.cursor = cursor;
            StatisticsData.cursor = cursor;
            if (cursor.getCount() > 0) {
                StatisticsData.cursor.moveToFirst();
                while (!StatisticsData.cursor.isAfterLast()) {
                    LogEntry entry = StatisticsData.logEntry = new LogEntry();
                    Cursor logCursor = StatisticsData.cursor;
                    // Columns are read as strings, trimmed and parsed; a null tvrsch means offset
                    // 0, while the other columns are expected to hold numbers.
                    entry.averageScore = Integer.parseInt(logCursor.getString(logCursor.getColumnIndex("gem")).trim());
                    String offset = logCursor.getString(logCursor.getColumnIndex("tvrsch"));
                    if (offset != null) {
                        entry.timeOffset = Integer.parseInt(offset.trim());
                    } else {
                        entry.timeOffset = 0;
                    }
                    entry.time = Integer.parseInt(logCursor.getString(logCursor.getColumnIndex("tmom")).trim());
                    entry.cardCount = Integer.parseInt(logCursor.getString(logCursor.getColumnIndex("aant")).trim());
                    entry.duration = Integer.parseInt(logCursor.getString(logCursor.getColumnIndex("td")).trim());
                    // Rows older than the start time are parsed but not kept.
                    if (entry.time >= StatisticsData.startTime) {
                        entries.add(entry);
                    }
                    StatisticsData.cursor.moveToNext();
                }
            }
            StatisticsData.cursor.close();
            Collections.sort(entries);
            // Sum the entries per day (monthly view) or per week
            int size = entries.size();
            if (size != 0) {
                int periodStart;
                // Period keys are centres: start of the day plus 720 for days, and start of a
                // 10080-minute week plus 5040 for weeks, counted from minute 0 of the minute
                // clock. Example: start 1000000 gives day key 1000000 - 640 + 720 = 1000080.
                if (period == 0) {
                    int start = StatisticsData.startTime;
                    periodStart = start - start % 1440 + 720;
                } else {
                    int base;
                    int remainder;
                    if (period == 1) {
                        base = StatisticsData.startTime;
                        remainder = base % 10080;
                    } else {
                        // For the all-time view the first, oldest entry's week sets the first key.
                        remainder = ((LogEntry) entries.get(0)).time % 10080;
                        base = ((LogEntry) entries.get(0)).time;
                    }
                    periodStart = base - remainder + 5040;
                }
                StatisticsData.periodStart = periodStart;
                // next is the next key not yet added; the while below inserts empty totals for
                // skipped periods, so the charts get one point per day or week, studied or not.
                int next = StatisticsData.periodStart;
                for (int i = 0; i < size; i++) {
                    LogEntry entry = (LogEntry) entries.get(i);
                    int bucket;
                    if (period == 0) {
                        bucket = entry.time - entry.time % 1440 + 720;
                    } else {
                        bucket = entry.time - entry.time % 10080 + 5040;
                    }
                    // An entry whose key already exists adds to that total. Example: two sessions
                    // on one day, 300 s with 20 cards and 120 s with 10 cards, give one total of
                    // 420 s and 30 cards.
                    int index = periodStarts.indexOf(Integer.valueOf(bucket));
                    if (index < 0) {
                        while (next < bucket) {
                            periodStarts.add(Integer.valueOf(next));
                            periodTotals.add(new PeriodTotal(0, 0));
                            if (period == 0) {
                                next += 1440;
                            } else {
                                next += 10080;
                            }
                        }
                        periodStarts.add(Integer.valueOf(bucket));
                        periodTotals.add(new PeriodTotal(entry.duration, entry.cardCount));
                        if (period == 0) {
                            next += 1440;
                        } else {
                            next += 10080;
                        }
                    } else {
                        ((PeriodTotal) periodTotals.get(index)).seconds += entry.duration;
                        ((PeriodTotal) periodTotals.get(index)).cards += entry.cardCount;
                    }
                }
            }
            int entryCount = entries.size();
            if (entryCount != 0) {
                for (int i = 0; i < entryCount; i++) {
                    // Each session is one score point. Its trend is the mean of its score and up
                    // to 7 earlier ones (8 in all). Example: scores 60, 70, 80 give trend 70 at
                    // the third point. The first point averages itself with the second when there
                    // is one.
                    averagePoints.add(new com.github.mikephil.charting.data.Entry(((LogEntry) entries.get(i)).time, ((LogEntry) entries.get(i)).averageScore));
                    int trend;
                    if (i > 0) {
                        int span = i + 1;
                        if (span > 8) {
                            span = 8;
                        }
                        int sum = 0;
                        for (int j = 0; j < span; j++) {
                            sum += ((LogEntry) entries.get(i - j)).averageScore;
                        }
                        trend = sum / span;
                    } else {
                        trend = entryCount > 1 ? (((LogEntry) entries.get(i)).averageScore + ((LogEntry) entries.get(i + 1)).averageScore) / 2
                                : ((LogEntry) entries.get(i)).averageScore;
                    }
                    averageTrend.add(new com.github.mikephil.charting.data.Entry(((LogEntry) entries.get(i)).time, trend));
                }
            }
            int periods = periodStarts.size();
            if (periods != 0) {
                for (int i = 0; i < periods; i++) {
                    // Bar heights are minutes in the day view and hours in the week views.
                    float seconds = ((PeriodTotal) periodTotals.get(i)).seconds;
                    float value = period == 0 ? seconds / 60.0F : seconds / 3600.0F;
                    durationBars.add(new com.github.mikephil.charting.data.BarEntry(((Integer) periodStarts.get(i)).intValue(), value));
                    // The trend window is the 7 periods ending at i; with fewer than 7 periods in
                    // all, every point averages all of them. Example: three days of 60, 120 and
                    // 180 s give 360 / 3 / 60 = 2 minutes at each point.
                    int from = i - 6;
                    if (from < 0) {
                        from = 0;
                    }
                    int span;
                    if (from + 7 > periods) {
                        span = periods;
                    } else {
                        span = 7;
                    }
                    int sum;
                    if (span > 1) {
                        sum = 0;
                        for (int j = from; j < from + span; j++) {
                            sum += ((PeriodTotal) periodTotals.get(j)).seconds;
                        }
                    } else {
                        sum = span == 1 ? ((PeriodTotal) periodTotals.get(from)).seconds : 0;
                    }
                    // sum / span is integer division, so seconds are rounded down before the unit
                    // change.
                    float average = sum / span / (period == 0 ? 60.0F : 3600.0F);
                    durationTrend.add(new com.github.mikephil.charting.data.Entry(((Integer) periodStarts.get(i)).intValue(), average));
                }
            }
            periods = periodStarts.size();
            float hourTotal = 0.0F;
            if (periods != 0) {
                // Running total of time, in the same minute or hour units as the bars.
                float cumulative = 0.0F;
                for (int i = 0; i < periods; i++) {
                    cumulative += (float) ((PeriodTotal) periodTotals.get(i)).seconds;
                    float value = period == 0 ? cumulative / 60.0F : cumulative / 3600.0F;
                    durationTotal.add(new com.github.mikephil.charting.data.Entry(((Integer) periodStarts.get(i)).intValue(), value));
                }
            }
            periods = periodStarts.size();
            if (periods != 0) {
                for (int i = 0; i < periods; i++) {
                    // Card counts use the same 7-period window as the duration trend, with integer
                    // averages.
                    countBars.add(new com.github.mikephil.charting.data.BarEntry(((Integer) periodStarts.get(i)).intValue(), ((PeriodTotal) periodTotals.get(i)).cards));
                    int from = i - 6;
                    if (from < 0) {
                        from = 0;
                    }
                    int span;
                    if (from + 7 > periods) {
                        span = periods;
                    } else {
                        span = 7;
                    }
                    int sum;
                    if (span > 1) {
                        sum = 0;
                        for (int j = from; j < from + span; j++) {
                            sum += ((PeriodTotal) periodTotals.get(j)).cards;
                        }
                    } else {
                        sum = span == 1 ? ((PeriodTotal) periodTotals.get(from)).cards : 0;
                    }
                    int average = sum / span;
                    countTrend.add(new com.github.mikephil.charting.data.Entry(((Integer) periodStarts.get(i)).intValue(), average));
                }
            }
            // Share of the study load per hour of the day
            entryCount = entries.size();
            if (entryCount != 0) {
                int[] hourCounts = new int[24];
                int[] hourLoads = new int[24];
                for (int i = 0; i < entryCount; i++) {
                    LogEntry entry = (LogEntry) entries.get(i);
                    // Hour of day comes from the entry time plus its stored offset, modulo one
                    // day. Example: time 1000000 and offset 60 give minute 640 + 60 = 700, hour
                    // 11.
                    int minuteOfDay = (entry.time + entry.timeOffset) % 1440;
                    int hour = (minuteOfDay - minuteOfDay % 60) / 60;
                    hourCounts[hour]++;
                    // Load is cards times seconds; each hour's bar is its percentage of the summed
                    // load over all entries.
                    int load = entry.cardCount * entry.duration;
                    hourLoads[hour] += load;
                    hourTotal += (float) load;
                }
                for (int hour = 0; hour < 24; hour++) {
                    float share = hourLoads[hour] * 100.0F / hourTotal;
                    hourBars.add(new com.github.mikephil.charting.data.BarEntry(hour, share));
                }
            }
            // done is set before busy is cleared, as in the other loaders.
            StatisticsData.done = true;
            StatisticsData.busy = false;
        }
    }

    /**
     * Case 17. Holding the database's read lock, reads the ids of tables flagged in
     * room_table_modification_log and, after the lock is released, passes them to every registered
     * observer. It returns early when the tracker is not initialised, when no refresh is pending,
     * or when the writable database is already in a transaction. compareAndSet clears the pending
     * flag, so a second concurrent run finds it false and returns. The early returns still unlock
     * in finally.
     */
    private final void refreshInvalidatedTables() {
        androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
        Lock lock = tracker.database.readWriteLock.readLock();
        Set set = null;
        try {
            lock.lock();
            if (!tracker.ensureInitialization()) {
                return;
            }
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            if (((SQLiteDatabase) tracker.database.openHelper.getWritableDatabase().delegate).inTransaction()) {
                return;
            }
            androidx.room.RoomDatabase database = tracker.database;
            // When database.writeAheadLoggingEnabled is set, the read runs between db.beginTransaction()
            // and db.endTransaction(), with db.setTransactionSuccessful() only after it succeeds.
            if (database.writeAheadLoggingEnabled) {
                androidx.sqlite.db.framework.FrameworkSQLiteDatabase db = database.openHelper.getWritableDatabase();
                db.beginTransaction();
                try {
                    set = readInvalidatedTableIds();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } else {
                set = readInvalidatedTableIds();
            }
        } catch (IllegalStateException | SQLiteException e) {
            // A closed database throws one of these; it is logged and set stays null, so no
            // observer is notified.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        } finally {
            lock.unlock();
        }
        // Observers are called after the read lock is released, while the observerMap monitor is
        // held.
        if (set != null && !set.isEmpty()) {
            synchronized (tracker.observerMap) {
                SafeIterableMap.AscendingIterator iterator = (SafeIterableMap.AscendingIterator) tracker.observerMap.iterator();
                // Every registered observer is told which tables changed.
                while (iterator.hasNext()) {
                    ((androidx.room.InvalidationTracker.ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).notifyByTableInvalidStatus(set);
                }
            }
        }
    }

    /**
     * Case 18. Under the wake lock's own lock: when it is still held at timeout the tag is logged
     * and e() called; if it is still held after that, count is set to 1 and f() called.
     */
    private final void releaseExpiredWakeLock() {
        com.google.android.gms.stats.WakeLock wakeLock = (com.google.android.gms.stats.WakeLock) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.e();
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.f();
                }
            }
        }
    }

    /**
     * Case 19. Reads the listener under the target's lock and, when one is set, calls onCanceled
     * while still holding that lock.
     */
    private final void flushPendingQueue() {
        synchronized (((M3.k_2) this.target).lock) {
            com.google.android.gms.tasks.OnCanceledListener callback = (com.google.android.gms.tasks.OnCanceledListener) ((M3.k_2) this.target).listener;
            if (callback != null) {
                callback.onCanceled();
            }
        }
    }

    /**
     * The two lists are swapped under the lock, so new items go into the other list while this one
     * is processed outside the lock. After the swap, releaser.tempList is the list walked in the loop,
     * and it is cleared at the end.
     */
    private final void dispatchPendingTasks() {
        ArrayList pending;
        synchronized (((P1.b_2) this.target).lock) {
            P1.b_2 releaser = (P1.b_2) this.target;
            ArrayList current = (ArrayList) releaser.tempList;
            pending = (ArrayList) releaser.pendingReleasables;
            releaser.tempList = pending;
            releaser.pendingReleasables = current;
        }
        // Each element is cast to PipelineDraweeController before release, so any other type in
        // the list would throw ClassCastException.
        int size = pending.size();
        for (int i = 0; i < size; i++) {
            ((com.facebook.drawee.backends.pipeline.PipelineDraweeController) (com.facebook.drawee.controller.AbstractDraweeController) ((ArrayList) ((P1.b_2) this.target).tempList).get(i)).release();
        }
        ((ArrayList) ((P1.b_2) this.target).tempList).clear();
    }

    /**
     * Collects column 0 of every row with invalidated = 1. tracker.cleanupStatement.executeUpdateDelete() runs only when at least
     * one id was found.
     */
    public HashSet readInvalidatedTableIds() {
        HashSet set = new HashSet<>();
        // Each id from column 0 is boxed and added, so repeated ids appear once in the set.
        Cursor cursor = ((androidx.room.InvalidationTracker) this.target).database
                .query(new B4.f_2(3, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", false));
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        // The cleanup statement runs after the cursor is closed, and only when at least one id was
        // read.
        if (!set.isEmpty()) {
            ((androidx.room.InvalidationTracker) this.target).cleanupStatement.executeUpdateDelete();
        }
        return set;
    }

    /**
     * Dispatches on taskId alone and returns at the end of each case. Cases 15 and 28 post this
     * same instance with postOnAnimation to run again on the next frame.
     */
    @Override
    public final void run() {
        // Ids 0 to 28 have their own cases. Any other id goes to default, which casts target to
        // AnimationBackendDelegateWithInactivityCheck.
        switch (taskId) {
            case 0: {
                // target's g field is cast to the Context used for both preference stores.
                f_2 appSetStore = (f_2) this.target;
                Context context = (Context) appSetStore.g;
                SharedPreferences preferences = f_2.t(context);
                // -1 means no last-used time is stored; then nothing is cleared.
                long lastUsedTimestampMillis = preferences.getLong("app_set_id_last_used_time", -1L);
                long expirationTimeMillis = -1L;
                if (lastUsedTimestampMillis != -1L) {
                    // Expiry is the last use plus a fixed span of 33696000000 ms; once the current
                    // time passes it, both stored values are removed.
                    expirationTimeMillis = lastUsedTimestampMillis + 33696000000L;
                }
                if (expirationTimeMillis != -1L && System.currentTimeMillis() > expirationTimeMillis) {
                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the two removals are independent, so one can fail while the other
                    // succeeds.
                    if (!f_2.t(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", "Failed to clear app set ID generated for App ".concat(packageName));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", "Failed to clear app set ID last used time for App ".concat(packageName));
                    }
                }
                return;
            }
            case 1: {
                // Card save or delete
                if (!CardSaveState.busy) {
                    // target is an ActionRequest with a Flashcard subject. Action 10 inserts, 11
                    // updates, 3 deletes the kaart row by _id; any other code writes nothing but
                    // still refreshes the deck stats.
                    ActionRequest request = (ActionRequest) this.target;
                    Flashcard card = (Flashcard) request.subject;
                    int cardActionCode = request.action;
                    CardSaveState.busy = true;
                    if (cardActionCode == 10) {
                        card.prepareForSave();
                        FlashDb.insertCard(card);
                    } else if (cardActionCode == 11) {
                        card.prepareForSave();
                        FlashDb.updateCard(card, false);
                    } else if (cardActionCode == 3) {
                        // Delete card from file.
                        String[] whereArgs = new String[1];
                        StringBuilder where = FlashDb.selection;
                        where.setLength(0);
                        where.append("_id = ?");
                        whereArgs[0] = Long.toString(card.cardId);
                        MnRpApplication.database.delete("kaart", where.toString(), whereArgs);
                    }
                    long cardDeckId = card.deckId;
                    // A deck id of -1 or less skips the stats refresh.
                    if (cardDeckId > -1L) {
                        com.facebook.imagepipeline.nativecode.b_2.updateDeckStats(cardDeckId);
                    }
                    CardSaveState.busy = false;
                }
                return;
            }
            case 2: {
                // Deck edit thread
                if (!DeckSaveState.busy) {
                    // target is a DeckRequest. Action 10 inserts a stapel row from the deck's
                    // fields and 11 updates the row; any other action only runs the category icon
                    // update below.
                    DeckRequest request = (DeckRequest) this.target;
                    Deck myDeck = request.deck;
                    int editOrActionCode = request.action;
                    DeckSaveState.busy = true;
                    if (myDeck != null) {
                        if (editOrActionCode == 10) {
                            // serialize is called before the text fields are read into the new
                            // row's values.
                            myDeck.serialize();
                            ContentValues newDeckValues;
                            newDeckValues = FlashDb.deckValues(myDeck.deckName, myDeck.description, myDeck.category, myDeck.icon, myDeck.cardCount, myDeck.progressText, myDeck.settingsText, myDeck.lastTestTime, myDeck.nextDueTime);
                            MnRpApplication.database.insert("stapel", null, newDeckValues);
                        } else if (editOrActionCode == 11) {
                            myDeck.serialize();
                            FlashDb.updateDeck(myDeck, false);
                        }
                        // Give every deck of the category the same icon
                        String[] whereArgs = {""};
                        // Runs for every non-null deck after the insert or update and for any
                        // other action code as well.
                        StringBuilder where = FlashDb.selection;
                        where.setLength(0);
                        where.append("ctg = ?");
                        whereArgs[0] = myDeck.category.toString();
                        String newCategoryIconValue = myDeck.icon.toString();

                        ContentValues update = new ContentValues();
                        update.put("ico", newCategoryIconValue);
                        MnRpApplication.database.update("stapel", update, where.toString(), whereArgs);
                    }
                    DeckSaveState.busy = false;
                }
                return;
            }
            case 3: {
                // Category list of the other decks
                if (!CategoryList.busy) {
                    // Skipped while CategoryList.busy is set; done goes true only after the
                    // entries list is rebuilt.
                    final long deckId = ((DeckIdRequest) this.target).deckId;
                    CategoryList.busy = true;
                    CategoryList.done = false;
                    CategoryList.icons.clear();
                    CategoryList.categories.clear();
                    CategoryList.entries.clear();
                    // The first deck seen for a category supplies its icon, so a category's icon
                    // comes from whichever of its decks comes first in queryDecks(1).
                    CategoryList.cursor = FlashDb.queryDecks(1);
                    if (CategoryList.cursor.getCount() > 0) {
                        CategoryList.cursor.moveToFirst();
                        while (!CategoryList.cursor.isAfterLast()) {
                            CategoryList.deck = FlashDb.readDeck(CategoryList.cursor);
                            if (CategoryList.deck.deckId != deckId && !CategoryList.categories.contains(CategoryList.deck.category.toString())) {
                                CategoryList.icons.add(CategoryList.deck.icon.toString());
                                CategoryList.categories.add(CategoryList.deck.category.toString());
                            }
                            CategoryList.cursor.moveToNext();
                        }
                    }
                    CategoryList.cursor.close();
                    final int iconCount = CategoryList.icons.size();
                    // icons and categories grow together, so index i pairs them; each pair becomes
                    // one WordRow.
                    if (iconCount > 0) {
                        for (int i = 0; i < iconCount; i++) {
                            String icon = (String) CategoryList.icons.get(i);
                            String category = (String) CategoryList.categories.get(i);
                            WordRow row = new WordRow(icon, category);
                            CategoryList.entries.add(row);
                        }
                    }
                    CategoryList.done = true;
                    CategoryList.busy = false;
                }
                return;
            }
            case 4: {
                // target is an ActionRequest: action is the export scope and subject the deck or
                // category name it uses.
                final int scope = ((ActionRequest) this.target).action;
                final String scopeName = (String) ((ActionRequest) this.target).subject;
                // Initialise values
                OdsExporter.busy = true;
                OdsExporter.done = false;
                OdsExporter.deckIds.clear();
                OdsExporter.deckNames.clear();
                OdsExporter.deckCount = 0;
                OdsExporter.cardCount = 0;
                OdsExporter.imageCount = 0;
                OdsExporter.soundCount = 0;
                // Working folders under the app's files directory: temp_export and temp_ods are
                // deleted and recreated empty each run, while export and media are only created
                // when missing, so earlier exports and media files stay.
                OdsExporter.baseDir = MnRpApplication.appContext.getFilesDir();
                OdsExporter.tempExportDir = new File(OdsExporter.baseDir, "/temp_export");
                AppUtils.deleteRecursively(OdsExporter.tempExportDir);
                OdsExporter.tempExportDir = new File(OdsExporter.baseDir, "/temp_export");
                OdsExporter.tempExportDir.mkdirs();
                OdsExporter.tempOdsDir = new File(OdsExporter.baseDir, "/temp_ods");
                AppUtils.deleteRecursively(OdsExporter.tempOdsDir);
                OdsExporter.tempOdsDir = new File(OdsExporter.baseDir, "/temp_ods");
                OdsExporter.tempOdsDir.mkdirs();
                OdsExporter.exportDir = new File(OdsExporter.baseDir, "/export");
                OdsExporter.exportDir.mkdirs();
                OdsExporter.mediaDir = new File(OdsExporter.baseDir, "/media");
                OdsExporter.mediaDir.mkdirs();
                Locale currentLocale = MnRpApplication.appContext.getResources().getConfiguration().locale;
                // The export name is the current time in the device locale, down to milliseconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", currentLocale);
                OdsExporter.exportName = sdf.format(new Date());
                OdsExporter.cellText = "";
                // Function 1 exports the single deck named scopeName. Function 2 exports every deck
                // whose category is scopeName, sorted by name. Anything else exports every deck,
                // sorted by category and name.
                if (scope == 1) {
                    StringBuilder deckName = new StringBuilder(scopeName);
                    // findDeckByName leaves the match in FlashDb.deck; with no match deckIds stays
                    // empty and nothing is written.
                    if (FlashDb.findDeckByName(deckName)) {
                        OdsExporter.deckIds.add(Long.valueOf(FlashDb.deck.deckId));
                        OdsExporter.deckNames.add(scopeName);
                    }
                } else {
                    if (scope == 2) {
                        StringBuilder where = FlashDb.selection;
                        where.setLength(0);
                        where.append("ctg = ?");
                        String[] whereArgs = {scopeName};
                        StringBuilder order = FlashDb.sortOrder;
                        order.setLength(0);
                        order.append("nm");
                        OdsExporter.cursor = MnRpApplication.database.query("stapel", app.util.SharedHelpers.stapelColumns(), where.toString(), whereArgs, null, null, order.toString());
                        FlashDb.cursor = OdsExporter.cursor;
                    } else {
                        StringBuilder order = FlashDb.sortOrder;
                        order.setLength(0);
                        order.append("ctg, nm");
                        OdsExporter.cursor = MnRpApplication.database.query("stapel", app.util.SharedHelpers.stapelColumns(), null, null, null, null, order.toString());
                        FlashDb.cursor = OdsExporter.cursor;
                    }
                    // Both query forms fill deckIds and deckNames in cursor order, paired by
                    // index.
                    if (OdsExporter.cursor.getCount() > 0) {
                        OdsExporter.cursor.moveToFirst();
                        while (!OdsExporter.cursor.isAfterLast()) {
                            OdsExporter.deckIds.add(Long.valueOf(OdsExporter.cursor.getLong(OdsExporter.cursor.getColumnIndex("_id"))));
                            OdsExporter.deckNames.add(OdsExporter.cursor.getString(OdsExporter.cursor.getColumnIndex("nm")));
                            OdsExporter.cursor.moveToNext();
                        }
                    }
                    OdsExporter.cursor.close();
                }
                // With no deck found no files are written, and the counters stay 0 from the reset
                // above.
                if (OdsExporter.deckIds.size() > 0) {
                    try {
                        // Order matters: the content writer is opened, the card table written and
                        // closed, then the deck table, then finishDocument, the zip archive and
                        // fresh temp folders.
                        OdsExporter.initContentWriter();
                        // Card table
                        OdsExporter.writeHeaders(true);
                        // Each deck's cards are read with queryCardsByDeck(id, 0) and written one
                        // row per card with the deck's id.
                        for (Long stapelId : (ArrayList<Long>) OdsExporter.deckIds) {
                            OdsExporter.cursor = FlashDb.queryCardsByDeck(stapelId, 0);
                            if (OdsExporter.cursor.getCount() > 0) {
                                OdsExporter.cursor.moveToFirst();
                                while (!OdsExporter.cursor.isAfterLast()) {
                                    Flashcard card = FlashDb.readCard(OdsExporter.cursor);
                                    OdsExporter.writeCardRow(card, stapelId);
                                    OdsExporter.cursor.moveToNext();
                                }
                            }
                            OdsExporter.cursor.close();
                        }
                        OdsExporter.contentWriter.write(OdsExporter.closeTag("table", "table"));
                        // Deck table
                        OdsExporter.writeHeaders(false);
                        for (Long stapelId : (ArrayList<Long>) OdsExporter.deckIds) {
                            // A deck id that no longer resolves is skipped, so the deck table can
                            // have fewer rows than deckIds.
                            if (FlashDb.findDeckById(stapelId)) {
                                Deck myDeck = FlashDb.deck;
                                OdsExporter.writeDeckRow(myDeck);
                            }
                        }
                        OdsExporter.contentWriter.write(OdsExporter.closeTag("table", "table"));
                        OdsExporter.finishDocument();
                        OdsExporter.createZipArchive(scopeName, scope);
                        OdsExporter.createTempDirs();
                    } catch (Exception e) {
                        // Export errors are printed, and the recap shows nothing exported and no
                        // archive; the flags below are still updated.
                        e.printStackTrace();
                        OdsExporter.cardCount = 0;
                        OdsExporter.deckCount = 0;
                        OdsExporter.imageCount = 0;
                        OdsExporter.soundCount = 0;
                        OdsExporter.lastArchiveName = "";
                    }
                }
                OdsExporter.busy = false;
                OdsExporter.done = true;
                return;
            }
            case 5: {
                if (!HistoryLoader.busy) {
                    // target is a SessionRequest with deck id, batch size and mode. Mode 1 hands
                    // loading to loadEntries; any other mode fills review slots from ranked cards
                    // of queryCardsByDeck(stapelId, 3) plus new cards. Either way the loaded cards
                    // are shuffled into sessionCards. Skipped while HistoryLoader.busy is set.
                    SessionRequest request = (SessionRequest) this.target;
                    long stapelId = request.deckId;
                    int loaderBatchSize = request.batchSize;
                    int mode = request.mode;
                    HistoryLoader.busy = true;
                    HistoryLoader.done = false;
                    HistoryLoader.loaded.clear();
                    HistoryLoader.sessionCards.clear();
                    HistoryLoader.sessionSize = 0;
                    HistoryLoader.lastIndex = -1;
                    HistoryLoader.rankedEntries.clear();
                    HistoryLoader.loadDate = new Date();
                    HistoryLoader.batchSize = loaderBatchSize;
                    HistoryLoader.mode = mode;
                    if (mode == 1) {
                        HistoryLoader.loadEntries(loaderBatchSize, stapelId, false);
                    } else {
                        HistoryLoader.cursor = FlashDb.queryCardsByDeckAndGroup(stapelId, 0);
                        HistoryLoader.newCardCount = HistoryLoader.cursor.getCount();
                        HistoryLoader.cursor.close();
                        HistoryLoader.cursor = FlashDb.queryCardsByDeck(stapelId, 3);
                        HistoryLoader.cardCount = HistoryLoader.cursor.getCount();
                        HistoryLoader.cursor.close();
                        // New cards are planned only when there are 3 or fewer; with more, none
                        // are planned yet and every slot goes to reviews. Example: batch 10 with 2
                        // new cards gives 2 new and 8 review slots. A deck where the count query
                        // finds no cards gets no slots.
                        if (HistoryLoader.cardCount == 0) {
                            HistoryLoader.newCardsToLoad = 0;
                            HistoryLoader.reviewSlots = 0;
                        } else {
                            if (HistoryLoader.newCardCount <= 3) {
                                HistoryLoader.newCardsToLoad = HistoryLoader.newCardCount;
                            } else {
                                HistoryLoader.newCardsToLoad = 0;
                            }
                            HistoryLoader.reviewSlots = loaderBatchSize - HistoryLoader.newCardsToLoad;
                        }
                        // load ranked items (group 3)
                        if (HistoryLoader.reviewSlots >= 1 && (HistoryLoader.cursor = FlashDb.queryCardsByDeck(stapelId, 3)).getCount() != 0) {
                            long currentDateTime = AppUtils.dateToMinutes(new Date());
                            HistoryLoader.cursor.moveToFirst();
                            while (!HistoryLoader.cursor.isAfterLast()) {
                                long cardId = HistoryLoader.cursor.getLong(HistoryLoader.cursor.getColumnIndex("_id"));
                                int lastReviewTime = HistoryLoader.cursor.getInt(HistoryLoader.cursor.getColumnIndex("lged"));
                                int interval = HistoryLoader.cursor.getInt(HistoryLoader.cursor.getColumnIndex("dtt"));
                                long rank;
                                // rank is minutes past due, positive when overdue. Example: now
                                // 10000, last review 5000 and interval 200 (2880 minutes) give
                                // rank 2120.
                                if (interval > 0) {
                                    long intervalMinutes = interval * 1440 / 100L;
                                    rank = currentDateTime - (lastReviewTime + intervalMinutes);
                                } else {
                                    // Set value below zero so it sorts last (ItemComparator(0) sorts by rank, highest first)
                                    rank = -525600L;
                                }
                                RankedEntry item = new RankedEntry();
                                item.cardId = cardId;
                                item.rank = (int) rank;
                                HistoryLoader.rankedEntries.add(item);
                                HistoryLoader.cursor.moveToNext();
                            }
                            Collections.sort(HistoryLoader.rankedEntries, new ItemComparator(0));
                            int entryCount = HistoryLoader.rankedEntries.size();
                            boolean vlag;
                            int slots;
                            // set vlag if the new cards can fill the remaining slots
                            if (((RankedEntry) HistoryLoader.rankedEntries.get(0)).rank < 0
                                    && (slots = HistoryLoader.batchSize - HistoryLoader.loaded.size()) <= HistoryLoader.newCardCount) {
                                // When even the top-ranked card is not yet due and there are
                                // enough new cards, no review is loaded and the new cards fill the
                                // whole batch.
                                HistoryLoader.newCardsToLoad = slots;
                                vlag = true;
                            } else {
                                vlag = false;
                            }
                            // Transfer the ranked entries in sorted order until the page is full
                            int i = 0;
                            // The loop stops when the review slots are full, the list runs out, a card id
                            // cannot be found, or the next entry is not yet due while new cards
                            // cover the remaining slots. Example: batch 10 with 6 taken, next rank
                            // -50 and 5 new cards leaves 4 slots, so newCardsToLoad becomes 4 and
                            // the loop ends.
                            while (i < entryCount && HistoryLoader.loaded.size() < HistoryLoader.reviewSlots && !vlag) {
                                long cardId = ((RankedEntry) HistoryLoader.rankedEntries.get(i)).cardId;
                                boolean kaartExists;
                                if (cardId > -1L) {
                                    StringBuilder where = FlashDb.selection;
                                    where.setLength(0);
                                    where.append("_id = ?");
                                    // findCard reads the shared selection just filled, and on
                                    // success leaves the card in FlashDb.card.
                                    kaartExists = FlashDb.findCard(new String[]{Long.toString(cardId)}, true);
                                } else {
                                    kaartExists = false;
                                }
                                if (kaartExists) {
                                    HistoryLoader.current = FlashDb.card;
                                    HistoryLoader.current.load(true);
                                    HistoryLoader.loaded.add(HistoryLoader.current);
                                } else {
                                    // A card id that cannot be found pushes i past the end, so the
                                    // loop ends after this pass.
                                    i = entryCount + 1;
                                }
                                i++;
                                // Reached only while entries remain: an overdue next entry
                                // continues; a not-yet-due one continues only while the new cards
                                // are too few for the remaining slots. Every other path sets vlag
                                // and ends the loop.
                                if (i < HistoryLoader.rankedEntries.size()) {
                                    if (((RankedEntry) HistoryLoader.rankedEntries.get(i)).rank >= 0) {
                                        continue;
                                    }
                                    // Check whether the new cards can fill the remaining slots
                                    int remaining = HistoryLoader.batchSize - HistoryLoader.loaded.size();
                                    if (remaining > HistoryLoader.newCardCount) {
                                        continue;
                                    }
                                    HistoryLoader.newCardsToLoad = remaining;
                                }
                                vlag = true;
                            }
                            // Closes the cursor opened in the condition above; this branch is the
                            // only one that opens it.
                            HistoryLoader.cursor.close();
                        }
                        // load cards
                        HistoryLoader.loadEntries(HistoryLoader.newCardsToLoad, stapelId, true);
                    }
                    // Shuffle the selected cards into the session list
                    if (HistoryLoader.loaded.size() != 0) {
                        // indices holds the positions not yet drawn; each draw picks one at random
                        // and removes it, so every loaded card is added exactly once.
                        ArrayList<Integer> indices = new ArrayList<>();
                        for (int i = 0; i < HistoryLoader.loaded.size(); ++i) {
                            indices.add(i);
                        }
                        while (indices.size() > 0) {
                            int p = AppUtils.randomInt(indices.size() - 1);
                            HistoryLoader.sessionCards.add((Flashcard) HistoryLoader.loaded.get(indices.get(p)));
                            indices.remove(p);
                        }
                    }
                    // sessionSize and lastIndex are set before done, so a poller that sees done
                    // reads the new values.
                    HistoryLoader.sessionSize = HistoryLoader.sessionCards.size();
                    HistoryLoader.lastIndex = -1;
                    HistoryLoader.done = true;
                    HistoryLoader.busy = false;
                }
                return;
            }
            case 6:
                // Card Import
                importCards();
                return;
            case 7: {
                // Card Load
                if (!CardList.busy) {
                    CardRequest request = (CardRequest) this.target;
                    long stapelId = request.deckId;
                    int inputMode = request.group;
                    CardList.busy = true;
                    CardList.done = false;
                    CardList.cards.clear();
                    // The request's group value is passed as the second query argument; cards keep
                    // the cursor's order.
                    CardList.cursor = FlashDb.queryCardsByDeck(stapelId, inputMode);
                    // count restarts at 0 and serves as each card's position as it is added.
                    CardList.count = 0;
                    if (CardList.cursor.getCount() > 0) {
                        CardList.cursor.moveToFirst();
                        while (!CardList.cursor.isAfterLast()) {
                            Flashcard card = FlashDb.readCard(CardList.cursor);
                            // position is the card's index in CardList.cards, counted from 0.
                            card.position = CardList.count;
                            CardList.cards.add(card);
                            ++CardList.count;
                            CardList.cursor.moveToNext();
                        }
                    }
                    CardList.cursor.close();
                    CardList.done = true;
                    CardList.busy = false;
                }
                return;
            }
            case 8: {
                // Media file list
                ModeRequest request = (ModeRequest) this.target;
                // The request's mode picks which file extensions count.
                final int mediaType = request.mode;
                MediaList.busy = true;
                MediaList.done = false;
                MediaList.files.clear();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                File dir = new File(MnRpApplication.appContext.getFilesDir(), "/media");
                File[] dirFiles = dir.listFiles();
                if (dirFiles != null) {
                    for (File singleFile : dirFiles) {
                        // Only files passing AppUtils.isExtensionOfType for the mode are listed. A
                        // missing media folder gives an empty list.
                        if (AppUtils.isExtensionOfType(singleFile.getName(), mediaType)) {
                            MediaFile mediaFile = new MediaFile();
                            mediaFile.fileName = singleFile.getName();
                            mediaFile.selected = Boolean.FALSE;
                            mediaFile.path = singleFile.getAbsolutePath();
                            String lastModDate = dateFormatter.format(Long.valueOf(singleFile.lastModified()));
                            // kB Filesize
                            long sizeKb = singleFile.length() / 1024L;

                            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance();
                            formatter.applyPattern("#,###,###,###");
                            String formattedSize = formatter.format(sizeKb);
                            MediaList.files.add(mediaFile);
                        }
                    }
                    // Files are sorted by MediaFile's own ordering before done is set.
                    Collections.sort(MediaList.files);
                }
                MediaList.busy = false;
                MediaList.done = true;
                return;
            }
            case 9: {
                if (!app.util.SharedHelpers.deckSettingsBusy) {
                    StapelRequest request = (StapelRequest) this.target;
                    // target is a StapelRequest with the deck id and its new settings array; the
                    // deck keeps that same array, not a copy.
                    long stapelId = request.deckId;
                    int[] settings = request.settings;
                    app.util.SharedHelpers.deckSettingsBusy = true;
                    // FlashDb.deck takes these settings when it holds this deck (another deck there
                    // keeps its id and count). Only the kget column is written.
                    Deck deck = FlashDb.deck.deckId == stapelId ? FlashDb.deck : new Deck();
                    deck.deckId = stapelId;
                    deck.settings = settings;
                    deck.serialize();
                    String[] whereArgs = new String[1];
                    whereArgs[0] = Long.toString(deck.deckId);
                    ContentValues update = new ContentValues();
                    update.put("kget", deck.settingsText.toString());
                    StringBuilder where = FlashDb.selection;
                    where.setLength(0);
                    where.append("_id = ?");
                    MnRpApplication.database.update("stapel", update, where.toString(), whereArgs);
                    app.util.SharedHelpers.deckSettingsBusy = false;
                }
                return;
            }
            case 10: {
                // Load decks
                if (!StackQuery.busy) {
                    ModeRequest request = (ModeRequest) this.target;
                    int inputMode = request.mode;
                    StackQuery.busy = true;
                    StackQuery.done = false;
                    StackQuery.decks.clear();
                    // The request's mode goes to queryDecks; deserialize is called on each deck
                    // before it joins StackQuery.decks.
                    StackQuery.cursor = FlashDb.queryDecks(inputMode);
                    if (StackQuery.cursor.getCount() > 0) {
                        StackQuery.cursor.moveToFirst();
                        while (!StackQuery.cursor.isAfterLast()) {
                            StackQuery.deck = FlashDb.readDeck(StackQuery.cursor);
                            StackQuery.deck.deserialize();
                            StackQuery.decks.add(StackQuery.deck);
                            StackQuery.cursor.moveToNext();
                        }
                    }
                    StackQuery.cursor.close();
                    StackQuery.done = true;
                    StackQuery.busy = false;
                }
                return;
            }
            case 11:
                // Store the results of a study session
                processReviewResults();
                return;
            case 12: {
                // Delete a deck with its cards and logs
                if (!com.facebook.imagepipeline.nativecode.c_2.deckDeleteBusy) {
                    // Deletes the stapel row by _id and every kaart, dagboek and logboek row with
                    // that stpid in one transaction, so on success all four tables change
                    // together. Skipped while deckDeleteBusy is set.
                    DeckIdRequest stpRequest = (DeckIdRequest) this.target;
                    long stpIdData = stpRequest.deckId;
                    com.facebook.imagepipeline.nativecode.c_2.deckDeleteBusy = true;
                    MnRpApplication.database.beginTransaction();
                    StringBuilder where = FlashDb.selection;
                    where.setLength(0);
                    where.append("_id = ?");
                    String deckSelection = Long.toString(stpIdData);
                    MnRpApplication.database.delete("stapel", where.toString(), new String[]{deckSelection});
                    where.setLength(0);
                    where.append("stpid = ?");
                    MnRpApplication.database.delete("kaart", where.toString(), new String[]{Long.toString(stpIdData)});
                    where.setLength(0);
                    where.append("stpid = ?");
                    MnRpApplication.database.delete("dagboek", where.toString(), new String[]{Long.toString(stpIdData)});
                    where.setLength(0);
                    where.append("stpid = ?");
                    MnRpApplication.database.delete("logboek", where.toString(), new String[]{Long.toString(stpIdData)});
                    MnRpApplication.database.setTransactionSuccessful();
                    MnRpApplication.database.endTransaction();
                    com.facebook.imagepipeline.nativecode.c_2.deckDeleteBusy = false;
                }
                return;
            }
            case 13:
                // Load the statistics charts
                loadStatistics();
                return;
            case 14: {
                // State 1 cancels the running animator first, state 2 goes straight on, and any
                // other state returns. The animator then runs from its current value to 0 over 500
                // ms and the state becomes 3.
                FastScroller request6 = (FastScroller) this.target;
                int animationState = request6.animationState;
                ValueAnimator animator = request6.hideAnimator;
                if (animationState == 1) {
                    animator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                request6.animationState = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 15: {
                // Returns when nothing is selected. scrollDuration is the time since this
                // auto-scroll began, or 0 on the first run, when the start time is still
                // Long.MIN_VALUE.
                ItemTouchHelper request7 = (ItemTouchHelper) this.target;
                if (request7.selected == null) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long scrollDuration = request7.dragScrollStartTimeInMs == Long.MIN_VALUE ? 0L : currentTime - request7.dragScrollStartTimeInMs;
                RecyclerView.LayoutManager lm = request7.mRecyclerView.getLayoutManager();
                if (request7.tmpRect == null) {
                    request7.tmpRect = new Rect();
                }
                View selectedView = request7.selected.itemView;
                Rect rect = request7.tmpRect;
                RecyclerView ownerView = lm.mRecyclerView;
                if (ownerView == null) {
                    rect.set(0, 0, 0, 0);
                } else {
                    rect.set(ownerView.getItemDecorInsetsForChild(selectedView));
                }
                // dx is how far the dragged item sticks out past the padded edge in its drag
                // direction. Example: moving left with curX 5, left inset 0 and padding 10 gives
                // dx -5; moving right uses the overhang past the right padding, or 0 if none.
                int dx = 0;
                if (lm.canScrollHorizontally()) {
                    int curX = (int) (request7.selectedStartX + request7.dX);
                    dx = curX - request7.tmpRect.left - request7.mRecyclerView.getPaddingLeft();
                    if (request7.dX < 0 && dx < 0) {
                        // keep dx
                    } else if (request7.dX > 0) {
                        dx = (curX + request7.selected.itemView.getWidth() + request7.tmpRect.right)
                                - (request7.mRecyclerView.getWidth() - request7.mRecyclerView.getPaddingRight());
                        if (dx <= 0) {
                            dx = 0;
                        }
                    } else {
                        dx = 0;
                    }
                }
                int dy = 0;
                if (lm.canScrollVertically()) {
                    int curY = (int) (request7.selectedStartY + request7.dY);
                    dy = curY - request7.tmpRect.top - request7.mRecyclerView.getPaddingTop();
                    if (request7.dY < 0 && dy < 0) {
                        // keep dy
                    } else if (request7.dY > 0) {
                        dy = (curY + request7.selected.itemView.getHeight() + request7.tmpRect.bottom)
                                - (request7.mRecyclerView.getHeight() - request7.mRecyclerView.getPaddingBottom());
                        if (dy <= 0) {
                            dy = 0;
                        }
                    } else {
                        dy = 0;
                    }
                }
                // The callback turns each overhang and the elapsed time into the step actually
                // scrolled.
                if (dx != 0) {
                    int width = request7.selected.itemView.getWidth();
                    request7.mRecyclerView.getWidth();
                    dx = request7.callback.interpolateOutOfBoundsScroll(request7.mRecyclerView, width, dx, scrollDuration);
                }
                if (dy != 0) {
                    int height = request7.selected.itemView.getHeight();
                    request7.mRecyclerView.getHeight();
                    dy = request7.callback.interpolateOutOfBoundsScroll(request7.mRecyclerView, height, dy, scrollDuration);
                }
                // While scrolling, the start time is kept and this runnable is posted for the next
                // frame after scrollRunnable is removed; once nothing sticks out, the start time
                // resets to Long.MIN_VALUE, so the next scroll starts from 0.
                if (dx != 0 || dy != 0) {
                    if (request7.dragScrollStartTimeInMs == Long.MIN_VALUE) {
                        request7.dragScrollStartTimeInMs = currentTime;
                    }
                    request7.mRecyclerView.scrollBy(dx, dy);
                    RecyclerView.ViewHolder selected = request7.selected;
                    if (selected != null) {
                        request7.moveIfNecessary(selected);
                    }
                    request7.mRecyclerView.removeCallbacks(request7.scrollRunnable);
                    View v = request7.mRecyclerView;
                    WeakHashMap viewCompatMap = ViewCompat.a;
                    v.postOnAnimation(this);
                } else {
                    request7.dragScrollStartTimeInMs = Long.MIN_VALUE;
                }
                return;
            }
            case 16:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 17:
                refreshInvalidatedTables();
                return;
            case 18:
                releaseExpiredWakeLock();
                return;
            case 19:
                flushPendingQueue();
                return;
            case 20:
                dispatchPendingTasks();
                return;
            case 21: {
                // Scroll state goes back to 0 before populate runs.
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 22: {
                BottomSheetBehavior.StateSettlingTracker settleTracker = (BottomSheetBehavior.StateSettlingTracker) this.target;
                // If the drag helper is still settling, the work repeats through settleTracker.continueSettlingToState.
                // Otherwise a sheet in STATE_SETTLING (2) is moved to settleTracker.targetState.
                settleTracker.isContinueSettlingRunnablePosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleTracker.behavior;
                androidx.customview.widget.ViewDragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.continueSettlingToState(settleTracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(settleTracker.targetState);
                }
                return;
            }
            case 23: {
                // These four cases each make one call on a listener and, on RemoteException, log a
                // warning and return; a null listener is skipped.
                x_2 listener = ((J0_2) this.target).f.f;
                if (listener != null) {
                    try {
                        listener.D(1);
                    } catch (RemoteException e) {
                        adutil.AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            }
            case 24: {
                x_2 listener = ((L0_2) this.target).f;
                if (listener != null) {
                    try {
                        listener.D(1);
                    } catch (RemoteException remoteException) {
                        adutil.AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                        return;
                    }
                }
                return;
            }
            case 25: {
                V9 completionListener = ((M0_2) this.target).f;
                if (completionListener != null) {
                    try {
                        completionListener.J1(Collections.emptyList());
                    } catch (RemoteException remoteException) {
                        adutil.AdLog.warn("Could not notify onComplete event.", remoteException);
                        return;
                    }
                }
                return;
            }
            case 26: {
                ad adCallback = (ad) this.target;
                if (adCallback != null) {
                    try {
                        adCallback.D(1);
                    } catch (RemoteException remoteException) {
                        adutil.AdLog.warn("#007 Could not call remote method.", remoteException);
                        return;
                    }
                }
                return;
            }
            case 27: {
                // doWork runs on the thread that runs this case; its result goes to worker.k.j,
                // and any Throwable, errors included, to worker.k.k instead of escaping run().
                Worker worker = (Worker) this.target;
                try {
                    androidx.work.ListenableWorker.Result result = worker.doWork();
                    worker.k.j(result);
                } catch (Throwable e) {
                    worker.k.k(e);
                }
                return;
            }
            case 28: {
                // Returns at once when autoScroller.animating is false.
                ListViewAutoScrollHelper autoScroller = (ListViewAutoScrollHelper) this.target;
                if (!autoScroller.animating) {
                    return;
                }
                ListViewAutoScrollHelper.ClampedScroller scroller = autoScroller.scroller;
                // The first run after needsReset is set restarts the scroller's clock.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.stopTime = -1L;
                    scroller.deltaTime = startTime;
                    scroller.stopValue = 0.5F;
                }
                // Stops when the scroller has a stop time whose ramp-down has passed, or when
                // shouldAnimate is false; animating is cleared so later posts return at once.
                if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !autoScroller.shouldAnimate()) {
                    autoScroller.animating = false;
                    return;
                }
                View targetView = autoScroller.target;
                // A cancel event (action 3) is sent once to the target view before the first
                // scroll step.
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                    targetView.onTouchEvent(event);
                    event.recycle();
                }
                // deltaTime is 0 only when the scroller was never started; that case throws.
                if (scroller.deltaTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.getValueAt(currentAnimationTimeMillis);
                // elapsed is measured from the previous step, and deltaTime moves to now for the
                // next one.
                long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                scroller.deltaTime = currentAnimationTimeMillis;
                // 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v is 0.5. With v 0.5, 16 ms
                // elapsed and scroller.targetVelocityY 10, the list moves by 160.
                int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                autoScroller.listView.scrollListBy(delta);
                WeakHashMap viewCompatMap = ViewCompat.a;
                targetView.postOnAnimation(this);
                return;
            }
            default:
                // The whole check runs holding the backend's monitor; the submitted flag is
                // cleared first inside it.
                synchronized ((com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck) this.target) {
                    com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck backend = (com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck) this.target;
                    backend.inactivityCheckSubmitted = false;
                    // More than 2000 ms since lastDrawnTimeMs releases the delegate's cache: frameCache.b() when
                    // h is set, clear() otherwise. Sooner than that, maybeScheduleInactivityCheck() runs instead.
                    if (backend.monotonicClock.now() - backend.lastDrawnTimeMs > 2000L) {
                        com.facebook.fresco.animation.bitmap.BitmapAnimationBackend delegate = ((com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck) this.target).animationBackend;
                        if (delegate != null) {
                            if (delegate.h) {
                                a2.c_2 frameCache = (a2.c_2) delegate.m;
                                if (frameCache != null) {
                                    frameCache.b();
                                }
                            } else {
                                delegate.clear();
                            }
                        }
                    } else {
                        ((com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck) this.target).maybeScheduleInactivityCheck();
                    }
                    return;
                }
        }
    }
}
