// Stand-in for Room's cleanup statement of the InvalidationTracker: executeUpdateDelete resets the modification log
// after a read.
package androidx.sqlite.db.framework;

public class FrameworkSQLiteStatement {
    /**
     * Empty here, while the library runs the statement.
     */
    public void executeUpdateDelete() {
    }
}
