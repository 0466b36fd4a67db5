// Stand-in for WorkManagerImpl: its database, whose spec DAO finds no stored work (the app schedules none).
package workruntime;

import android.content.Context;

import workspec.WorkSpecRecord;

public class WorkRuntime {
    private static final WorkRuntime INSTANCE = new WorkRuntime();

    public final Database database = new Database();

    public static WorkRuntime getInstance(Context context) {
        return INSTANCE;
    }

    public static class Database {
        public SpecDao specDao() {
            return new SpecDao();
        }
    }

    public static class SpecDao {
        public WorkSpecRecord getSpec(String id) {
            return null;
        }
    }
}
