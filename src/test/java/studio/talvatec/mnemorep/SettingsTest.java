package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Issue 20: the settings screen, reached from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static List<String> deckNames(String order) {
        List<String> names = new ArrayList<>();
        try (Cursor c = MnRpApplication.database.query("stapel", new String[] {"nm"}, null, null, null, null, order)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void deckOrderByCategoryAndDelayAreKeptAndUsed() {
        AppDriver app = StartTest.startOnDeckList();
        for (String[] deck : new String[][] {{"Aa verbs", "Zz languages"}, {"Zz birds", "Aa nature"}}) {
            ContentValues v = new ContentValues();
            v.put("nm", deck[0]);
            v.put("ctg", deck[1]);
            MnRpApplication.database.insert("stapel", null, v);
        }
        List<String> byCategory = deckNames("ctg");
        assertNotEquals(deckNames("nm"), byCategory);

        app.clickText("Settings");
        app.clickText("By category");
        ((SeekBar) app.view(R.id.delaySeekBar)).setProgress(2000);
        app.idle();
        assertEquals("3.0 s", text(app, R.id.delayLabel));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.activity);
        assertEquals(1, prefs.getInt("mnrp_stapels_volgorde", 0));
        assertEquals(3000, prefs.getInt("mnrp_tijd_voor_antwoord", 0));

        app.clickText("Decks");
        app.waitFor("three decks", () -> app.texts().containsAll(byCategory));
        List<String> shown = new ArrayList<>(app.texts());
        shown.retainAll(byCategory);
        assertEquals(byCategory, shown);

        app.controller.pause().stop().destroy();
        AppDriver again = StartTest.startOnDeckList();
        again.clickText("Settings");
        assertTrue(((RadioButton) again.view(R.id.themeDark)).isChecked());
        assertEquals(2000, ((SeekBar) again.view(R.id.delaySeekBar)).getProgress());
        // shown a second time: the seconds suffix is not repeated
        again.clickText("Decks");
        again.clickText("Settings");
        assertEquals("3.0 s", text(again, R.id.delayLabel));
    }

    @Test
    public void textSizeLabelsNameTheirOwnSetting() {
        AppDriver app = StartTest.startOnDeckList();
        app.clickText("Settings");
        ((SeekBar) app.view(R.id.fontSizeSeekBar)).setProgress(20);
        ((SeekBar) app.view(R.id.spacingSeekBar)).setProgress(40);
        app.idle();
        assertEquals("Card text size: larger by 20 %", text(app, R.id.fontSizeLabel));
        assertEquals("Text size: smaller by 10 %", text(app, R.id.spacingLabel));
        // card text scales the quiz text (cardTextSize), the general size the lists (textSize)
        float base = app.activity.getResources().getDimensionPixelSize(R.dimen.context_popup_left_margin);
        assertEquals(1.2f * base, app.activity.settingsViewModel.cardTextSize, 1f);
        assertEquals(0.9f * base, app.activity.settingsViewModel.textSize, 1f);
    }
}
