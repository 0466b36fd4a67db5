// Stand-in for androidx.fragment.app.FragmentManager as its exec-pending runnable sees it: commits run at once in l0.H_2, so there is nothing pending.
package screens;

public class ScreenManager extends l0.H_2 {
    public ScreenManager(l0.FragmentHost host) {
        super(host);
    }

    public boolean executePending(boolean allowStateLoss) {
        return executePendingTransactions();
    }
}
