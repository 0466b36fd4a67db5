// Stand-in for androidx.documentfile DocumentFile: c = fromFile, a = exists.
package androidx.documentfile.provider;

import java.io.File;

public class a_2 {
    public File file;

    public static a_2 c(File file) {
        a_2 document = new a_2();
        document.file = file;
        return document;
    }

    public boolean a() {
        return file != null && file.exists();
    }
}
