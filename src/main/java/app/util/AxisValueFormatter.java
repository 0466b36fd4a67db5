/*
 * Turns chart axis values into labels according to a fixed type chosen at construction. Type 0
 * treats the value as minutes from the base used by AppUtils.minutesToDate and shows day and
 * month. Types 1 and 2 pass the rounded value with a suffix to Ho.f. Any other type shows the
 * value as an hour of the current day, in the device's 12- or 24-hour style.
 */
package app.util;

import android.text.format.DateFormat;

import com.google.android.gms.internal.ads.Ho;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import studio.talvatec.mnemorep.ui.MnRpApplication;

public final class AxisValueFormatter extends ValueFormatter {
    public final int type;

    public AxisValueFormatter(int type) {
        this.type = type;
    }

    @Override
    public final String formatValue(float value) {
        switch (type) {
            case 1:
                return Ho.f(String.valueOf(Math.round(value)), "m");
            case 2:
                return Ho.f(String.valueOf(Math.round(value)), "%");
            case 0:
                Date date = AppUtils.minutesToDate(Math.round(value));
                return new SimpleDateFormat("d-MMM").format(date);
            default:
                // Uses the locale's best hour-only pattern, switching to an hour with an AM/PM
                // marker when the device is not set to 24-hour time.
                String pattern = DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        "H");
                if (!DateFormat.is24HourFormat(MnRpApplication.appContext)) {
                    pattern = DateFormat.getBestDateTimePattern(
                            Locale.getDefault(),
                            "h a" );
                }
                SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getDefault());
                timeFormat.applyPattern(pattern);
                Calendar time = Calendar.getInstance();
                // Only the hour is set, so minutes and seconds stay at the current time. Values
                // outside 0–23 roll over into adjacent days under the calendar's lenient handling.
                time.set(Calendar.HOUR_OF_DAY, Math.round(value));
                return timeFormat.format(time.getTime());
        }
    }
}
