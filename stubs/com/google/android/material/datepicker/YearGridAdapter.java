// Stand-in for com.google.android.material.datepicker.YearGridAdapter: the calendar's year list adapter (the app never shows the calendar).
package com.google.android.material.datepicker;

import G0.M;

public abstract class YearGridAdapter extends M {
}
