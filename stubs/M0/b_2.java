// Stand-in for androidx.sqlite FrameworkSQLiteDatabase: the wrapped database (g) and b/q/i = begin, mark successful, end transaction.
package M0;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public Object g;

    public void b() {
        ((SQLiteDatabase) g).beginTransaction();
    }

    public void q() {
        ((SQLiteDatabase) g).setTransactionSuccessful();
    }

    public void i() {
        ((SQLiteDatabase) g).endTransaction();
    }
}
