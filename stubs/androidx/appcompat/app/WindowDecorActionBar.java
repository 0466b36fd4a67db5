// Stand-in for androidx.appcompat.app.WindowDecorActionBar: the action bar over AppCompatActivity's Toolbar; decorToolbar is its ToolbarWidgetWrapper.
package androidx.appcompat.app;


public class WindowDecorActionBar {
    public final AppCompatActivity activity;
    /** The DecorToolbar (ToolbarWidgetWrapper). */
    public final Object decorToolbar;
    public boolean homeAsUp;
    public android.widget.Button upButton;
    public boolean showing = true;

    public WindowDecorActionBar(AppCompatActivity activity) {
        this.activity = activity;
        this.decorToolbar = new androidx.appcompat.widget.ToolbarWidgetWrapper(activity.toolbar != null ? activity.toolbar : new androidx.appcompat.widget.Toolbar(activity));
    }

    public void setTitle(CharSequence title) {
        ((androidx.appcompat.widget.ToolbarWidgetWrapper) decorToolbar).setTitle(title);
    }

    public void setTitle(int resId) {
        setTitle(activity.getText(resId));
    }

    public CharSequence getTitle() {
        return ((androidx.appcompat.widget.ToolbarWidgetWrapper) decorToolbar).title;
    }

    /**
     * The subtitle is dropped, unlike appcompat, which shows it under the title.
     */
    public void setSubtitle(CharSequence subtitle) {
    }

    /** Shows or hides an up button at the start of the toolbar; a tap calls the activity's onSupportNavigateUp. */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
        androidx.appcompat.widget.Toolbar toolbar = ((androidx.appcompat.widget.ToolbarWidgetWrapper) decorToolbar).toolbar;
        if (enabled && upButton == null) {
            upButton = new android.widget.Button(activity);
            upButton.setText("\u2190");
            upButton.setContentDescription("Navigate up");
            upButton.setBackground(null);
            upButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Unlike appcompat, onOptionsItemSelected never sees android.R.id.home; the
                    // tap calls onSupportNavigateUp directly, so the framework's parent navigation
                    // in onNavigateUp is skipped.
                    activity.onSupportNavigateUp();
                }
            });
            toolbar.addView(upButton, 0);
        }
        if (upButton != null) {
            upButton.setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public void setHomeButtonEnabled(boolean enabled) {
    }

    public void show() {
        showing = true;
        ((androidx.appcompat.widget.ToolbarWidgetWrapper) decorToolbar).toolbar.setVisibility(android.view.View.VISIBLE);
    }

    public void hide() {
        showing = false;
        ((androidx.appcompat.widget.ToolbarWidgetWrapper) decorToolbar).toolbar.setVisibility(android.view.View.GONE);
    }

    public boolean isShowing() {
        return showing;
    }
}
