// Stand-in for MPAndroidChart's DataSet base: a labelled list of entries with colour and value-text settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    public String label;
    public final List<BaseEntry> entries;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;
    public float valueTextSize = 17f;

    public DataSet(String label, List<? extends BaseEntry> entries) {
        this.label = label;
        // Copies the list; MPAndroidChart keeps the caller's list, so later edits to it show.
        this.entries = entries == null ? new ArrayList<BaseEntry>() : new ArrayList<BaseEntry>(entries);
        this.colors.add(0xFF8CEAFF);
    }

    /** One colour for the whole series. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor() {
        return colors.isEmpty() ? 0xFF000000 : colors.get(0);
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }
}
