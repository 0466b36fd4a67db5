// Stand-in for androidx NavController (with the fragment navigator): keeps the back stack of destinations of a graph read by
// NavInflater and tells destination-changed listeners at once; as a fragment commit would, the fragments follow on the next
// main-looper turn: the top destination's fragment goes into the nav host container through the FragmentManager
// (fragments under it keep their state but lose their views; popped ones are destroyed).
// navigate(id, args) takes an action of the current destination (or of a parent graph) or a destination id.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import androidx.activity.OnBackPressedCallback;
import collections.BackStackDeque;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class NavController {
    private static final String TAG = "NavController";

    /** One destination on the back stack, with its arguments and the fragment showing it. */
    public static final class Entry {
        public final NavigationDestination destination;
        public final Bundle arguments;
        public Fragment fragment;

        public Entry(NavigationDestination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return "Entry(" + destination + ")";
        }
    }

    public final Context context;
    public Activity activity;
    public final BackStackDeque<Entry> backQueue = new BackStackDeque<>();
    public boolean deepLinkHandled;
    /** Destination-changed listeners. */
    public final ArrayList<OnDestinationChangedListener> onDestinationChangedListeners = new ArrayList<>();
    public NavigationGraph graph;
    /** Where destination fragments go: the manager and the id of the nav host's container view. */
    public FragmentManager fragmentManager;
    public int containerId;
    /** The nav host's back-press callback: enabled while there is something to pop. */
    public OnBackPressedCallback backCallback;
    private Entry lastDispatched;
    /** Fragments of popped entries, destroyed at the next sync. */
    private final ArrayList<Fragment> pendingRemoval = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean syncPosted;
    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            syncPosted = false;
            syncFragments();
        }
    };

    public NavController(Context context) {
        this.context = context;
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
    }

    /** The NavController set on this view or one of its parents (or, for a container, on its child), else null. */
    public static NavController findNavController(View view) {
        for (View v = view; v != null; ) {
            // The controller sits in the view's plain tag here; AndroidX keeps it under a keyed
            // tag, leaving getTag free for the app.
            if (v.getTag() instanceof NavController) {
                return (NavController) v.getTag();
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getTag() instanceof NavController) {
                    return (NavController) group.getChildAt(i).getTag();
                }
            }
        }
        // Null here; AndroidX's Navigation.findNavController throws IllegalStateException when no
        // view up the tree has a controller.
        return null;
    }

    // ---- graph ----

    public void setGraph(int graphResId) {
        setGraph(new NavInflater(context).inflate(graphResId), null);
    }

    /** Sets the graph and shows its start destination (an empty back stack first). */
    public void setGraph(NavigationGraph newGraph, Bundle startArgs) {
        popAll();
        graph = newGraph;
        NavigationDestination start = NavigationGraph.findStartDestination(newGraph);
        // No deep link from the activity's intent is followed here, so the start destination
        // always shows; AndroidX handles such an intent when the graph is first set.
        push(start, start.withDefaultArgs(startArgs));
        dispatchOnDestinationChanged();
    }

    public NavigationGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    /** The graph holding the top of the given back stack (the root graph when it is empty). */
    public NavigationGraph getTopGraph(BackStackDeque queue) {
        Object top = queue == null ? null : queue.lastOrNull();
        NavigationDestination current = top instanceof Entry ? ((Entry) top).destination : graph;
        if (current instanceof NavigationGraph) {
            return (NavigationGraph) current;
        }
        return current == null ? null : current.parent;
    }

    public NavigationDestination getCurrentDestination() {
        Entry top = backQueue.lastOrNull();
        return top == null ? null : top.destination;
    }

    public Entry getCurrentBackStackEntry() {
        return backQueue.lastOrNull();
    }

    /** Destinations (not graphs) on the back stack. */
    public int getDestinationCountOnBackStack() {
        int count = 0;
        for (Entry entry : backQueue) {
            if (!(entry.destination instanceof NavigationGraph)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The destination with that id: root itself or any destination inside it (nested graphs too); with searchParents
     * also the graphs above root. Null when there is none.
     */
    public static NavigationDestination findDestination(int destinationId, NavigationDestination root, boolean searchParents) {
        if (root == null) {
            return null;
        }
        NavigationDestination found = findInside(destinationId, root);
        if (found == null && searchParents && root.parent != null) {
            return findDestination(destinationId, root.parent, true);
        }
        return found;
    }

    private static NavigationDestination findInside(int destinationId, NavigationDestination node) {
        if (node.id == destinationId) {
            return node;
        }
        if (node instanceof NavigationGraph) {
            for (NavigationDestination child : ((NavigationGraph) node).nodes.values()) {
                NavigationDestination found = findInside(destinationId, child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- navigate ----

    public void navigate(int resId) {
        navigate(resId, null);
    }

    /** Follows the action resId of the current destination (or of a graph above it), or goes to the destination resId. */
    public void navigate(int resId, Bundle args) {
        NavigationDestination current = getCurrentDestination();
        NavigationDestination from = current != null ? current : graph;
        if (from == null) {
            throw new IllegalStateException("no current navigation node");
        }
        NavAction action = from.getAction(resId);
        int destinationId = resId;
        Bundle combined = null;
        if (action != null) {
            destinationId = action.destinationId;
            if (action.defaultArguments != null) {
                combined = new Bundle(action.defaultArguments);
            }
        }
        if (args != null) {
            if (combined == null) {
                combined = new Bundle();
            }
            combined.putAll(args);
        }
        if (destinationId == 0 && action != null && action.popUpToId != 0) {
            // an action that only pops
            if (popBackStack(action.popUpToId, action.popUpToInclusive, false)) {
                dispatchOnDestinationChanged();
            }
            return;
        }
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        // The whole graph tree is searched here, nested graphs included; AndroidX looks only among
        // the direct children of the current graph and of the graphs above it.
        NavigationDestination destination = findDestination(destinationId, graph, false);
        if (destination == null) {
            String name = describe(destinationId);
            if (action == null) {
                throw new IllegalArgumentException("Navigation action/destination " + name
                        + " cannot be found from the current destination " + current);
            }
            throw new IllegalArgumentException("Navigation destination " + name + " referenced from action "
                    + describe(resId) + " cannot be found from the current destination " + current);
        }
        if (destination instanceof NavigationGraph) {
            destination = NavigationGraph.findStartDestination((NavigationGraph) destination);
        }
        if (action != null && action.popUpToId != 0) {
            popBackStack(action.popUpToId, action.popUpToInclusive, false);
        }
        // A single-top hit on the same destination drops the new arguments here; AndroidX replaces
        // the top entry so that it carries them.
        if (action != null && action.launchSingleTop && current != null && current.id == destination.id) {
            return;
        }
        push(destination, destination.withDefaultArgs(combined));
        dispatchOnDestinationChanged();
    }

    /** Goes to a top-level destination (bottom bar): pops back to the graph's start, then navigates if needed. */
    public boolean navigateToTopLevel(int destinationId) {
        if (graph == null || findDestination(destinationId, graph, false) == null) {
            return false;
        }
        NavigationDestination start = NavigationGraph.findStartDestination(graph);
        popBackStack(start.id, false, false);
        NavigationDestination current = getCurrentDestination();
        if (current == null || !current.hasParentOrSelf(destinationId)) {
            navigate(destinationId, null);
        } else {
            dispatchOnDestinationChanged();
        }
        current = getCurrentDestination();
        return current != null && current.hasParentOrSelf(destinationId);
    }

    public boolean navigateUp() {
        if (getDestinationCountOnBackStack() <= 1) {
            return false;
        }
        return popBackStack();
    }

    // ---- back stack ----

    /** Pops the current destination and tells the listeners. */
    public boolean popBackStack() {
        NavigationDestination current = getCurrentDestination();
        if (current == null) {
            return false;
        }
        return popBackStack(current.id, true, false) && dispatchOnDestinationChanged();
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        return popBackStack(destinationId, inclusive, false) && dispatchOnDestinationChanged();
    }

    /**
     * Pops every destination above the newest one with that id (and that one too if inclusive), without telling the
     * listeners (dispatchOnDestinationChanged does). The id of a graph holding the whole stack pops everything.
     * Returns whether anything was popped.
     */
    public boolean popBackStack(int destinationId, boolean inclusive, boolean saveState) {
        // saveState is ignored here; in AndroidX it keeps the popped entries' state for a later
        // restore.
        if (backQueue.isEmpty()) {
            return false;
        }
        int target = -1;
        for (int i = backQueue.size() - 1; i >= 0; i--) {
            if (backQueue.get(i).destination.id == destinationId) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            if (graph != null && findDestination(destinationId, graph, false) instanceof NavigationGraph) {
                target = 0;
                inclusive = true;
            } else {
                Log.i(TAG, "Ignoring popBackStack to destination " + describe(destinationId)
                        + " as it was not found on the current back stack");
                return false;
            }
        }
        int keep = inclusive ? target : target + 1;
        if (keep >= backQueue.size()) {
            return false;
        }
        while (backQueue.size() > keep) {
            Entry popped = backQueue.removeLast();
            destroyFragment(popped);
        }
        scheduleSync();
        return true;
    }

    private void popAll() {
        while (!backQueue.isEmpty()) {
            destroyFragment(backQueue.removeLast());
        }
        lastDispatched = null;
    }

    /** Tells the listeners about a new current destination. Returns whether there is one. */
    public boolean dispatchOnDestinationChanged() {
        Entry top = backQueue.lastOrNull();
        if (backCallback != null) {
            backCallback.setEnabled(getDestinationCountOnBackStack() > 1);
        }
        if (top == null) {
            return false;
        }
        if (top != lastDispatched) {
            lastDispatched = top;
            for (OnDestinationChangedListener listener : new ArrayList<>(onDestinationChangedListeners)) {
                listener.onDestinationChanged(this, top.destination, top.arguments);
            }
        }
        return true;
    }

    // ---- listeners ----

    /** Adds a listener; it hears about the current destination at once. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        onDestinationChangedListeners.add(listener);
        Entry top = backQueue.lastOrNull();
        if (top != null) {
            listener.onDestinationChanged(this, top.destination, top.arguments);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        onDestinationChangedListeners.remove(listener);
    }

    // ---- fragments ----

    private void push(NavigationDestination destination, Bundle args) {
        // Only the destination itself is pushed here; AndroidX also pushes an entry for each
        // enclosing graph not yet on the stack, so popping to a graph's id above falls back to
        // clearing the whole stack.
        backQueue.addLast(new Entry(destination, args));
        scheduleSync();
    }

    /** Lets the fragments follow the back stack on the next main-looper turn (a fragment transaction commit). */
    public void scheduleSync() {
        if (!syncPosted) {
            syncPosted = true;
            handler.post(syncRunnable);
        }
    }

    /** Whether the nav host's container is in the activity, so fragments can be put in it. */
    public boolean isHostReady() {
        return fragmentManager != null && containerId != 0 && activity != null && activity.findViewById(containerId) != null;
    }

    /**
     * Makes the fragments match the back stack: popped entries' fragments are destroyed and the top entry's fragment is put
     * in the container; the fragments below it keep their state but lose their views. Waits while the host is not ready.
     */
    public void syncFragments() {
        if (!isHostReady()) {
            return;
        }
        FragmentManager fm = fragmentManager;
        for (Fragment f : new ArrayList<>(pendingRemoval)) {
            if (fm.added.contains(f)) {
                fm.remove(f);
            } else if (f.state > FragmentManager.NONE) {
                fm.moveToState(f, FragmentManager.NONE);
            }
        }
        pendingRemoval.clear();
        Entry top = backQueue.lastOrNull();
        if (top == null) {
            return;
        }
        if (top.fragment == null) {
            top.fragment = instantiate(top);
        }
        if (fm.added.contains(top.fragment)) {
            return;
        }
        for (Fragment other : new ArrayList<>(fm.added)) {
            if (other.containerId != containerId || other == top.fragment) {
                continue;
            }
            if (isOnBackStack(other)) {
                fm.moveToState(other, Math.min(FragmentManager.CREATED, other.state));
                fm.added.remove(other);
            } else {
                fm.remove(other);
            }
        }
        fm.add(containerId, top.fragment, null);
    }

    private boolean isOnBackStack(Fragment fragment) {
        for (Entry entry : backQueue) {
            if (entry.fragment == fragment) {
                return true;
            }
        }
        return false;
    }

    private void destroyFragment(Entry entry) {
        Fragment f = entry.fragment;
        entry.fragment = null;
        if (f != null) {
            pendingRemoval.add(f);
            scheduleSync();
        }
    }

    private Fragment instantiate(Entry entry) {
        String className = entry.destination.className;
        if (className == null) {
            throw new IllegalStateException("Fragment class was not set on " + entry.destination);
        }
        try {
            // The class name is loaded as written; AndroidX's fragment navigator first puts the
            // package name in front of a name that starts with a dot.
            Fragment fragment = (Fragment) Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            fragment.setArguments(entry.arguments);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    private String describe(int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }

    /** Stand-in for NavController.OnDestinationChangedListener: told each time the current destination changes. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavigationDestination destination, Bundle arguments);
    }
}
