/*
 * Routes clicks on the heir-step screen to HeirStepFragment, with the effect chosen by action,
 * acting on the host's public views, its stepModel and its three lists. Several branches set
 * stepModel fields, then call setSelectedIndex and then updateStep with the same index, so the
 * model and the shown step agree. The other branches only navigate, restart or reset the lists.
 */
package app.heir.ui;

import android.view.View;

import java.util.ArrayList;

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
                // Moves back to step 4 only when the selected index is past 4; at 4 or below the
                // click does nothing. Action 8 repeats this behaviour.
                if (this.host.stepModel.selectedIndex.intValue() > 4) {
                    this.host.updateStep(4);
                    return;
                }
                return;
            case 2:
                this.host.stepTitle.setText(R.string.is_there_male);
                this.host.stepButton.setBackgroundResource(R.drawable.person_male);
                // Actions 2 and 3 differ only in the title, the image and minDegree (2 or 3).
                // countText is refreshed from getTotal after the step changes.
                this.host.stepModel.minDegree = 2;
                this.host.stepModel.setSelectedIndex(4);
                this.host.updateStep(4);
                this.host.countText.setText(String.valueOf(this.host.getTotal()));
                return;
            case 3:
                this.host.stepTitle.setText(R.string.is_there_female);
                this.host.stepButton.setBackgroundResource(R.drawable.person_female);
                this.host.stepModel.minDegree = 3;
                this.host.stepModel.setSelectedIndex(4);
                this.host.updateStep(4);
                this.host.countText.setText(String.valueOf(this.host.getTotal()));
                return;
            case 4:
                this.host.stepModel.setSelectedIndex(1);
                this.host.updateStep(1);
                return;
            case 5:
                // Emptiness is read before the clears below, so the alert reports whether anything
                // was removed; reversing the order would always show reset_cancelled.
                boolean isEmpty = this.host.listOne.isEmpty();
                ArrayList listThree = this.host.listThree;
                ArrayList listTwo = this.host.listTwo;
                if (isEmpty && listTwo.isEmpty() && listThree.isEmpty()) {
                    this.host.showAlert(this.host.getString(R.string.reset_cancelled), this.host.getString(R.string.ok));
                } else {
                    this.host.showAlert(this.host.getString(R.string.list_reset_message), this.host.getString(R.string.ok));
                }
                this.host.listOne.clear();
                listTwo.clear();
                listThree.clear();
                this.host.updateResetVisibility();
                return;
            case 6:
                this.host.restart();
                return;
            case 7:
                this.host.goToHeirStep();
                return;
            case 8:
                if (this.host.stepModel.selectedIndex.intValue() > 4) {
                    this.host.updateStep(4);
                    return;
                }
                return;
            case 9:
                // Actions 9 and 10 mirror each other. Action 9 checks statusYes, sets both degrees
                // to 1 and goes to step 2. Action 10 checks statusNo, sets maxDegree to 2, resets
                // level and the spinner to 0 and goes to step 3, leaving minDegree as it was.
                this.host.stepModel.maxDegree = 1;
                this.host.statusNo.setChecked(false);
                this.host.statusYes.setChecked(true);
                this.host.stepModel.minDegree = 1;
                this.host.helpLabel.setText(R.string.has_spouse);
                this.host.prevButton.setBackgroundResource(R.drawable.named_male);
                this.host.stepModel.setSelectedIndex(2);
                this.host.updateStep(2);
                return;
            case 10:
                this.host.stepModel.maxDegree = 2;
                this.host.statusYes.setChecked(false);
                this.host.statusNo.setChecked(true);
                this.host.stepModel.level = 0;
                this.host.heirSpinner.setSelection(0);
                this.host.helpLabel.setText(R.string.does_have_spouse);
                this.host.prevButton.setBackgroundResource(R.drawable.named_child);
                this.host.stepModel.setSelectedIndex(3);
                this.host.updateStep(3);
                return;
            default:
                // Unlike action 4, this shows step 1 without calling setSelectedIndex, so
                // stepModel keeps its previous index.
                this.host.updateStep(1);
                this.host.helpLabel.setText(R.string.main_list_help);
                return;
        }
    }
}
