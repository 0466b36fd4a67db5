// Stand-in for androidx NavController.OnDestinationChangedListener: told each time the current destination changes.
package s0;

import android.os.Bundle;

import navigation.NavigationController;
import navigation.NavigationDestination;

public interface DestinationChangeListener {
    void onDestinationChanged(NavigationController controller, NavigationDestination destination, Bundle arguments);
}
