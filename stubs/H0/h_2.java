// Stand-in for Room's RoomDatabase: close lock (h), open helper (c), write-ahead flag (f) and g = run a query.
package H0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class h_2 {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public g_2 c = new g_2();
    public boolean f;

    public Cursor g(B4.f_2 query) {
        return ((SQLiteDatabase) c.n().g).rawQuery(query.sql, null);
    }
}
