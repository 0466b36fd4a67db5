/*
 * Serves the files under the app's files/export folder to the system document picker as a single
 * root. getDocumentId turns a file into an ID from the "root:" prefix and its path relative to
 * rootDir. getFileForDocId maps an ID back, rejecting IDs that resolve outside rootDir or name
 * missing files. Every query builds a MatrixCursor over the caller's projection, or the default
 * one when it is null, and fills rows through includeFile, which sets flags from type, writability
 * and MIME type. rootDir is set only in onCreate, and every other method reads it.
 */
package studio.talvatec.mnemorep;

import app.list.ItemComparator;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MatrixCursor.RowBuilder;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.PriorityQueue;

import app.listener.FileCloseListener;

import util.ReplyReader;

public class MnemoRepExportProvider extends DocumentsProvider {

    /**
     * Default columns for queryRoots when the caller passes no projection.
     */
    public static final String[] rootProjection = new String[] {
            Root.COLUMN_ROOT_ID,
            Root.COLUMN_MIME_TYPES,
            Root.COLUMN_FLAGS,
            Root.COLUMN_ICON,
            Root.COLUMN_TITLE,
            Root.COLUMN_SUMMARY,
            Root.COLUMN_DOCUMENT_ID,
            Root.COLUMN_AVAILABLE_BYTES
    };

    /**
     * Default columns for document queries. COLUMN_ICON is not listed, so the icon that
     * includeFile adds is kept only when the caller's projection asks for it:
     * RowBuilder.add(String, Object) skips columns the cursor does not have.
     */
    public static final String[] documentProjection = new String[] {
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE
    };

    /**
     * Root directory of hierarchy we are serving.
     */
    public File rootDir;

    /**
     * Guess MIME type based on the extension
     */
    public static String getMimeType(File file) {
        // The extension is the text after the last dot, so "deck.tar.gz" gives "gz" and ".hidden"
        // gives "hidden". A name with no dot, or an extension MimeTypeMap does not know, falls
        // back to application/octet-stream.
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        } else {
            final String name = file.getName();
            final int lastDot = name.lastIndexOf('.');
            if (lastDot >= 0) {
                final String extension = name.substring(lastDot + 1);
                final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mime != null) {
                    return mime;
                }
            }

