/*
 * Edits the app settings: onCreate copies five values from the shared StackViewModel into plain
 * fields, and onCreateView shows them as two radio groups and three seek bars with text labels.
 * The fields go back into the view model only when saveSettings runs, which then sends
 * handleMenuAction(5, 2) to the host, cast to MainActivity. One RadioSelectionListener and one
 * SeekBarChangeHandler, each built with this fragment, serve both groups and all three bars. The
 * label texts are built in reused StringBuilders filled from string resources.
 */
package studio.talvatec.mnemorep;

import app.flashcards.ui.StackViewModel;

import androidx.fragment.app.Fragment;

import app.listener.RadioSelectionListener;
import app.listener.SeekBarChangeHandler;
import app.listener.SettingsListener;

import app.support.CompatHelper;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.text.DecimalFormat;

import studio.talvatec.mnemorep.ui.MnRpApplication;

public class SettingsFragment extends Fragment {

    public StackViewModel viewModel;
    public SettingsListener listener;
    public RadioGroup themeButtons;
    public RadioButton themeDefaultButton;
    public RadioButton themeDarkButton;
    public RadioButton themeAltButton;
    public RadioGroup orientationButtons;
    public RadioButton orientationDefaultButton;
    public RadioButton orientationLeftButton;
    public RadioButton orientationRightButton;
    public SeekBar delaySeekBar;
    public TextView delayLabel;
    public SeekBar fontSizeSeekBar;
    public TextView fontSizeLabel;
    public SeekBar spacingSeekBar;
    public TextView spacingLabel;

    /**
     * These defaults only hold until onCreate replaces them with the view model's values.
     */
    public int themeMode = 0;
    public int orientationMode = 0;
    /**
     * This value is in milliseconds; the seek bar shows it minus 1000, so 2000 ms becomes progress
     * 1000.
     */
    public int delayMs = 2000;
    public int fontSizeStep = 0;
    /**
     * The spacing seek bar shows this value plus 50, so a step of -10 becomes progress 40 and a
     * step of 0 becomes progress 50.
     */
    public int spacingStep = 0;

    public final StringBuilder secondsSuffix = new StringBuilder(20);
    public final StringBuilder fontSizeLabelText = new StringBuilder(15);
    public final StringBuilder spacingLabelText = new StringBuilder(15);
    /**
     * formatLabel clears and refills this builder on each call and returns a new String built from
     * it.
     */
    public final StringBuilder labelBuilder = new StringBuilder(50);

    /**
     * onCreateView replaces this with R.dimen.base_text_size, which getDimension returns in
     * pixels.
     */
    public float baseTextSize = 16f;
    public float spacingTextSize = 16f;
    public float fontSizeTextSize = 16f;

    public final RadioSelectionListener checkListener = new RadioSelectionListener(2, this);

