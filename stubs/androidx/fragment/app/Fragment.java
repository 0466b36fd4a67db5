// Stand-in for androidx.fragment.app.Fragment: a plain fragment whose lifecycle FragmentManager drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {

    /** The host (mHost); null while detached. */
    public FragmentHostCallback host;
    /** The FragmentManager this fragment was added to (mFragmentManager). */
    public FragmentManager manager;
    /** Unique id of this instance (mWho). */
    public String instanceId = UUID.randomUUID().toString();
    /** Arguments (mArguments). */
    public Bundle arguments;
    /** Set by the base callbacks (mCalled). */
    public boolean called;
    /** The root view made by onCreateView (mView). */
    public View view;
    public ViewGroup container;
    public int containerId;
    public String tag;
    /** Target fragment (setTargetFragment) and its request code. */
    public Fragment target;
    public int targetRequestCode;
    /** 0 none, 1 attached, 2 created, 3 view made, 4 started, 5 resumed. */
    public int state;
    /** Manager of this fragment's child fragments (made on first use); follows this fragment's state. */
    public FragmentManager childManager;

    public Fragment() {
    }

    // ---- lifecycle (called by FragmentManager) ----

    public void onAttach(Context context) {
        // Nothing here checks called after a callback returns; in AndroidX an override that skips
        // the super call makes the manager throw SuperNotCalledException.
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    public void onDetach() {
        called = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Called by FragmentManager: makes the view (onCreateView), puts it in the container and calls onViewCreated. */
    public void performCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = onCreateView(inflater, container);
        // A root inflated with attachToRoot is accepted here by taking the container's last child;
        // AndroidX expects a view without a parent and fails when adding one that already has one.
        if (v != null && v == container && container.getChildCount() > 0) {
            // inflated with attachToRoot: the fragment's own root is the child just added
            v = container.getChildAt(container.getChildCount() - 1);
        }
        view = v;
        if (v != null) {
            if (container != null && v.getParent() == null) {
                container.addView(v);
            }
            onViewCreated(v);
        }
    }

    // ---- host access ----

    public final AppCompatActivity getActivity() {
        return host == null ? null : host.activity;
    }

    public final AppCompatActivity requireActivity() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context getContext() {
        return host == null ? null : host.context;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final View getView() {
        return view;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final void setArguments(Bundle args) {
        arguments = args;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            }
            childManager = new FragmentManager(host, this);
            childManager.managerState = state;
        }
        return childManager;
    }

    public final boolean isAdded() {
        // Only the host is checked here, so a fragment kept on the back stack after a replace
        // still counts as added; AndroidX also requires its added flag, which such a replace
        // clears.
        return host != null;
    }

    public final boolean isResumed() {
        return state >= FragmentManager.RESUMED;
    }

    /** The container id this fragment was added with (Fragment.getId). */
    public final int getId() {
        return containerId;
    }

    public final String getTag() {
        return tag;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /** The fragment whose child manager holds this one, or null. */
    public final Fragment getParentFragment() {
        return manager != null ? manager.parent : null;
    }

    public final void setTargetFragment(Fragment fragment) {
        target = fragment;
    }

    public final void setTargetFragment(Fragment fragment, int requestCode) {
        target = fragment;
        targetRequestCode = requestCode;
    }

    public final Fragment getTargetFragment() {
        return target;
    }

    /** startActivityForResult through the host activity; the result comes back to onActivityResult. */
    public final void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + instanceId + (containerId != 0 ? " id=0x" + Integer.toHexString(containerId) : "") + (tag != null ? " tag=" + tag : "") + "}";
    }
}
