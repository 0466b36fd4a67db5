// Stand-in for androidx.appcompat.app.AppCompatActivity (with ComponentActivity/FragmentActivity): an android.app.Activity that owns the view model store, the fragment manager, the back dispatcher and a Toolbar action bar, and routes activity and permission results to the fragment that asked.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class AppCompatActivity extends Activity {

    /** Permission requests made through a fragment use codes from here up. */
    public static final int PERMISSION_REQUEST_BASE = 0x10000;

    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final ViewModelProvider.Factory defaultFactory = new ViewModelProvider.NewInstanceFactory();
    public final MutableCreationExtras defaultExtras = new MutableCreationExtras();
    public final FragmentController fragmentController = new FragmentController(new FragmentHostCallback(this));
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    /** The app bar: a Toolbar put above the content by setContentView. */
    public Toolbar toolbar;
    public androidx.appcompat.app.WindowDecorActionBar actionBar;
    /** Fragments waiting for an activity result, by the index packed into the request code. */
    private final ArrayList<Fragment> resultFragments = new ArrayList<>();
    /** Permission requests made for fragments, by request code - PERMISSION_REQUEST_BASE. */
    private final ArrayList<FragmentManager.LaunchedFragmentInfo> permissionRequests = new ArrayList<>();

    // ---- ComponentActivity: view models ----

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultFactory;
    }

    public MutableCreationExtras getDefaultViewModelCreationExtras() {
        return defaultExtras;
    }

    // ---- FragmentActivity: fragments ----

    public final FragmentManager getSupportFragmentManager() {
        return fragmentController.host.fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().dispatchCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().dispatchStart();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getSupportFragmentManager().dispatchResume();
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchDestroy();
        // Unlike ComponentActivity, this store is not handed on to the recreated activity, so view
        // models kept here on a configuration change are still lost with this instance.
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().dispatchSaveInstanceState(outState);
    }

    // ---- content: toolbar and fragments named in the layout ----

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        afterSetContent();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContent();
    }

    private void afterSetContent() {
        ViewGroup content = findViewById(android.R.id.content);
        // Unlike appcompat, whose own decor holds the bar, a Toolbar is made here and the single
        // content root is moved into a column below it; this runs only while toolbar is null.
        if (content != null && content.getChildCount() == 1 && toolbar == null) {
            View root = content.getChildAt(0);
            content.removeView(root);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            toolbar = new Toolbar(this);
            // styled as the theme's app bar: its height and primary colour, raised above the content
            android.content.res.TypedArray bar = obtainStyledAttributes(new int[] {android.R.attr.actionBarSize, android.R.attr.colorPrimary});
            toolbar.setMinimumHeight(bar.getDimensionPixelSize(0, 0));
            toolbar.setBackgroundColor(bar.getColor(1, 0xFFF5F5F5));
            bar.recycle();
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            toolbar.setPadding(padding, 0, padding, 0);
            toolbar.setElevation(padding / 4f);
            column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CharSequence title = getTitle();
            if (title != null) {
                toolbar.setTitle(title);
            }
            if (getActionBar() != null) {
                // the theme's own action bar would be a second bar
                getActionBar().hide();
            }
        }
        addLayoutFragments(content);
    }

    /** Adds the fragment each FragmentContainer view in the layout names (FragmentContainerView android:name). */
    private void addLayoutFragments(View view) {
        if (view instanceof l0.FragmentContainer) {
            l0.FragmentContainer container = (l0.FragmentContainer) view;
            String className = container.getFragmentClassName();
            FragmentManager manager = getSupportFragmentManager();
            // Unlike FragmentContainerView, which throws when a named container lacks an id, such
            // a container is skipped; a fragment already at that id, as after recreation, is kept.
            if (className != null && view.getId() != View.NO_ID && manager.findFragmentById(view.getId()) == null) {
                Fragment fragment;
                try {
                    fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to instantiate fragment " + className, e);
                }
                manager.add(view.getId(), fragment, container.getFragmentTag());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addLayoutFragments(group.getChildAt(i));
            }
        }
    }

    // ---- AppCompatActivity: action bar ----

    public final androidx.appcompat.app.WindowDecorActionBar getSupportActionBar() {
        // Unlike appcompat, which gives null under a theme without an action bar, a bar is always
        // made; if made before setContentView, it wraps a Toolbar that is never placed in a
        // layout.
        if (actionBar == null) {
            actionBar = new androidx.appcompat.app.WindowDecorActionBar(this);
        }
        return actionBar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // the window title shows only until the action bar is given a title (ToolbarWidgetWrapper.setWindowTitle)
        if (toolbar != null && (actionBar == null || !((androidx.appcompat.widget.ToolbarWidgetWrapper) actionBar.decorToolbar).titleSet)) {
            toolbar.setTitle(title);
        }
    }

    /** Called for the app bar's up button. */
    public boolean onSupportNavigateUp() {
        // Unlike appcompat, which goes to the manifest's parent activity and returns true, this
        // always returns false.
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp() || super.onNavigateUp();
    }

    // ---- ComponentActivity: back ----

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher.onBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().popBackStack()) {
            return;
        }
        super.onBackPressed();
    }

    /** The framework back step, run when no callback takes the press. */
    public static void performBackPressed(AppCompatActivity activity) {
        activity.onBackPressed();
    }

    // ---- results for fragments ----

    /** Starts intent for fragment; the result goes to the fragment's onActivityResult(requestCode, ...). */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode < 0) {
            startActivity(intent);
            return;
        }
        int index = resultFragments.indexOf(fragment);
        if (index < 0) {
            resultFragments.add(fragment);
            index = resultFragments.size() - 1;
        }
        startActivityForResult(intent, ((index + 1) << 16) | (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >>> 16) - 1;
        if (index >= 0 && index < resultFragments.size()) {
            Fragment fragment = resultFragments.get(index);
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Fragment.requestPermissions: the answer goes back to fragment.onRequestPermissionsResult. */
    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissionsFor(new FragmentManager.LaunchedFragmentInfo(fragment.instanceId, requestCode), permissions);
    }

    /** Asks for permissions for the fragment named in request (by its instanceId). */
    public void requestPermissionsFor(FragmentManager.LaunchedFragmentInfo request, String[] permissions) {
        permissionRequests.add(request);
        requestPermissions(permissions, PERMISSION_REQUEST_BASE + permissionRequests.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - PERMISSION_REQUEST_BASE;
        if (index >= 0 && index < permissionRequests.size()) {
            FragmentManager.LaunchedFragmentInfo request = permissionRequests.get(index);
            Fragment fragment = getSupportFragmentManager().findFragmentByWho(request.who);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
