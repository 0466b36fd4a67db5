// Stand-in for androidx NavDestination: one node of the navigation graph (a fragment class), with its actions and parent graph.
package androidx.navigation;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Keeps no deep links and no typed NavArgument map, unlike androidx's NavDestination, so default
 * arguments are only a plain Bundle.
 */
public class NavigationDestination {
    public int id;
    public NavigationGraph parent;
    /** Fragment class (android:name). */
    public String className;
    public CharSequence label;
    /** Element name in the graph XML: fragment, dialog, navigation. */
    public String navigatorName;
    public final LinkedHashMap<Integer, NavAction> actions = new LinkedHashMap<>();
    public Bundle defaultArguments;

    public NavigationDestination(String navigatorName) {
        this.navigatorName = navigatorName;
    }

    public void putAction(NavAction action) {
        actions.put(action.id, action);
    }

    /** This destination's action with that id, else one of its parent graphs' (global actions). */
    public NavAction getAction(int actionId) {
        NavAction action = actions.get(actionId);
        if (action == null && parent != null) {
            return parent.getAction(actionId);
        }
        return action;
    }

    /** The default arguments with args put over them; null when both are empty. */
    public Bundle withDefaultArgs(Bundle args) {
        if (args == null && (defaultArguments == null || defaultArguments.isEmpty())) {
            return null;
        }
        Bundle merged = new Bundle();
        if (defaultArguments != null) {
            merged.putAll(defaultArguments);
        }
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }

    /** Whether this destination or one of the graphs holding it has that id. */
    public boolean hasParentOrSelf(int destinationId) {
        for (NavigationDestination d = this; d != null; d = d.parent) {
            if (d.id == destinationId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ")"
                + (label != null ? " label=" + label : "") + (className != null ? " class=" + className : "");
    }
}
