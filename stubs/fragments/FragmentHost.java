// Stand-in for androidx.fragment.app.FragmentActivity.HostCallbacks, the host MainActivity reaches through fragmentController.host.
package fragments;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentHost extends androidx.fragment.app.FragmentHostCallback {
    public FragmentHost(AppCompatActivity activity) {
        super(activity);
    }
}
