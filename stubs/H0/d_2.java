// Stand-in for Room's InvalidationTracker.ObserverWrapper; no observer is registered here.
package H0;

import java.util.Set;

public class d_2 {
    /** notifyByTableInvalidStatus: tells the wrapped observer which of its tables are in the set. */
    public void a(Set invalidatedTableIds) {
    }
}
