package app.listener;

import app.list.OdsImporter;
import app.list.StackQuery;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.MainFragment;

/**
 * Polls background job flags every 100 ms for the main screen; {@code mode} selects the job.
 */
public final class MainFragmentPoller implements Runnable {
    public final MainFragment fragment;
    public final int mode;

    public MainFragmentPoller(MainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainFragment fragment = this.fragment;
                fragment.getClass();
                // The done flag stays set when busy is true, so showResults runs again on
                // every 100 ms tick.
                if (StackQuery.done) {
                    fragment.showResults();
                    if (!StackQuery.busy) {
                        StackQuery.done = false;
                    }
                }
                fragment.loadHandler.postDelayed(fragment.loadTask, 100L);
                return;
            case 1:
                MainFragment importFragment = this.fragment;
                importFragment.getClass();
                if (OdsImporter.importFinished) {
                    // The flag and fragment state are set before the activity call, and queued
                    // poll messages are dropped before startLoading. The return skips the repost,
                    // so polling ends with the import.
                    if (!OdsImporter.importing) {
                        OdsImporter.importFinished = false;
                    }
                    importFragment.dataReady = true;
                    importFragment.viewModel.initialLoaded = true;
                    ((MainActivity) importFragment.mListener).handleMenuAction(3, 2);
                    importFragment.pollHandler.removeCallbacksAndMessages(null);
                    importFragment.startLoading();
                    return;
                }
                importFragment.pollHandler.postDelayed(importFragment.pollTask, 100L);
                return;
            default:
                MainFragment delayFragment = this.fragment;
                delayFragment.getClass();
                // Only reschedules delayRunnable; no flag is checked in this mode.
                delayFragment.delayHandler.postDelayed(delayFragment.delayTask, 100L);
                return;
        }
    }
}
