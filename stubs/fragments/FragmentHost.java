// Stand-in for androidx.fragment.app.FragmentActivity.HostCallbacks, the host MainActivity reaches through fragmentController.host.
package fragments;

import c.k_2;

public class FragmentHost extends androidx.fragment.app.FragmentHostCallback {
    public FragmentHost(k_2 activity) {
        super(activity);
    }
}
