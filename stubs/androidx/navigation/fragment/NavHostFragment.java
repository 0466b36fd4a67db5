// Stand-in for androidx NavHostFragment: the fragment named by the activity layout's nav host container. It owns the
// NavController (navControllerLazy = the lazy controller), reads the graph (arguments "android-support-nav:fragment:graphId", else
// res/xml/nav_graph), shows the destinations' fragments in its own FrameLayout and pops the back stack on back presses.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    public static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    public static final String KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs";
    /** Graph resource used when the arguments name none: res/xml/nav_graph. */
    public static final String DEFAULT_GRAPH_NAME = "nav_graph";

    /** Lazy holder of the controller (Kotlin Lazy). */
    public final class ControllerLazy {
        public Object getValue() {
            return getNavController();
        }

        public boolean isInitialized() {
            return navController != null;
        }
    }

    /** The controller, made on first use. */
    public final ControllerLazy navControllerLazy = new ControllerLazy();
    public NavController navController;
    /** Id of the FrameLayout the destination fragments go into. */
    public final int hostViewId = View.generateViewId();
    public FrameLayout hostView;

    public static NavHostFragment create(int graphResId) {
        NavHostFragment fragment = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH_ID, graphResId);
        fragment.setArguments(args);
        return fragment;
    }

    public final NavController getNavController() {
        if (navController == null) {
            Context context = getContext();
            if (context == null) {
                throw new IllegalStateException("NavHostFragment " + this + " is not attached, so it has no NavController yet");
            }
            navController = new NavController(context);
            navController.containerId = hostViewId;
        }
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavController controller = getNavController();
        controller.fragmentManager = manager;
        controller.containerId = hostViewId;
        if (controller.backCallback == null && getActivity() instanceof AppCompatActivity) {
            final NavController target = controller;
            controller.backCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    target.popBackStack();
                }
            };
            ((AppCompatActivity) getActivity()).getOnBackPressedDispatcher().addCallback(this, controller.backCallback);
        }
        if (controller.graph == null) {
            Bundle args = getArguments();
            int graphId = args != null ? args.getInt(KEY_GRAPH_ID, 0) : 0;
            if (graphId == 0) {
                graphId = context().getResources().getIdentifier(DEFAULT_GRAPH_NAME, "xml", context().getPackageName());
            }
            if (graphId != 0) {
                controller.setGraph(new androidx.navigation.NavInflater(context()).inflate(graphId),
                        args != null ? args.getBundle(KEY_START_DESTINATION_ARGS) : null);
            }
        }
    }

    private Context context() {
        return requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(hostViewId);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hostView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        NavController controller = getNavController();
        view.setTag(controller);
        ViewParent parent = view.getParent();
        if (parent instanceof View && ((View) parent).getId() == containerId) {
            ((View) parent).setTag(controller);
        }
        controller.scheduleSync();
    }

    @Override
    public void onStart() {
        super.onStart();
        getNavController().scheduleSync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hostView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (navController != null && navController.fragmentManager != null) {
            // fragments kept under the top one (state only, no view) go with the host
            for (NavController.Entry entry : navController.backQueue) {
                Fragment f = entry.fragment;
                if (f != null && !navController.fragmentManager.added.contains(f) && f.state > androidx.fragment.app.FragmentManager.NONE) {
                    navController.fragmentManager.moveToState(f, androidx.fragment.app.FragmentManager.NONE);
                }
            }
        }
        if (navController != null && navController.backCallback != null) {
            navController.backCallback.remove();
            navController.backCallback = null;
        }
    }
}
