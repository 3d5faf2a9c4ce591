/*
 * Reacts to radio group changes on the heir setup screen in one of two modes. Mode 0 resets the
 * screen: it empties each of the five text inputs the fragment holds, returns the spinner to its
 * first entry and sets the view model's level to 0. Any other mode clears focus from four inputs
 * and refreshes the total. It then stores the checked id as the view model's selection, empties
 * the male and female counts when no heirs is chosen, and updates the radio visibility.
 */
package app.heirs.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import app.heir.ui.RelationViewModel;

public final class RadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final HeirSetupFragment fragment;

    public RadioListener(HeirSetupFragment heirSetupFragment, int mode) {
        this.mode = mode;
        this.fragment = heirSetupFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode) {
            case 0:
                HeirSetupFragment fragment = this.fragment;
                TextView sonsInput = fragment.sonsInput;
                // Each input is cleared only when the fragment holds it.
                if (sonsInput != null) {
                    sonsInput.setText("");
                }

                TextView daughtersInput = fragment.daughtersInput;
                if (daughtersInput != null) {
                    daughtersInput.setText("");
                }

                TextView malesInput = fragment.malesInput;
                if (malesInput != null) {
                    malesInput.setText("");
                }

                TextView femalesInput = fragment.femalesInput;
                if (femalesInput != null) {
                    femalesInput.setText("");
                }

                TextView extraInput = fragment.khalInput;
                if (extraInput != null) {
                    extraInput.setText("");
                }

                fragment.heirSpinner.setSelection(0);

                RelationViewModel viewModel = fragment.stepModel;
                viewModel.level = 0;
                return;
            default:
                fragment = this.fragment;
                fragment.sonsInput.clearFocus();
                fragment.daughtersInput.clearFocus();
                fragment.malesInput.clearFocus();
                fragment.femalesInput.clearFocus();

                TextView countText = fragment.countText;
                int total = fragment.getTotal();
                countText.setText(String.valueOf(total));
                viewModel = fragment.stepModel;
                // The checked view id is stored, or -1 when the group's selection was cleared.
                viewModel.selection.setValue(checkedId);

                // When the no-heirs option is checked, the male and female counts are emptied
                // before the visibility update.
                if (fragment.noHeirsRadio.isChecked()) {
                    fragment.malesInput.setText("");
                    fragment.femalesInput.setText("");
                }

                fragment.updateRadioVisibility();
                return;
        }
    }
}
