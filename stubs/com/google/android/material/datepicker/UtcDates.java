// Stand-in for com.google.android.material.datepicker.UtcDates: calendars in UTC.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class UtcDates {
    private UtcDates() {
    }

    /** A UTC calendar set to the time of the given one, or cleared to the epoch for null. */
    public static Calendar getUtcCalendarOf(Calendar from) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (from == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(from.getTimeInMillis());
        }
        return utc;
    }
}
