/*
 * Shows a summary read from OdsExporter's static fields: the card and deck counts, the image and
 * sound counts, and the last archive name. The values are read once, in onViewCreated, so the text
 * does not change while the dialog is open. Its only button closes the dialog.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.DialogFragment;

import app.list.OdsExporter;

import studio.talvatec.mnemorep.R;

public class HelpFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Both views are assigned in onViewCreated and stay null until then.
     */
    public TextView line1View, line2View;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_help, container);
    }

    @Override
    public final void onViewCreated(View view) {
        String title = arguments.getString("title", "Enter Name");
        dialog.setTitle(title);

        TextView headerView = view.findViewById(R.id.header_hlp);
        line1View = view.findViewById(R.id.line1hlp);
        // With cardCount 40 and deckCount 3 this reads "40 <report_message> 3 <label_column>",
        // with single spaces between the parts.
        String line1 = OdsExporter.cardCount + " " + getResources().getString(R.string.report_message) + " " + OdsExporter.deckCount + " " + getResources().getString(R.string.label_column);
        line1View.setText(line1);

        line2View = view.findViewById(R.id.line2hlp);
        // imageCount goes before the picture-files label and soundCount before the
        // audio-files label.
        String line2 = getResources().getString(R.string.label_with) + " " + OdsExporter.imageCount + " " + getResources().getString(R.string.label_picture_files) + " " + OdsExporter.soundCount + " " + getResources().getString(R.string.label_audio_files);
        line2View.setText(line2);

        TextView lastValueView = view.findViewById(R.id.line_value1);
        lastValueView.setText(OdsExporter.lastArchiveName);

        TextView footerView = view.findViewById(R.id.footer_help);
        MaterialButton button = view.findViewById(R.id.selectBtn1);
        button.setOnClickListener(this);
    }

    public final void onClick(View v) {
        // Only the selectBtn1 id closes the dialog; clicks from other views are ignored.
        if (v.getId() == R.id.selectBtn1) {
            dismissInternal(false, false);
        }
    }
}
