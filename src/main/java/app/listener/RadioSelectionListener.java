/*
 * Applies a radio group's checked button to fields of one of four fragments, chosen by mode:
 * export mode on the data screen (0), chart range (1), theme or orientation settings (2), and deck
 * settings (any other value). Each branch first checks the group id and reads the buttons with
 * separate isChecked tests. It then acts on the result through applyState, a chart loader task,
 * saveSettings or a deck reload.
 */
package app.listener;

import android.widget.RadioGroup;

import app.tasks.BackgroundTask;
import app.flashcards.ui.StackViewModel;
import app.loaders.ChartLoader;
import androidx.fragment.app.Fragment;
import studio.talvatec.mnemorep.DataFragment;
import studio.talvatec.mnemorep.GrafiekenFragment;
import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.SettingsFragment;
import studio.talvatec.mnemorep.StapelFragment;

/**
 * Shared radio group listener; {@code mode} selects which fragment the selection is applied to.
 */
public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Cast to the fragment type that mode expects inside onCheckedChanged, so a mismatched mode
     * and fragment throw ClassCastException when the cast runs.
     */
    public final Fragment fragment;
    public final int mode;

    public RadioSelectionListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            case 0:
                if (radioGroup.getId() == R.id.radiogroup_options) {
                    DataFragment fragment = (DataFragment) this.fragment;
                    // These are separate ifs, not else-if: if several buttons report checked, the
                    // last one wins. With none checked, exportMode and the applied state stay as
                    // they were. applyState receives the same value just stored, from 1 to 3.
                    if (fragment.radioFirst.isChecked()) {
                        fragment.exportMode = 1;
                        fragment.applyState(1);
                    }
                    if (fragment.radioSecond.isChecked()) {
                        fragment.exportMode = 2;
                        fragment.applyState(2);
                    }
                    if (fragment.radioThird.isChecked()) {
                        fragment.exportMode = 3;
                        fragment.applyState(3);
                    }
                }
                break;
            case 1:
                // Only the range group triggers a reload. selectedRange becomes 0, 1 or 2 and
                // keeps its old value if no button is checked.
                if (radioGroup.getId() == R.id.group_range) {
                    GrafiekenFragment chartsFragment = (GrafiekenFragment) this.fragment;
                    if (chartsFragment.rangeFirstButton.isChecked()) {
                        chartsFragment.selectedRange = 0;
                    }
                    if (chartsFragment.rangeSecondButton.isChecked()) {
                        chartsFragment.selectedRange = 1;
                    }
                    if (chartsFragment.rangeThirdButton.isChecked()) {
                        chartsFragment.selectedRange = 2;
                    }
                    // The loader is built with the new range and queued on its own executor as
                    // BackgroundTask 13. onCheckedChanged returns without waiting for it.
                    ChartLoader loader = new ChartLoader(chartsFragment.chartData, chartsFragment.selectedRange, 1);
                    chartsFragment.getClass();
                    loader.executor.execute(new BackgroundTask(loader, 13));
                }
                break;
            case 2:
                int id = radioGroup.getId();
                SettingsFragment fragment = (SettingsFragment) this.fragment;
                // Groups other than orientation and theme return here and skip saveSettings.
                if (id != R.id.orientationGroup) {
                    if (id != R.id.themeGroup) {
                        return;
                    }
                    if (fragment.themeDefaultButton.isChecked()) {
                        fragment.themeMode = 0;
                    }
                    if (fragment.themeDarkButton.isChecked()) {
                        fragment.themeMode = 1;
                    }
                    if (fragment.themeAltButton.isChecked()) {
                        fragment.themeMode = 2;
                    }
                } else {
                    if (fragment.orientationDefaultButton.isChecked()) {
                        fragment.orientationMode = 0;
                    }
                    if (fragment.orientationLeftButton.isChecked()) {
                        fragment.orientationMode = 1;
                    }
                    if (fragment.orientationRightButton.isChecked()) {
                        // The right button stores 3, and no button in this group stores 2.
                        fragment.orientationMode = 3;
                    }
                }
                // Reached after either group, so every theme or orientation change is saved at
                // once, even when no button is checked.
                fragment.saveSettings();
                break;
            default:
                int groupId = radioGroup.getId();
                StapelFragment stapelFragment = (StapelFragment) this.fragment;
                // Group ids other than the two cases below leave settings untouched and skip the
                // reload.
                switch (groupId) {
                    case R.id.optie_buff_radiogroup: {
                        if (stapelFragment.firstRadio.isChecked()) {
                            // Slot 1 of settings belongs to this group and slot 2 to the review
                            // group. Each slot keeps its old value if no button is checked.
                            stapelFragment.stapelState.settings[1] = 0;
                        }
                        if (stapelFragment.secondRadio.isChecked()) {
                            stapelFragment.stapelState.settings[1] = 1;
                        }
                        StackViewModel viewModel = stapelFragment.viewModel;
                        int[] option = stapelFragment.stapelState.settings;
                        // currentDeck gets the same array instance, not a copy, so later writes to
                        // stapelState.options are seen through it too.
                        viewModel.currentDeck.settings = option;
                        // The reload runs only after the settings array has been written and
                        // handed to currentDeck.
                        StapelFragment.reloadStapel(stapelFragment);
                        break;
                    }
                    case R.id.review_radiogroup: {
                        if (stapelFragment.option0Radio.isChecked()) {
                            stapelFragment.stapelState.settings[2] = 0;
                        }
                        if (stapelFragment.option1Radio.isChecked()) {
                            stapelFragment.stapelState.settings[2] = 1;
                        }
                        if (stapelFragment.option2Radio.isChecked()) {
                            stapelFragment.stapelState.settings[2] = 2;
                        }
                        if (stapelFragment.option3Radio.isChecked()) {
                            stapelFragment.stapelState.settings[2] = 3;
                        }
                        StackViewModel viewModel = stapelFragment.viewModel;
                        int[] option = stapelFragment.stapelState.settings;
                        viewModel.currentDeck.settings = option;
                        StapelFragment.reloadStapel(stapelFragment);
                        break;
                    }
                }
                break;
        }
    }
}
