// Stand-in for com.google.android.material.datepicker.MaterialCalendar: its selector state, toggled by the year/day button (never shown by the app).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    // Calendar selector: 1 = day grid, 2 = year grid.
    public int calendarSelector = 1;

    /** Switches the calendar to the given selector. */
    public void setSelector(int selector) {
        // Only records the selector; Material also swaps the grid shown.
        this.calendarSelector = selector;
    }
}
