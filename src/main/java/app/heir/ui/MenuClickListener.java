package app.heir.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * Single click handler for HeirStepFragment, where action selects the behaviour. Action 0 behaves
 * like 7, and action 1 behaves like 8.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final HeirStepFragment host;

    public MenuClickListener(HeirStepFragment heirStepFragment, int action) {
        this.action = action;
        this.host = heirStepFragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.host.goToHeirStep();
                return;
            case 1:
                HeirStepFragment heirStepFragment = this.host;
                // Returns to step 4 only from a later step; at step 4 or below the click does
                // nothing.
                if (heirStepFragment.stepModel.selectedIndex.intValue() > 4) {
                    heirStepFragment.updateStep(4);
                    return;
                }
                return;
            case 2:
                HeirStepFragment heirStepFragment2 = this.host;
                heirStepFragment2.stepTitle.setText(R.string.is_there_male);
                heirStepFragment2.stepButton.setBackgroundResource(R.drawable.person_male);
                // Cases 2 and 3 differ only in title, icon and minDegree (2 or 3). Both move to
                // step 4 and then show the recomputed total.
                heirStepFragment2.stepModel.minDegree = 2;
                heirStepFragment2.stepModel.setSelectedIndex(4);
                heirStepFragment2.updateStep(4);
                heirStepFragment2.countText.setText(String.valueOf(heirStepFragment2.getTotal()));
                return;
            case 3:
                HeirStepFragment heirStepFragment3 = this.host;
                heirStepFragment3.stepTitle.setText(R.string.is_there_female);
                heirStepFragment3.stepButton.setBackgroundResource(R.drawable.person_female);
                heirStepFragment3.stepModel.minDegree = 3;
                heirStepFragment3.stepModel.setSelectedIndex(4);
                heirStepFragment3.updateStep(4);
                heirStepFragment3.countText.setText(String.valueOf(heirStepFragment3.getTotal()));
                return;
            case 4:
                HeirStepFragment heirStepFragment4 = this.host;
                heirStepFragment4.stepModel.setSelectedIndex(1);
                heirStepFragment4.updateStep(1);
                return;
            case 5:
                HeirStepFragment heirStepFragment5 = this.host;
                // Emptiness is checked before clearing so the alert can tell an empty reset from a
                // real one; the lists are cleared in either case.
                boolean isEmpty = heirStepFragment5.listOne.isEmpty();
                ArrayList listThree = heirStepFragment5.listThree;
                ArrayList listTwo = heirStepFragment5.listTwo;
                if (isEmpty && listTwo.isEmpty() && listThree.isEmpty()) {
                    heirStepFragment5.showAlert(heirStepFragment5.getString(R.string.reset_cancelled), heirStepFragment5.getString(R.string.ok));
                } else {
                    heirStepFragment5.showAlert(heirStepFragment5.getString(R.string.list_reset_message), heirStepFragment5.getString(R.string.ok));
                }
                heirStepFragment5.listOne.clear();
                listTwo.clear();
                listThree.clear();
                heirStepFragment5.updateResetVisibility();
                return;
            case 6:
                this.host.restart();
                return;
            case 7:
                this.host.goToHeirStep();
                return;
            case 8:
                HeirStepFragment heirStepFragment6 = this.host;
                if (heirStepFragment6.stepModel.selectedIndex.intValue() > 4) {
                    heirStepFragment6.updateStep(4);
                    return;
                }
                return;
            case 9:
                HeirStepFragment heirStepFragment7 = this.host;
                // Case 9 (yes) sets both degrees to 1 and goes to step 2. Case 10 (no) sets
                // maxDegree to 2, resets level and the spinner to 0, and goes to step 3.
                heirStepFragment7.stepModel.maxDegree = 1;
                // Both status buttons are set by hand so that exactly one of them stays checked.
                heirStepFragment7.statusNo.setChecked(false);
                heirStepFragment7.statusYes.setChecked(true);
                heirStepFragment7.stepModel.minDegree = 1;
                heirStepFragment7.helpLabel.setText(R.string.has_spouse);
                heirStepFragment7.prevButton.setBackgroundResource(R.drawable.named_male);
                heirStepFragment7.stepModel.setSelectedIndex(2);
                heirStepFragment7.updateStep(2);
                return;
            case 10:
                HeirStepFragment heirStepFragment8 = this.host;
                heirStepFragment8.stepModel.maxDegree = 2;
                heirStepFragment8.statusYes.setChecked(false);
                heirStepFragment8.statusNo.setChecked(true);
                heirStepFragment8.stepModel.level = 0;
                heirStepFragment8.heirSpinner.setSelection(0);
                heirStepFragment8.helpLabel.setText(R.string.does_have_spouse);
                heirStepFragment8.prevButton.setBackgroundResource(R.drawable.named_child);
                heirStepFragment8.stepModel.setSelectedIndex(3);
                heirStepFragment8.updateStep(3);
                return;
            default:
                // Any unlisted action lands here. Unlike case 4, it redraws step 1 without setting
                // stepModel's index.
                HeirStepFragment heirStepFragment9 = this.host;
                heirStepFragment9.updateStep(1);
                heirStepFragment9.helpLabel.setText(R.string.main_list_help);
                return;
        }
    }
}
