// Stand-in for WorkManager's WorkConstraintsTracker: tracks the given work specs; every constraint counts as met here.
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConstraintsTracker {
    public final List specs = new ArrayList();

    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public boolean allMet(String workSpecId) {
        // Always true here, unlike WorkManager's tracker, which checks each constraint.
        return true;
    }
}
