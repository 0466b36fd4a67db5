// Stand-in for androidx.fragment.app.FragmentManager: adds, replaces and removes fragments at once (no deferred commits) and drives their lifecycle with the activity's; keeps a simple back stack of replaces.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager extends fragment.FragmentRegistry {

    /** Fragment states, as Fragment.state holds them. */
    public static final int NONE = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    public final FragmentHostCallback host;
    /** The fragment whose child manager this is; null for the activity's manager. */
    public final Fragment parent;
    /** Fragments in order of adding. */
    public final ArrayList<Fragment> added = new ArrayList<>();
    /** Back stack of replace() calls made with addToBackStack. */
    public final ArrayDeque<BackStackEntry> backStack = new ArrayDeque<>();
    /** The state the activity allows fragments to reach. */
    public int managerState = NONE;
    public Bundle savedState;

    /** One replace kept on the back stack. */
    public static final class BackStackEntry {
        public final String name;
        public final int containerId;
        public final Fragment removed;
        public final Fragment added;

        public BackStackEntry(String name, int containerId, Fragment removed, Fragment added) {
            this.name = name;
            this.containerId = containerId;
            this.removed = removed;
            this.added = added;
        }
    }

    public FragmentManager(FragmentHostCallback host) {
        this(host, null);
    }

    public FragmentManager(FragmentHostCallback host, Fragment parent) {
        super(host);
        this.host = host;
        this.parent = parent;
    }

    // ---- lookups ----

    public Fragment findFragmentById(int id) {
        // Only added fragments are searched here, so one kept on the back stack is not found;
        // AndroidX also searches its active fragments.
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f.containerId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        // As with ids, a fragment kept on the back stack is not found by tag here, unlike
        // AndroidX.
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    /** The fragment with this instanceId, here or in a child manager. */
    public Fragment findFragmentByWho(String who) {
        for (Fragment f : added) {
            if (f.instanceId.equals(who)) {
                return f;
            }
            if (f.childManager != null) {
                Fragment found = f.childManager.findFragmentByWho(who);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    // ---- changes (each runs at once) ----

    /** Adds f to the container (0 = no container, as for dialogs) and brings it to the manager's state. */
    public void add(int containerId, Fragment f, String tag) {
        if (added.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.containerId = containerId;
        if (tag != null) {
            f.tag = tag;
        }
        added.add(f);
        moveToState(f, managerState);
    }

    public void add(Fragment f, String tag) {
        add(0, f, tag);
    }

    /** Removes f, taking it down through pause, stop, destroy view, destroy and detach. */
    public void remove(Fragment f) {
        if (!added.contains(f)) {
            return;
        }
        moveToState(f, NONE);
        added.remove(f);
    }

    /** Replaces whatever is in the container by f; the old fragments are torn down completely. */
    public void replace(int containerId, Fragment f, String tag) {
        replace(containerId, f, tag, false);
    }

    /**
     * Replaces whatever is in the container by f. With addToBackStack the old fragment only loses its
     * view (it stays created) and popBackStack() brings it back.
     */
    public void replace(int containerId, Fragment f, String tag, boolean addToBackStack) {
        Fragment old = findFragmentById(containerId);
        for (Fragment other : new ArrayList<>(added)) {
            if (other.containerId == containerId && other != f) {
                if (addToBackStack && other == old) {
                    moveToState(other, Math.min(CREATED, other.state));
                    added.remove(other);
                } else {
                    remove(other);
                }
            }
        }
        if (addToBackStack) {
            // The tag doubles as the entry's name here; AndroidX names a back-stack entry only
            // through addToBackStack.
            backStack.push(new BackStackEntry(tag, containerId, old, f));
        }
        add(containerId, f, tag);
    }

    /** Undoes the last back-stack replace. Returns false when the back stack is empty. */
    public boolean popBackStack() {
        // This runs at once and reports a result; in AndroidX popBackStack returns nothing and
        // only enqueues the pop, which popBackStackImmediate runs at once.
        BackStackEntry entry = backStack.poll();
        if (entry == null) {
            return false;
        }
        if (entry.added != null) {
            remove(entry.added);
        }
        if (entry.removed != null) {
            added.add(entry.removed);
            entry.removed.containerId = entry.containerId;
            moveToState(entry.removed, managerState);
        }
        return true;
    }

    public boolean popBackStackImmediate() {
        return popBackStack();
    }

    /** Drops the back stack, destroying the fragments it kept. */
    public void clearBackStack() {
        while (!backStack.isEmpty()) {
            BackStackEntry entry = backStack.poll();
            if (entry.removed != null && entry.removed.state > NONE) {
                moveToState(entry.removed, NONE);
            }
        }
    }

    /** Commits are immediate here; kept for callers that ask. */
    public boolean executePendingTransactions() {
        return false;
    }

    /** The exec-pending runnable's call: nothing is pending. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return executePendingTransactions();
    }

    /** No fragment here has menu items. */
    public boolean dispatchMenuItemSelected() {
        return false;
    }

    // ---- activity lifecycle ----

    public void dispatchCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        // This goes straight to views made; AndroidX's dispatchCreate only reaches the created
        // state, and views come with the later activity-created step.
        dispatchState(VIEW_CREATED);
    }

    public void dispatchStart() {
        dispatchState(STARTED);
    }

    public void dispatchResume() {
        dispatchState(RESUMED);
    }

    public void dispatchPause() {
        dispatchState(STARTED);
    }

    public void dispatchStop() {
        dispatchState(VIEW_CREATED);
    }

    public void dispatchDestroy() {
        dispatchState(NONE);
        clearBackStack();
        added.clear();
    }

    public void dispatchSaveInstanceState(Bundle outState) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state >= CREATED) {
                // Every fragment writes into the activity's own bundle here; AndroidX hands each
                // fragment a bundle of its own.
                f.onSaveInstanceState(outState);
            }
        }
    }

    public void dispatchState(int state) {
        managerState = state;
        ArrayList<Fragment> list = new ArrayList<>(added);
        if (state < VIEW_CREATED) {
            // going down: last added first
            java.util.Collections.reverse(list);
        }
        for (Fragment f : list) {
            if (added.contains(f)) {
                moveToState(f, state);
            }
        }
    }

    // ---- one fragment ----

    /** Moves f one step at a time to newState. Stops if a callback removes f meanwhile. */
    public void moveToState(Fragment f, int newState) {
        while (f.state < newState) {
            if (!added.contains(f)) {
                return;
            }
            switch (f.state) {
                case NONE:
                    f.host = host;
                    f.manager = this;
                    f.called = false;
                    f.state = ATTACHED;
                    f.onAttach(host.context);
                    break;
                case ATTACHED:
                    f.state = CREATED;
                    // Each fragment gets the activity's saved bundle here, new ones too; AndroidX
                    // gives a fragment only its own saved state, and null when it is new.
                    f.onCreate(savedState);
                    break;
                case CREATED:
                    f.state = VIEW_CREATED;
                    createView(f);
                    break;
                case VIEW_CREATED:
                    f.state = STARTED;
                    f.onStart();
                    break;
                default:
                    f.state = RESUMED;
                    f.onResume();
                    break;
            }
            if (f.childManager != null) {
                f.childManager.dispatchState(f.state);
            }
        }
        while (f.state > newState) {
            if (f.childManager != null) {
                // children go down first: to the parent's next state, or gone when it is destroyed
                f.childManager.dispatchState(f.state == CREATED ? NONE : f.state - 1);
            }
            switch (f.state) {
                case RESUMED:
                    f.state = STARTED;
                    f.onPause();
                    break;
                case STARTED:
                    f.state = VIEW_CREATED;
                    f.onStop();
                    break;
                case VIEW_CREATED:
                    f.state = CREATED;
                    f.onDestroyView();
                    View v = f.view;
                    if (v != null && v.getParent() instanceof ViewGroup) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    f.view = null;
                    f.container = null;
                    break;
                case CREATED:
                    f.state = ATTACHED;
                    f.onDestroy();
                    break;
                default:
                    f.state = NONE;
                    f.onDetach();
                    f.host = null;
                    f.manager = null;
                    break;
            }
        }
    }

    /** Makes the fragment's view and puts it in its container. */
    public void createView(Fragment f) {
        ViewGroup container = null;
        if (f.containerId != 0) {
            View found = parent != null
                    ? (parent.view != null ? parent.view.findViewById(f.containerId) : null)
                    : host.activity.findViewById(f.containerId);
            // A container id not found in the view tree leaves the fragment without a container
            // here; AndroidX throws IllegalArgumentException naming the missing view id.
            if (found instanceof ViewGroup) {
                container = (ViewGroup) found;
            }
        }
        f.container = container;
        f.performCreateView(LayoutInflater.from(host.context), container);
    }

    /** Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo: which fragment (by id) asked, with which request code. */
    public static class LaunchedFragmentInfo {
        public final String who;
        public final int requestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
