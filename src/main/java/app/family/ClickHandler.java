/*
 * Routes clicks on the family count screen to one of three behaviors of a FamilyCountFragment. The
 * behavior is chosen by the int action fixed at construction: 0 navigates back, 1 goes forward,
 * and any other value resets the layout and empties the four child inputs. One listener class can
 * therefore serve several buttons, and the action code decides what a click does, not the view
 * that was clicked.
 */
package app.family;

import android.view.View;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values other than 0 and 1 all take the reset path.
     */
    public final int action;
    public final FamilyCountFragment fragment;

    public ClickHandler(FamilyCountFragment familyCountFragment, int action) {
        this.action = action;
        this.fragment = familyCountFragment;
    }

    @Override
    public final void onClick(View view) {
        FamilyCountFragment familyCountFragment = this.fragment;
        switch (this.action) {
            case 0:
                // Goes through the fragment's static helper, which takes the fragment as an
                // argument.
                FamilyCountFragment.navigateBack(familyCountFragment);
                return;
            case 1:
                FamilyCountFragment.goForward(familyCountFragment);
                return;
            default:
                // Clear the child inputs and make them editable again.
                familyCountFragment.resetLayout();
                // Only firstSonInput is required here, and it throws NullPointerException if it is
                // missing. The other three inputs are skipped when null.
                Objects.requireNonNull(familyCountFragment.firstSonInput);
                familyCountFragment.firstSonInput.setText("");
                // Touch focus is turned back on so that each emptied field can be tapped and
                // edited again.
                familyCountFragment.firstSonInput.setFocusableInTouchMode(true);
                if (familyCountFragment.firstDaughterInput != null) {
                    familyCountFragment.firstDaughterInput.setText("");
                }
                if (familyCountFragment.firstDaughterInput != null) {
                    familyCountFragment.firstDaughterInput.setFocusableInTouchMode(true);
                }
                if (familyCountFragment.secondSonInput != null) {
                    familyCountFragment.secondSonInput.setText("");
                }
                if (familyCountFragment.secondSonInput != null) {
                    familyCountFragment.secondSonInput.setFocusableInTouchMode(true);
                }
                if (familyCountFragment.secondDaughterInput != null) {
                    familyCountFragment.secondDaughterInput.setText("");
                }
                if (familyCountFragment.secondDaughterInput != null) {
                    familyCountFragment.secondDaughterInput.setFocusableInTouchMode(true);
                    return;
                }
                return;
        }
    }
}
