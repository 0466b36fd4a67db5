// Stand-in for Room's InvalidationTracker: its database, pending-refresh flag, cleanup statement and observers;
// ensureInitialization = the database is open.
package androidx.room;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class InvalidationTracker {
    public RoomDatabase database = new RoomDatabase();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public FrameworkSQLiteStatement cleanupStatement = new FrameworkSQLiteStatement();
    public final androidx.arch.core.internal.SafeIterableMap observerMap = new androidx.arch.core.internal.SafeIterableMap();

    /**
     * Always false here, while Room returns true once the database is open and the tracker is set
     * up.
     */
    public boolean ensureInitialization() {
        return false;
    }

    /** InvalidationTracker.ObserverWrapper; no observer is registered here. */
    public static class ObserverWrapper {
        /** notifyByTableInvalidStatus: tells the wrapped observer which of its tables are in the set. */
        public void notifyByTableInvalidStatus(Set invalidatedTableIds) {
        }
    }
}
