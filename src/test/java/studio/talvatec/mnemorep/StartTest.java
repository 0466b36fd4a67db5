/*
 * Starts the app under Robolectric through AppDriver and checks what a first and a later start
 * leave behind. This covers the intro launch, the app bar and bottom bar on top-level and nested
 * screens, the use-count and first-load preferences, and the review request and ad timer.
 * startOnDeckList is the shared entry point for the other test classes and returns only once the
 * bundled "Capitals of Europe" deck is on screen. prefs reads the default SharedPreferences the
 * app writes to.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import studio.talvatec.mnemorep.intro.IntroActivity;

/** The start of the app, its bottom bar, app bar, intro and review prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static SharedPreferences prefs(AppDriver app) {
        return PreferenceManager.getDefaultSharedPreferences(app.activity);
    }

    static AppDriver startOnDeckList() {
        AppDriver app = AppDriver.start();
        // Waiting for the bundled deck's name means callers start on a filled list; QuizTest and
        // SettingsTest also look this deck up by name.
        app.waitForText("Capitals of Europe");
        return app;
    }

    @Test
    public void freshInstallShowsTheBundledDeckUnderOneAppBar() {
        AppDriver app = startOnDeckList();
        app.waitFor("the first load stored", () -> prefs(app).getBoolean("mnrp_initieel_geladen", false));
        // A fresh install must have launched IntroActivity from the main activity.
        Intent intro = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertNull("no second (framework) bar", app.activity.getActionBar());
        assertEquals("Decks", app.activity.getSupportActionBar().getTitle().toString());
        assertFalse("no up button on a top-level screen", app.activity.getSupportActionBar().homeAsUp);
        // A first start counts one use and stores the default delay of 1000.
        assertEquals(1, prefs(app).getInt("mnrp_keren_gebruikt", 0));
        assertEquals(1000, prefs(app).getInt("mnrp_tijd_voor_antwoord", 0));
        MainFragment main = (MainFragment) app.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
        // pollTask must no longer be queued on pollHandler once the first load is done.
        assertFalse("the import poll ended", main.pollHandler.hasCallbacks(main.pollTask));
    }

    @Test
    public void bottomBarShowsEachScreenAndBackReturns() {
        AppDriver app = startOnDeckList();
        // items[i] and views[i] pair a bottom bar label with a view only that screen has, which
        // shows the screen is displayed.
        String[] items = {"Import/Export", "Settings", "Info"};
        int[] views = {R.id.button_import, R.id.themeGroup, R.id.text_label_header};
        for (int i = 0; i < items.length; i++) {
            app.clickText(items[i]);
            // Copied to a local because the lambda needs an effectively final value, which the
            // loop index i is not.
            int id = views[i];
            app.waitFor(items[i], () -> app.view(id) != null);
            assertEquals(items[i], app.activity.getSupportActionBar().getTitle().toString());
            assertEquals(View.VISIBLE, app.activity.bottomNav.getVisibility());
            // The selected bottom bar item must equal the current navigation destination id.
            assertEquals(app.activity.navController.getCurrentDestination().id, app.activity.bottomNav.getSelectedItemId());
            app.back();
            app.waitForText("Capitals of Europe");
            assertEquals(R.id.navBeginnen, app.activity.navController.getCurrentDestination().id);
            assertEquals(R.id.navBeginnen, app.activity.bottomNav.getSelectedItemId());
            assertEquals("Decks", app.activity.getSupportActionBar().getTitle().toString());
        }
        // a screen below the deck list: up button shown, bottom bar hidden; up returns
        app.click(R.id.stackEditFab);
        app.waitFor("the deck editor", () -> app.view(R.id.titleInput) != null);
        assertTrue(app.activity.getSupportActionBar().homeAsUp);
        assertEquals(View.GONE, app.activity.bottomNav.getVisibility());
        // The up button is clicked directly on the support action bar, and it must bring back the
        // list and the bottom bar.
        app.activity.getSupportActionBar().upButton.performClick();
        app.waitForText("Capitals of Europe");
        assertEquals(View.VISIBLE, app.activity.bottomNav.getVisibility());
        assertFalse(app.activity.getSupportActionBar().homeAsUp);
    }

    @Test
    public void finishedIntroStaysStoredAndIsNotStartedAgain() {
        AppDriver app = startOnDeckList();
        assertEquals(IntroActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // At most ten clicks, stopping as soon as the intro finishes, so an intro that never ends
        // fails the assertion below instead of looping.
        for (int page = 0; page < 10 && !intro.isFinishing(); page++) {
            intro.findViewById(R.id.intro_next).performClick();
        }
        assertTrue(intro.isFinishing());
        assertTrue(prefs(app).getBoolean("mnrp_intro_getoond", false));
        // MainActivity saves its preferences again (a settings change) with its stale introShown
        app.clickText("Settings");
        app.clickText("By next test date");
        // "By next test date" stores 2 for the order preference.
        assertEquals(2, prefs(app).getInt("mnrp_stapels_volgorde", 0));
        assertTrue(prefs(app).getBoolean("mnrp_intro_getoond", false));
        app.controller.pause().stop().destroy();
        AppDriver again = startOnDeckList();
        // After a finished intro a new start launches no activity, and the use count has grown to
        // 2.
        assertNull(shadowOf(again.activity).getNextStartedActivity());
        assertEquals(2, prefs(again).getInt("mnrp_keren_gebruikt", 0));
    }

    @Test
    public void reviewPromptForAFrequentUserRecordsTheMissingPlayStore() {
        // Written with commit() before AppDriver.start, so the app starts as a user with 20 uses
        // and a first day of 0.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("mnrp_eerste_dag", 0).putInt("mnrp_keren_gebruikt", 20).commit();
        AppDriver app = startOnDeckList();
        // TaskRunner 22 asks for a review two seconds after the start; no Play Store answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With no Play Store the failure flag is set and the success flag stays false.
        assertTrue(prefs(app).getBoolean("mnrp_beoordeling_mislukt", false));
        assertFalse(prefs(app).getBoolean("mnrp_beoordeling_gelukt", false));
        // the interstitial timer ends after 150 s; its load reports no fill, so no ad is held
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        assertNull(app.activity.interstitialAd);
    }
}
