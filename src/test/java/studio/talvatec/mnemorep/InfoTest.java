/*
 * Checks the info screen opened from the deck list: its texts, the intents sent by the share,
 * code, link and back buttons, and the rate button. The rate button reads two SharedPreferences
 * flags. After a failed review only the failure flag is set and the button stays visible; a
 * success flag already stored before start hides it.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The info screen, reached from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void infoShowsSectionsSharesLinksAndRates() {
        AppDriver app = StartTest.startOnDeckList();
        ShadowActivity shadow = shadowOf(app.activity);
        // Clears the intents started so far, so each getNextStartedActivity below returns the one
        // sent by the latest click.
        shadow.clearNextStartedActivities();
        app.clickText("Info");
        app.waitForText("Share the app");
        assertTrue(app.texts().toString(), app.texts().contains("MnemoRep\nFlashcards with text, images and sounds."));
        assertTrue(app.texts().contains("Privacy\nYour decks stay on your device."));

        app.click(R.id.button_send_email);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser; the inner ACTION_SEND carries a details?id= link
        // built from the package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=studio.talvatec.mnemorep"));

        app.click(R.id.button_visit_code);
        Intent code = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, code.getAction());
        assertEquals(app.activity.getString(R.string.github_link), code.getDataString());
        app.click(R.id.button_visit_link);
        assertEquals(app.activity.getString(R.string.app_link), shadow.getNextStartedActivity().getDataString());
        // button_back opens the same link as the code button.
        app.click(R.id.button_back);
        assertEquals(app.activity.getString(R.string.github_link), shadow.getNextStartedActivity().getDataString());

        // rate: the review stand-in has no Play Store, so the failure branch records it
        app.click(R.id.button_extra);
        // Only the failure flag is set and the success flag stays false, which keeps the button
        // visible.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.activity);
        assertTrue(prefs.getBoolean("mnrp_beoordeling_mislukt", false));
        assertFalse(prefs.getBoolean("mnrp_beoordeling_gelukt", false));
        assertEquals(View.VISIBLE, app.view(R.id.button_extra).getVisibility());

        app.back();
        app.waitForText("Capitals of Europe");
    }

    @Test
    public void rateButtonIsHiddenAfterASuccessfulReview() {
        // commit writes the flag synchronously, so it is stored before the app starts and the info
        // screen reads it.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putBoolean("mnrp_beoordeling_gelukt", true).commit();
        AppDriver app = StartTest.startOnDeckList();
        app.clickText("Info");
        app.waitForText("Share the app");
        assertEquals(View.GONE, app.view(R.id.button_extra).getVisibility());
    }
}
