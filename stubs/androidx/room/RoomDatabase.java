// Stand-in for Room's RoomDatabase: its read-write lock, open helper, write-ahead flag and query.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RoomDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public SupportSQLiteOpenHelper openHelper = new SupportSQLiteOpenHelper();
    public boolean writeAheadLoggingEnabled;

    /**
     * This binds no arguments and skips the main-thread check that Room's query makes.
     */
    public Cursor query(B4.f_2 query) {
        return ((SQLiteDatabase) openHelper.getWritableDatabase().delegate).rawQuery(query.sql, null);
    }
}
