// Stand-in for androidx.fragment.app.FragmentManager as its exec-pending runnable sees it: commits run at once in androidx.fragment.app.FragmentManager, so there is nothing pending.
package screens;

public class ScreenManager extends androidx.fragment.app.FragmentManager {
    public ScreenManager(androidx.fragment.app.FragmentHostCallback host) {
        super(host);
    }

    public boolean executePending(boolean allowStateLoss) {
        return executePendingTransactions();
    }
}
