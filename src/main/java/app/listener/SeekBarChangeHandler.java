/*
 * Turns seek bar movements into settings values. For a SettingsFragment it rounds the delay, font
 * size and spacing bars, updates their labels and saves the settings on every change. For a
 * StapelFragment it maps the level bar onto the deck's range, stores the level in settings slot 0
 * of the deck and reloads the deck. fromUser is never checked, so programmatic progress changes
 * also save and reload.
 */
package app.listener;

import android.util.TypedValue;
import android.widget.SeekBar;

import app.util.AppUtils;
import androidx.fragment.app.Fragment;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.SettingsFragment;
import studio.talvatec.mnemorep.StapelFragment;
import app.support.CompatHelper;

public final class SeekBarChangeHandler  implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 means fragment is a SettingsFragment; any other value means a StapelFragment.
     */
    public final int kind;
    public final Fragment fragment;

    public SeekBarChangeHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                switch (seekBar.getId()) {
                    case R.id.delaySeekBar: {
                        // The bar's progress is offset by 1000 before rounding, so progress 250
                        // gives 1250 to roundToNearest with step 100.
                        final int value = settingsFragment.delaySeekBar.getProgress() + 1000;
                        final int rounded = AppUtils.roundToNearest(value, 100);
                        settingsFragment.delayMs = rounded;
                        settingsFragment.delayLabel.setText(settingsFragment.formatDelay(settingsFragment.delayMs));
                        settingsFragment.saveSettings();
                        break;
                    }

                    case R.id.fontSizeSeekBar: {
                        final int step = AppUtils.roundToNearest(settingsFragment.fontSizeSeekBar.getProgress(), 10);
                        settingsFragment.fontSizeStep = step;
                        settingsFragment.fontSizeLabel.setText(settingsFragment.formatLabel(step, false));
                        final float scaled = CompatHelper.percentOf(settingsFragment.fontSizeStep, settingsFragment.baseTextSize);
                        settingsFragment.fontSizeTextSize = scaled;
                        settingsFragment.fontSizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled);
                        settingsFragment.saveSettings();
                        break;
                    }

                    case R.id.spacingSeekBar: {
                        final int position = settingsFragment.spacingSeekBar.getProgress();
                        final int adjusted = position - 50;
                        // The step is 5 for values under 30 and 10 from 30 up: progress 70 gives
                        // 20 with step 5, and progress 90 gives 40 with step 10.
                        final int step = adjusted < 30 ? 5 : 10;
                        final int rounded = AppUtils.roundToNearest(adjusted, step);
                        settingsFragment.spacingStep = rounded;
                        // The font size and spacing labels are both sized from baseTextSize
                        // through percentOf with their step, in pixels.
                        final float scaled = CompatHelper.percentOf(settingsFragment.spacingStep, settingsFragment.baseTextSize);
                        settingsFragment.spacingTextSize = scaled;
                        settingsFragment.spacingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled);
                        settingsFragment.spacingLabel.setText(settingsFragment.formatLabel(settingsFragment.spacingStep, true));
                        settingsFragment.saveSettings();
                        break;
                    }

                    default:
                }
                break;
            }
            default: {
                switch (seekBar.getId()) {
                    case R.id.stapel_testniveau_seekbar: {
                        StapelFragment stapelFragment = (StapelFragment) fragment;
                        // Map the progress (0-100) onto minValue..maxValue
                        int level = (stapelFragment.levelSeekBar.getProgress() * (stapelFragment.maxValue - stapelFragment.minValue) / 100) + stapelFragment.minValue;
                        // Clamping keeps the level inside minValue..maxValue even if the progress
                        // falls outside 0 to 100.
                        level = (level >= stapelFragment.minValue) ? level : stapelFragment.minValue;
                        level = (level <= stapelFragment.maxValue) ? level : stapelFragment.maxValue;
                        // The level passes through roundToNearest with 5 only when maxValue
                        // exceeds 25.
                        if (stapelFragment.maxValue > 25)  level = AppUtils.roundToNearest(level, 5);
                        stapelFragment.levelView.setText(stapelFragment.formatLevel(level));
                        stapelFragment.stapelState.settings[0] = level;
                        // This assigns the array reference, so afterwards the view model's deck
                        // and stapelState share one settings array.
                        stapelFragment.viewModel.currentDeck.settings = stapelFragment.stapelState.settings;
                        StapelFragment.reloadStapel(stapelFragment);
                        break;
                    }
                }
                break;
            }
        }
    }
    /**
     * Only progress changes matter; starting and stopping a drag do nothing.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
    private void adjustLeftBar(SeekBar leftSeekBar) {
    }

    private void adjustRightBar(SeekBar rightSeekBar) {
    }

    private void adjustEndProgress(SeekBar leftSeekBar) {

    }
    private void adjustStartProgress(SeekBar leftSeekBar) {
    }
}
