// Stand-in for androidx.navigation NavBackStackEntry.create: a new entry for a destination and arguments.
package entries;

import android.os.Bundle;

import navigation.BackStackEntry;
import navigation.NavDestination;

public final class EntryFactory {
    public static BackStackEntry create(Object context, NavDestination destination, Bundle args, Bundle savedArgs, int flags) {
        return new BackStackEntry(destination, args);
    }
}
