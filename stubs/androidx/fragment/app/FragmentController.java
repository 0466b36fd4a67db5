// Stand-in for androidx.fragment.app.FragmentController: holds the activity's fragment host.
package androidx.fragment.app;

/**
 * Only holds the host here; AndroidX's controller also forwards lifecycle dispatches.
 */
public class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}
