// Stand-in for androidx.navigation NavBackStackEntry.create: a new entry for a destination and arguments.
package entries;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

public final class EntryFactory {
    public static NavBackStackEntry create(Object context, NavDestination destination, Bundle args, Bundle savedArgs, int flags) {
        return new NavBackStackEntry(destination, args);
    }
}
