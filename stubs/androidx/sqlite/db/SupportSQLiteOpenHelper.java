// Stand-in for Room's SupportSQLiteOpenHelper: getWritableDatabase gives the writable database wrapper.
package androidx.sqlite.db;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class SupportSQLiteOpenHelper {
    public FrameworkSQLiteDatabase db = new FrameworkSQLiteDatabase();

    /**
     * This returns the stored wrapper and opens nothing.
     */
    public FrameworkSQLiteDatabase getWritableDatabase() {
        return db;
    }
}
