/*
 * Reacts to radio selection changes on a heir step screen, with the behavior chosen by an action
 * code. Codes 0 and 1 cast the fragment to FamilyCountFragment and store, in the step model's
 * loading or changed flag, whether one specific option is checked. They then clear focus from both
 * count inputs and redisplay getTotal. Any other code advances to step 4, but only when the step
 * model reports at least one child. Each path that acts also resets the next button background to
 * the same drawable.
 */
package app.family;

import android.widget.RadioGroup;

import app.heir.ui.HeirStepFragment;

public final class RadioHandler implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final HeirStepFragment fragment;

    public RadioHandler(HeirStepFragment heirStepFragment, int action) {
        this.action = action;
        this.fragment = heirStepFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        HeirStepFragment heirStepFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException if the listener was given a HeirStepFragment
                // that is not a FamilyCountFragment.
                FamilyCountFragment familyCountFragment = (FamilyCountFragment) heirStepFragment;
                familyCountFragment.nextButton.setBackgroundResource(2131230988);
                // loading is true only for this exact checked id. Any other id, including -1 when
                // the group is cleared, sets it false.
                familyCountFragment.stepModel.loading = checkedId == 2131362245;
                familyCountFragment.daughtersInput.clearFocus();
                familyCountFragment.sonsInput.clearFocus();
                // Focus is cleared before the total is redrawn, so the count shown comes from
                // getTotal at this point.
                familyCountFragment.countText.setText(String.valueOf(familyCountFragment.getTotal()));
                return;
            case 1:
                FamilyCountFragment familyCountFragment2 = (FamilyCountFragment) heirStepFragment;
                familyCountFragment2.nextButton.setBackgroundResource(2131230988);
                // The changed flag follows the same rule as loading: true only for this one
                // checked id, and false for every other id, including -1.
                familyCountFragment2.stepModel.changed = checkedId == 2131362255;
                familyCountFragment2.daughtersInput.clearFocus();
                familyCountFragment2.sonsInput.clearFocus();
                familyCountFragment2.countText.setText(String.valueOf(familyCountFragment2.getTotal()));
                return;
            default:
                // With a child count of zero the selection is ignored: the step stays as it is and
                // the button keeps its background.
                if (heirStepFragment.stepModel.getChildCount() > 0) {
                    heirStepFragment.updateStep(4);
                    heirStepFragment.nextButton.setBackgroundResource(2131230988);
                    return;
                }
                return;
        }
    }
}
