/*
 * Robolectric checks of utility rules: AppUtils rounding, percentage splitting, value joining,
 * minute and date conversion and file naming; AxisValueFormatter labels per formatter type,
 * including the system 12/24-hour setting; and InputValidator's icon checks. The axis test changes
 * the default time zone and restores it in a finally block, so later tests see the original zone.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.facebook.imagepipeline.nativecode.b_2;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/** AppUtils' number, name and minute rules, the chart axis labels, and the deck icon's emoji rules. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void roundingPercentagesAndMinutes() {
        // Rounds to the nearest multiple: 17 goes to 15 and 18 to 20; 10 lies halfway between 8
        // and 12 and goes up; -18 goes to -20 as 18 goes to 20.
        int[][] cases = {{17, 5, 15}, {18, 5, 20}, {10, 4, 12}, {-18, 5, -20}};
        for (int[] c : cases) {
            assertEquals(c[0] + " to " + c[1], c[2], AppUtils.roundToNearest(c[0], c[1]));
        }
        // A zero step throws.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.roundToNearest(5, 0));
        // The first argument is the total: 1/7 and 3/7 are 14 and 42, summing to 98.
        assertArrayEquals(new int[]{0, 14, 44, 42}, AppUtils.toPercentages(7, 0, 1, 3, 3)); // the 2 short go to the first largest
        // A zero total gives four zeros.
        assertArrayEquals(new int[4], AppUtils.toPercentages(0, 1, 1, 1, 1));
        assertEquals("1,3 2,3", AppUtils.joinValues(new int[]{1, -1, 3}) + " " + AppUtils.joinValues(new int[]{-1, 2, 3})); // negatives are left out

        // Minute 0 of minutesToDate and dateToMinutes.
        long epoch = 1559347200000L;
        assertEquals(epoch + Integer.MAX_VALUE * 60000L, AppUtils.minutesToDate(Integer.MAX_VALUE).getTime()); // no int overflow
        // 119 seconds after minute 0 is one whole minute.
        assertEquals(1, AppUtils.dateToMinutes(new Date(epoch + 119_000)));   // seconds are dropped
        assertEquals(-1, AppUtils.dateToMinutes(new Date(epoch - 119_000)));  // toward zero before the epoch
        assertEquals(0, AppUtils.dateToMinutes(null));
    }

    @Test
    public void fileNamesByTypeStampAndCard() {
        // Types 1, 2 and 3 accept png, 3gp and ods; only the last dot counts.
        assertTrue(AppUtils.isExtensionOfType("a.b.png", 1) && AppUtils.isExtensionOfType("s.3gp", 2) && AppUtils.isExtensionOfType("d.ods", 3));
        // Matching is case-sensitive, a name with no extension or an empty one fails, and type 4
        // does not take ods.
        assertFalse(AppUtils.isExtensionOfType("a.JPG", 1) || AppUtils.isExtensionOfType("s.mp3", 1) || AppUtils.isExtensionOfType("d.ods", 4)
                || AppUtils.isExtensionOfType("png", 1) || AppUtils.isExtensionOfType("a.", 1));
        // The stamp goes before the last extension, with milliseconds after a colon.
        assertTrue(AppUtils.appendTimestamp("a.b.jpg").matches("a\\.b_\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}:\\d{3}\\.jpg"));
        // The question is cut to 15 characters, type 1 adds answer, and the old extension is kept.
        assertEquals("What is the cap-Paris-answer.png", AppUtils.buildFileName("old.png", "What is the capital", "Paris", 1));
        // An empty extension adds no dot, the answer is cut to 15 characters and type 0 adds
        // question.
        assertEquals("q-0123456789abcde-question", AppUtils.buildFileName("x.", "q", "0123456789abcdefgh", 0));
    }

    @Test
    public void axisLabels() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // UTC makes the day label independent of the machine's zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("11-Jun", new AxisValueFormatter(0).formatValue(10 * 1440 + 1439)); // 2019-06-11 23:59
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
        // Type 1 rounds 12.5 up to 13 minutes; type 2 rounds -2.4 to -2 percent.
        assertEquals("13m -2%", new AxisValueFormatter(1).formatValue(12.5f) + " " + new AxisValueFormatter(2).formatValue(-2.4f));
        // Type 3 follows the system 12/24-hour setting.
        Settings.System.putString(MnRpApplication.appContext.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals("2 PM", new AxisValueFormatter(3).formatValue(14f));
        Settings.System.putString(MnRpApplication.appContext.getContentResolver(), Settings.System.TIME_12_24, "24");
        // Type 7 shows hour 24 as 00.
        assertEquals("14 00", new AxisValueFormatter(3).formatValue(14f) + " " + new AxisValueFormatter(7).formatValue(24f)); // 24 rolls over
    }

    @Test
    public void iconsAreEmojiAndShortCodesBecomeEmoji() {
        // Surrounding spaces and short codes pass, and several emoji pass isValid, but an icon
        // must be a single emoji.
        assertTrue(InputValidator.isValid(" :books: ") && InputValidator.isValid("📚🌍") && InputValidator.isValidIcon("📚"));
        // A letter after an emoji, blank text, or two emoji as an icon fail.
        assertFalse(InputValidator.isValid("📚a") || InputValidator.isValid("  ") || InputValidator.isValidIcon("📚🌍"));

        assertEquals("a 📚 b", b_2.parseToUnicode("a :books: b"));
        assertEquals("👍🏼 👍", b_2.parseToUnicode(":thumbsup|type_3: :thumbsup|type_9:")); // an unknown tone is left off
        assertEquals(":books|type_3: :nosuchemoji: ::", b_2.parseToUnicode(":books|type_3: :nosuchemoji: ::")); // books takes no tone
        assertEquals("📚📚 &#65;", b_2.parseToUnicode("&#128218;&#x1F4DA; &#65;")); // references to an emoji, not to a letter
    }
}