            return "application/octet-stream";
        }
    }

    public final String getDocumentId(File file) {
        final String path = file.getAbsolutePath();
        final String rootPath = rootDir.getPath();
        String name;
        // Works out where the relative part of the path starts. Example: a root of "/f/export" (no
        // trailing slash) gives index 10, so "/f/export/a.zip" yields "a.zip". A root ending in
        // "/" skips no extra character, and the root itself yields an empty name.
        boolean isSlash = rootPath.endsWith("/");
        int index = isSlash ? rootPath.length() : rootPath.length() + 1;
        if (rootPath.equals(path)) {
            name = "";
        } else {
            name = path.substring(index);
        }
        return ReplyReader.j("root:", name);
    }

    public final File getFileForDocId(String docID) throws FileNotFoundException {
        File rslt = rootDir;
        // The bare ID "root" maps to rootDir directly. Any other ID must contain a colon at index
        // 1 or later, and only the text after that colon is used.
        if(docID.equals("root")) {
            return rslt;
        } else {
            int colonIndex = docID.indexOf(':', 1);
            if (colonIndex < 0) {
                throw new FileNotFoundException("Missing root for " + docID);
            } else {
                // Example: "root:decks/a.zip" has its colon at 4, giving "decks/a.zip" resolved
                // under rootDir.
                String relativePath = docID.substring(colonIndex +1);
                rslt = new File(rslt, relativePath);
                if (!isInsideRoot(rslt)) {
                    throw new FileNotFoundException("No document for " + docID);
                }
                if (!rslt.exists()) {
                    throw new FileNotFoundException("Missing file for " + docID + " at " + rslt);
                } else {
                    return rslt;
                }
            }
        }
    }

    private boolean isInsideRoot(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison. The separator
            // is appended to the prefix so that "/f/exportx" does not count as inside "/f/export".
            // An IOException counts as outside, which the caller reports as FileNotFoundException.
            String rootPath = rootDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            return filePath.equals(rootPath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public final void includeFile(MatrixCursor result, String mDocID, File mFile) throws FileNotFoundException {
        File lFile;
        String docID;
        // Given a null ID, the ID is built from mFile. Given an ID, the file is looked up from it
        // and mFile is ignored. queryDocument passes a null file, so it needs a non-null ID.
        if (mDocID == null) {
            docID = getDocumentId(mFile);
            lFile = mFile;
        } else {
            docID = mDocID;
            lFile = getFileForDocId(docID);
        }
        int flags = 0;
        // Writable directories allow creating children, and writable files allow writing and
        // deleting; read-only entries get no flags here.
        if (lFile.isDirectory()) {
            if (lFile.isDirectory() && lFile.canWrite())
                flags |= Document.FLAG_DIR_SUPPORTS_CREATE;
        } else if (lFile.canWrite()) {
            flags |= Document.FLAG_SUPPORTS_WRITE;
            flags |= Document.FLAG_SUPPORTS_DELETE;
        }

        final String displayName = lFile.getName();
        final String mimeType = getMimeType(lFile);

        // The image check runs on the final MIME type, so it can add the thumbnail flag to a file
        // that has no write flags.
        if (mimeType.startsWith("image/")) {
            // Allow the image to be represented by a thumbnail rather than an icon
            flags |= Document.FLAG_SUPPORTS_THUMBNAIL;
        }

        final RowBuilder row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, docID);
        row.add(Document.COLUMN_DISPLAY_NAME, displayName);
        row.add(Document.COLUMN_SIZE, lFile.length());
        row.add(Document.COLUMN_MIME_TYPE, mimeType);
        row.add(Document.COLUMN_LAST_MODIFIED, lFile.lastModified());
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_ICON, R.drawable.docs_icon);
    }

    // Lists the documents below a parent document
    @Override
    public final Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        Log.v("MnemoRepProvider", "queryChildDocuments, parentDocumentId: "
                + parentDocumentId
                + " sortOrder: "
                + sortOrder);
        final MatrixCursor result = new MatrixCursor(projection == null ? documentProjection : projection);
        // Throws FileNotFoundException for an unknown or outside parent ID before any row is
        // added.
        final File parent = getFileForDocId(parentDocumentId);
        // Listing files and adding them to the result
        File[] children = parent.listFiles();
        // listFiles returns null for a non-directory or on an I/O error; the cursor is then
        // returned empty. Only direct children are listed, not deeper levels.
        if (children != null) {
            for (File file : children) {
                includeFile(result, null, file);
            }
        }
        return result;
    }

    @Override
    public final Cursor queryDocument(String docID, String[] projection) throws FileNotFoundException {
        Log.v("MnemoRepProvider", "queryDocument");
        MatrixCursor rslt = new MatrixCursor(projection == null ? documentProjection : projection);
        includeFile(rslt, docID, null);
        return rslt;
    }

    /**
     * Walks the tree below the parent and returns up to six files in the order of the comparator.
     */
    @Override
    public final Cursor queryRecentDocuments(String parentDocumentId, String[] projection) throws FileNotFoundException {
        Log.v("MnemoRepProvider", "queryRecentDocuments");
        MatrixCursor rslt = new MatrixCursor(projection == null ? documentProjection : projection);
        File parent = getFileForDocId(parentDocumentId);
        // The initial capacity of 5 is only a sizing hint: the queue takes every file found, and
        // ItemComparator(8) sets the order in which they come out.
        PriorityQueue<File> priQ = new PriorityQueue<File>(5, new ItemComparator(8));
        LinkedList<File> que = new LinkedList<>();
        que.add(parent);
        // Walks the tree breadth-first: directories add their children to the end of que, and
        // regular files go into priQ. Entries that are neither are skipped.
        while(!que.isEmpty()){
            File file = que.removeFirst();
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) Collections.addAll(que, children);
            } else if (file.isFile()) {
                // now add the file to priority queue
                priQ.add(file);
            }
        }
        // Removes at most six files from the head of the priority order; fewer rows are added when
        // the tree holds fewer files.
        for (int i = 0; i<6 && !priQ.isEmpty(); i++)
            includeFile(rslt, null, priQ.remove());
        return rslt;
    }

    /**
     * Send the list of roots
     */
    @Override
    public final Cursor queryRoots(String[] projection) {
        Log.v("MnemoRepProvider", "queryRoots");
        final MatrixCursor result = new MatrixCursor(projection == null ? rootProjection : projection);

        // add the only root for this document provider
        final RowBuilder rowBuilder = result.newRow();

        // Do not set these flags:
        // Root.FLAG_SUPPORTS_BECOME_ROOT - nothing to become a root from
        // Root.FLAG_LOCAL_ONLY
        // Root.FLAG_EMPTY

        rowBuilder.add(Root.COLUMN_ROOT_ID, "root");
        rowBuilder.add(Root.COLUMN_SUMMARY, getContext().getString(R.string.root_summary));
        // Only recent documents are supported, no creating or searching
        rowBuilder.add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_RECENTS);
        rowBuilder.add(Root.COLUMN_TITLE, getContext().getString(R.string.app_name));
        // The root's document ID comes from the same getDocumentId used for files, so
        // getFileForDocId can map it back under rootDir.
        rowBuilder.add(Root.COLUMN_DOCUMENT_ID, getDocumentId(rootDir));
        // This builds the newline-separated list of allowed mime types
        HashSet<String> allowedMimeTypes = new HashSet<>();
        allowedMimeTypes.add("image/*");
        allowedMimeTypes.add("text/*");
        allowedMimeTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // The folder holds the exported .zip archives.
        allowedMimeTypes.add("application/zip");
        // A HashSet has no defined iteration order, so the order of the types in the list can
        // vary. Each type, the last included, is followed by a newline.
        StringBuilder allowedMimeTypesBuilder = new StringBuilder();
        for (String mType : allowedMimeTypes) {
            allowedMimeTypesBuilder.append(mType).append("\n");
        }
        rowBuilder.add(
                Root.COLUMN_MIME_TYPES,
                allowedMimeTypesBuilder.toString()
        );


        // getFreeSpace returns 0 when the path does not name a partition.
        rowBuilder.add(Root.COLUMN_AVAILABLE_BYTES, rootDir.getFreeSpace());
        rowBuilder.add(Root.COLUMN_ICON, R.drawable.docs_icon);
        return result;
    }

    /**
     * Remove a document from the provider
     */
    @Override
    public final void deleteDocument(String docID) throws FileNotFoundException {
        Log.v("MnemoRepProvider", "deleteDocument");
        File delFile = getFileForDocId(docID);
        // File.delete returns false for a non-empty directory or a file it cannot remove, and that
        // is reported as FileNotFoundException.
        if(delFile.delete())
            Log.i("MnemoRepProvider", "Deleted file with id " + docID );
        else
            throw new FileNotFoundException("Failed to delete document with id " + docID);
    }

    @Override
    public final String getDocumentType(String documentId) throws FileNotFoundException {
        // Fails with FileNotFoundException for IDs that getFileForDocId rejects.
        return getMimeType(getFileForDocId(documentId));
    }

    /**
     * The onCreate sets up root directory for the Document Provider:
     * the export folder inside the app's private files directory.
     */
    @Override
    public final boolean onCreate() {
        Log.v("MnemoRepProvider", "onCreate");
        // The leading slash is resolved against the files folder, giving filesDir/export. The
        // folder is created here, so listing works before the first export.
        String path = "/export";
        File myRootDir = getContext().getFilesDir();
        rootDir = new File(myRootDir, path);
        rootDir.mkdirs();
        // Returning true reports the provider as loaded. The result of mkdirs is not checked.
        return true;
    }

    @Override
    public final ParcelFileDescriptor openDocument(final String docID, final String mode,
                             CancellationSignal signal) throws FileNotFoundException {
        Log.v("MnemoRepProvider", "openDocument, mode: "
                + mode);
        final File file = getFileForDocId(docID);
        // parseMode turns strings such as "r", "w", "rw" or "rwt" into flags and throws
        // IllegalArgumentException for a string it does not recognize.
        final int pfdMode = ParcelFileDescriptor.parseMode(mode);
        // Any mode containing 'w' counts as a write. The descriptor then gets a FileCloseListener
        // for this ID, called on the main looper's thread when the descriptor closes.
        if (mode.indexOf('w') != -1) {
            // Attach a close listener if the document is opened in write mode.
            try {
                Handler handler = new Handler(getContext().getMainLooper());
                return ParcelFileDescriptor.open(file, pfdMode, handler, new FileCloseListener(docID));
            } catch (IOException e) {
                throw new FileNotFoundException("Failed to open document with id " + docID + " and mode " + mode);
            }
        } else {
            // Read-only opens need no listener; a missing file throws FileNotFoundException from
            // open itself.
            return ParcelFileDescriptor.open(file, pfdMode);
        }
    }
}
