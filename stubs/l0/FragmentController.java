// Stand-in for androidx.fragment.app.FragmentController: holds the activity's fragment host.
package l0;

public class FragmentController {
    public final FragmentHost host;

    public FragmentController(FragmentHost host) {
        this.host = host;
    }
}
