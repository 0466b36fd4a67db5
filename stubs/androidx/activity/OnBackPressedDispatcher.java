// Stand-in for androidx.activity.OnBackPressedDispatcher: the newest enabled callback whose owner fragment is still attached handles back.
package androidx.activity;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final ArrayList<Object> owners = new ArrayList<>();

    /** The callback goes away when the owner fragment is detached. */
    public final void addCallback(Object owner, OnBackPressedCallback callback) {
        // Unlike androidx, which takes a LifecycleOwner, any owner or null is taken here; only
        // Fragment owners are checked later.
        callback.dispatcher = this;
        callbacks.add(callback);
        owners.add(owner);
    }

    public final void addCallback(OnBackPressedCallback callback) {
        addCallback(null, callback);
    }

    public final void removeCallback(OnBackPressedCallback callback) {
        int i = callbacks.indexOf(callback);
        if (i >= 0) {
            callbacks.remove(i);
            owners.remove(i);
        }
    }

    private void dropDetached() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Object owner = owners.get(i);
            if (owner instanceof Fragment && ((Fragment) owner).host == null) {
                callbacks.remove(i);
                owners.remove(i);
            }
        }
    }

    public final boolean hasEnabledCallbacks() {
        dropDetached();
        for (OnBackPressedCallback callback : callbacks) {
            if (callback.enabled) {
                return true;
            }
        }
        return false;
    }

    /** Runs the newest enabled callback; returns false when none took the press. */
    public final boolean onBackPressed() {
        // Unlike androidx, which returns nothing and runs its own fallback, false here leaves the
        // fallback to the caller.
        dropDetached();
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            Object owner = owners.get(i);
            // a fragment's callback is active only while the fragment is at least started
            if (callback.enabled && (!(owner instanceof Fragment) || ((Fragment) owner).state >= androidx.fragment.app.FragmentManager.STARTED)) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
