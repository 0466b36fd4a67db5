/*
 * Reports import statistics read from OdsImporter's static fields each time the view is created.
 * The header always starts with the same title string, then a newline, then either sourceName or
 * nameBuffer. Each text is computed once, stored in a public field next to its view, and then set
 * on that view. The five line texts depend on hasSelection. The selection-mode texts reuse
 * totalSheets, which the totals mode shows on line one. The selectBtn2 button closes the dialog.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.DialogFragment;

import app.list.OdsImporter;

import studio.talvatec.mnemorep.R;

/**
 * Builds its text from OdsImporter's static fields. A non-empty sourceName switches all five lines
 * to the selection figures; otherwise run totals are shown.
 */
public class StatsFragment extends DialogFragment implements View.OnClickListener {
    public TextView headerView;
    public TextView line1View;
    public TextView line2View;
    public TextView line3View;
    public TextView line4View;
    public TextView line5View;

    public String headerText;
    public String line1Text;
    public String line2Text;
    public String line3Text;
    public String line4Text;
    public String line5Text;

    /**
     * Recomputed in every onViewCreated from the current length of sourceName, so the stored value
     * reflects only the most recent build.
     */
    public boolean hasSelection = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.stats_dialog, container);
    }

    @Override
    public final void onViewCreated(View view) {
        String title = arguments.getString("title", "Enter Name");
        dialog.setTitle(title);
        headerView = view.findViewById(R.id.title_stats);
        // The buffer is read directly and must be non-null; its length is the only switch between
        // the two modes.
        StringBuilder sourceName = OdsImporter.sourceName;

        // An empty buffer (length 0) falls to the else branch, which puts nameBuffer under the
        // title instead.
        if (sourceName.length() > 0) {
            hasSelection = true;
            headerText = getResources().getString(R.string.stats_dia_title_two) + "\n" + sourceName.toString();
            headerView.setText(headerText);
        } else {
            hasSelection = false;
            headerText = getResources().getString(R.string.stats_dia_title_two) + "\n" + OdsImporter.nameBuffer.toString();
            headerView.setText(headerText);
        }

        line1View = view.findViewById(R.id.line_one);
        // In selection mode, fileCount 7 gives "<adapter_interval> 7". In totals mode, totalSheets
        // 3 gives "<label_total> 3 <_sheets>".
        line1Text = hasSelection ? getResources().getString(R.string.adapter_interval) + " " + OdsImporter.fileCount : getResources().getString(R.string.label_total) + " " + OdsImporter.totalSheets + " " + getResources().getString(R.string._sheets);
        line1View.setText(line1Text);

        line2View = view.findViewById(R.id.line_two);
        line2Text = hasSelection ? getResources().getString(R.string.label_seen_sheets) + " " + OdsImporter.mediaCount : getResources().getString(R.string.label_has_sheets_total) + " " + OdsImporter.lastTotalRows;
        line2View.setText(line2Text);

        line3View = view.findViewById(R.id.line_three);
        line3Text = hasSelection ? getResources().getString(R.string.label_seen_listed) + " " + OdsImporter.listedCount : getResources().getString(R.string.label_none_listed_total) + " " + OdsImporter.lastSkipped;
        line3View.setText(line3Text);

        line4View = view.findViewById(R.id.line_four);
        // In selection mode, totalSheets appears here under the inserted-sheets label, the same
        // field that line one shows in totals mode.
        line4Text = hasSelection ? getResources().getString(R.string.label_inserted_sheets) + " " + OdsImporter.totalSheets : getResources().getString(R.string.label_inserted_total) + " " + OdsImporter.totalInserted;
        line4View.setText(line4Text);

        line5View = view.findViewById(R.id.line_five);
        // In selection mode, grand totals of 120 rows, 5 skipped, 100 inserted and 15 updated read
        // "<label_sheets_total> 120 / 5 / 100 / 15".
        line5Text = hasSelection ? getResources().getString(R.string.label_sheets_total) + " " + OdsImporter.grandTotalRows +
                " / " + OdsImporter.grandSkipped + " / " + OdsImporter.grandInserted + " / " + OdsImporter.grandUpdated : getResources().getString(R.string.label_updated_total) + " " + OdsImporter.totalUpdated;
        line5View.setText(line5Text);

        MaterialButton button = view.findViewById(R.id.selectBtn2);
        button.setOnClickListener(this);
    }

    public final void onClick(View view) {
        // Only selectBtn2 closes the dialog.
        if (view.getId() == R.id.selectBtn2) {
            dismissInternal(false, false);
        }
    }
}
