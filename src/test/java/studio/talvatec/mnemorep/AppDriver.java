/*
 * Drives MainActivity under Robolectric the way a user would. start builds and resumes the
 * activity. Every action (click, back, tap, swipe) ends in idle, which steps the main looper and
 * sleeps briefly so background executors can post their results. Lookups gather the text views of
 * a showing dialog before those of the activity window, so findText and texts see a dialog's
 * content first. waitFor polls a condition between idling rounds and, on timeout, reports every
 * text on screen. One driver serves a whole test through its public controller and activity
 * fields.
 */
package studio.talvatec.mnemorep;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the launcher does and drives it as a user would. */
public final class AppDriver {

    /**
     * Public so a test can step the lifecycle itself, as CardEditorTest does with
     * pause().resume().
     */
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private AppDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    public static AppDriver start() {
        // setup runs the activity through create, start and resume to a visible window; the idle
        // after it lets the first background loads post their results before any test looks.
        AppDriver driver = new AppDriver(Robolectric.buildActivity(MainActivity.class).setup());
        driver.idle();
        return driver;
    }

    /** Lets the main looper and the background executors run for a moment. */
    public void idle() {
        // Five rounds of 100 ms give 500 ms of looper time. Each round also sleeps 5 ms of real
        // time so executor threads can finish and post back. Work that takes longer than that
        // needs waitFor.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
    }

    /** Idles until the condition holds; fails after 200 rounds and at least 20 s of real time. */
    public void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        // The loop ends only when both limits are spent, at least 200 rounds and 20 s of real
        // time. If a round costs about 5 ms, the 200 rounds pass after about 1 s and the loop
        // keeps going until the deadline.
        for (int i = 0; i < 200 || System.nanoTime() < deadline; i++) {
            // The condition is checked before idling, so a condition that already holds returns
            // without moving the clock.
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
        throw new AssertionError("timed out waiting for " + what + "; screen shows " + texts());
    }

    public void waitForText(String text) {
        // The match is on the whole text; the quotes only mark it in the timeout message.
        waitFor("\"" + text + "\"", () -> findText(text) != null);
    }

    /**
     * The generic return lets callers assign without a cast. Only the activity window is searched,
     * so a view inside a dialog gives null.
     */
    public <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    public void click(int id) {
        View v = view(id);
        if (v == null) {
            // The resource entry name makes the failure readable instead of showing a raw number.
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + texts());
        }
        v.performClick();
        idle();
    }

    /** Presses the back button. */
    public void back() {
        // Calls the handler directly rather than sending a key event, so only what onBackPressed
        // does runs.
        activity.onBackPressed();
        idle();
    }

    public void clickText(String text) {
        View v = findText(text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + texts());
        }
        // Climbs from the matched TextView to its first clickable ancestor, such as a button whose
        // label is a child view. If no ancestor is clickable it stops at the top view and clicks
        // that.
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Taps the view with a finger: a down and an up at the centre of its visible part, sent through the window (list rows, touch listeners). */
    public void tap(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen; the rect it
        // fills is in the coordinates used for dispatching to the root.
        if (!v.getGlobalVisibleRect(r)) {
            throw new AssertionError("not visible: " + v);
        }
        float x = r.exactCenterX();
        float y = r.exactCenterY();
        long t = android.os.SystemClock.uptimeMillis();
        // Both events carry down time t. The up comes 50 ms later, well short of a long press, so
        // the pair reads as a single tap.
        root().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Swipes the view's row sideways with a finger, most of the list's width to the right. */
    public void swipe(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(r)) {
            throw new AssertionError("not visible: " + v);
        }
        // The finger starts 5 px inside the row's left edge, so it lands on the row and not beside
        // it.
        float x = r.left + 5;
        float y = r.exactCenterY();
        long t = android.os.SystemClock.uptimeMillis();
        root().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move adds 9% of the root width. On a 1080 px wide root that is 97.2 px per step
            // and 972 px after the tenth. Moves are 10 ms apart and the up follows at 120 ms at
            // the same 90% mark.
            float dx = i * root().getWidth() * 0.09f;
            root().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        root().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x + root().getWidth() * 0.9f, y, 0));
        idle();
    }

    public TextView findText(String text) {
        for (TextView t : shownTextViews()) {
            // isShown also requires every ancestor to be visible, so rows of hidden screens are
            // skipped. The first match wins, and dialog views come first.
            if (t.isShown() && t.getText().toString().equals(text)) {
                return t;
            }
        }
        return null;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView t : shownTextViews()) {
            // Empty texts are left out so failure messages list only readable content.
            if (t.isShown() && t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The text views of a dialog showing on top (first), then of the activity. */
    private List<TextView> shownTextViews() {
        List<TextView> out = new ArrayList<>();
        // The latest dialog may already be dismissed; only one that is still showing counts.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.addAll(textViews(dialog.getWindow().getDecorView()));
        }
        out.addAll(textViews(root()));
        return out;
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Depth-first, parents before children, so the results follow the on-screen order of the
     * layout tree.
     */
    private static List<TextView> textViews(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(textViews(g.getChildAt(i)));
            }
        }
        return out;
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the current idle round still finishes.
            Thread.currentThread().interrupt();
        }
    }
}
