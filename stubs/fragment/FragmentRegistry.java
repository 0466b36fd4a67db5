// Stand-in for androidx.fragment.app.FragmentManager's permission-request part (mRequestPermissions, mLaunchedFragments, mHost): the base of androidx.fragment.app.FragmentManager.
package fragment;

import androidx.fragment.app.FragmentManager;
import java.util.ArrayDeque;

public class FragmentRegistry {
    /** Asks the activity for permissions; results go back to the fragment that asked. */
    public final PermissionLauncher permissionLauncher;
    /** Who asked, oldest first. */
    public final ArrayDeque<FragmentManager.LaunchedFragmentInfo> pendingRequests = new ArrayDeque<>();
    public final androidx.fragment.app.FragmentHostCallback hostCallbacks;

    public FragmentRegistry(androidx.fragment.app.FragmentHostCallback host) {
        this.hostCallbacks = host;
        this.permissionLauncher = new PermissionLauncher(this);
    }

    /** Stand-in for ActivityResultLauncher<String[]> of RequestMultiplePermissions. */
    public static final class PermissionLauncher {
        public final FragmentRegistry registry;

        public PermissionLauncher(FragmentRegistry registry) {
            this.registry = registry;
        }

        /** Asks for the permissions on behalf of the request queued last; the answer goes to its fragment. */
        public void launch(String[] permissions) {
            // Takes the newest request at launch, unlike FragmentManager, whose result callback
            // takes the oldest with pollFirst when the answer arrives.
            FragmentManager.LaunchedFragmentInfo request = registry.pendingRequests.pollLast();
            if (request == null) {
                return;
            }
            registry.hostCallbacks.activity.requestPermissionsFor(request, permissions);
        }
    }
}