    public final SeekBarChangeHandler seekListener = new SeekBarChangeHandler(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(StackViewModel.class);

        // The mapping is stackOrder to themeMode, cardOrder to orientationMode, answerTime to
        // delayMs, cardTextAdjust to fontSizeStep and fontSizeAdjust to spacingStep, and
        // saveSettings writes them back in the same pairs.
        themeMode = viewModel.stackOrder;
        orientationMode = viewModel.cardOrder;
        delayMs = viewModel.answerTime;
        fontSizeStep = viewModel.cardTextAdjust;
        spacingStep = viewModel.fontSizeAdjust;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        TextView showTheme = view.findViewById(R.id.txtTheme);
        themeButtons = view.findViewById(R.id.themeGroup);
        themeDefaultButton = view.findViewById(R.id.themeDefault);
        themeDarkButton = view.findViewById(R.id.themeDark);
        themeAltButton = view.findViewById(R.id.themeAlt);
        TextView showOrientation = view.findViewById(R.id.txtOrientation);
        orientationButtons = view.findViewById(R.id.orientationGroup);
        orientationDefaultButton = view.findViewById(R.id.orientationDefault);
        orientationLeftButton = view.findViewById(R.id.orientationLeft);
        orientationRightButton = view.findViewById(R.id.orientationRight);
        TextView showDelay = view.findViewById(R.id.txtDelay);
        delaySeekBar = view.findViewById(R.id.delaySeekBar);
        delayLabel = view.findViewById(R.id.delayLabel);
        TextView showFontSize = view.findViewById(R.id.txtFontSize);
        fontSizeSeekBar = view.findViewById(R.id.fontSizeSeekBar);
        fontSizeLabel = view.findViewById(R.id.fontSizeLabel);
        TextView showSpacing = view.findViewById(R.id.txtSpacing);
        spacingSeekBar = view.findViewById(R.id.spacingSeekBar);
        spacingLabel = view.findViewById(R.id.spacingLabel);

        String str = getResources().getString(R.string.txtFontSize);
        fontSizeLabelText.setLength(0);
        fontSizeLabelText.append(str);

        str = getResources().getString(R.string.txtSpacing);
        spacingLabelText.setLength(0);
        spacingLabelText.append(str);

        baseTextSize = getResources().getDimension(R.dimen.base_text_size);
        str = MnRpApplication.instance.getResources().getString(R.string.seconds_suffix);
        secondsSuffix.setLength(0);
        secondsSuffix.append(str);

        RadioButton checkedButton;
        // A themeMode of 1 checks the dark button and 2 the alternative one; any other value
        // checks the default button.
        switch (themeMode) {
            case 1:
                checkedButton = themeDarkButton;
                break;
            case 2:
                checkedButton = themeAltButton;
                break;
            default:
                checkedButton = themeDefaultButton;
                break;
        }
        checkedButton.setChecked(true);
        // The listener is attached after the initial check, so setting the stored choice does not
        // call it.
        themeButtons.setOnCheckedChangeListener(checkListener);

        // An orientationMode of 1 checks left and 3 checks right; every other value, 2 included,
        // checks the default button.
        switch (orientationMode) {
            case 1:
                checkedButton = orientationLeftButton;
                break;
            case 3:
                checkedButton = orientationRightButton;
                break;
            default:
                checkedButton = orientationDefaultButton;
                break;
        }
        checkedButton.setChecked(true);
        orientationButtons.setOnCheckedChangeListener(checkListener);

        // setProgress runs before the listener is attached, so the initial position does not reach
        // seekListener.
        delaySeekBar.setProgress(delayMs - 1000);
        delaySeekBar.setOnSeekBarChangeListener(seekListener);
        // For example, 2000 ms gives "2.0" followed by a space and the seconds suffix.
        delayLabel.setText(formatDelay(delayMs));

        fontSizeSeekBar.setProgress(fontSizeStep);
        fontSizeSeekBar.setOnSeekBarChangeListener(seekListener);
        fontSizeLabel.setText(formatLabel(fontSizeStep , false));
        // The label is drawn at a pixel size computed by CompatHelper.percentOf from the step and
        // baseTextSize.
        fontSizeTextSize = CompatHelper.percentOf(fontSizeStep , baseTextSize);
        fontSizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX , fontSizeTextSize);

        // Unlike the font size bar, the spacing bar is offset by 50, so negative steps can still
        // be shown.
        spacingSeekBar.setProgress(spacingStep + 50);
        spacingSeekBar.setOnSeekBarChangeListener(seekListener);
        spacingLabel.setText(formatLabel(spacingStep , true));
        spacingTextSize = CompatHelper.percentOf(spacingStep , baseTextSize);
        spacingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX , spacingTextSize);

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingsListener) {
            listener = (SettingsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Builds "<label> <standard>" when size is 0, or "<label> <smaller or larger> <abs(size)>
     * <percent>" otherwise; for example, -10 gives the smaller word, then 10, then the percent
     * text, because the sign is shown by the word.
     */
    public final String formatLabel(int size , boolean isSpacing) {
        labelBuilder.setLength(0);
        labelBuilder.append((isSpacing ? spacingLabelText : fontSizeLabelText).toString()).append(" ");
        if (size == 0) {
            labelBuilder.append(getResources().getString(R.string.txtStandard));
            return labelBuilder.toString();
        }
        labelBuilder.append(getResources().getString(size < 0 ? R.string.txtSmaller : R.string.txtLarger)).append(" ");
        labelBuilder.append(Math.abs(size)).append(" ");
        labelBuilder.append(getResources().getString(R.string.txtPercent));
        return labelBuilder.toString();
    }

    /**
     * The view model is updated before the host is notified, so the host reads the new values when
     * it handles action 5.
     */
    public final void saveSettings() {
        viewModel.stackOrder = themeMode;
        viewModel.cardOrder = orientationMode;
        viewModel.answerTime = delayMs;
        viewModel.cardTextAdjust = fontSizeStep;
        viewModel.fontSizeAdjust = spacingStep;
        ((MainActivity)listener).handleMenuAction(5, 2);
    }

    public final String formatDelay(int ms) {
        // The "0.0" pattern keeps one decimal place with the default half-even rounding, so 1250
        // ms gives "1.2" and 1000 ms gives "1.0"; the decimal separator follows the default
        // locale.
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(ms / 1000.0) + " " + secondsSuffix.toString();
    }

}
