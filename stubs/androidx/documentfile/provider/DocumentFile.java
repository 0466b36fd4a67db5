// Stand-in for androidx.documentfile DocumentFile: fromFile and exists.
package androidx.documentfile.provider;

import java.io.File;

public class DocumentFile {
    public File file;

    public static DocumentFile fromFile(File file) {
        DocumentFile document = new DocumentFile();
        document.file = file;
        return document;
    }

    public boolean exists() {
        return file != null && file.exists();
    }
}
