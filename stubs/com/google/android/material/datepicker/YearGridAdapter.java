// Stand-in for com.google.android.material.datepicker.YearGridAdapter: the calendar's year list adapter (the app never shows the calendar).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class YearGridAdapter extends RecyclerView.Adapter {
}
