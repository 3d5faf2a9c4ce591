package app.family;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

/**
 * One listener shared by several buttons. Action 0 goes back, 1 goes forward, and any other value
 * resets the child inputs.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final FamilyCountFragment fragment;

    public ClickHandler(FamilyCountFragment familyCountFragment, int i) {
        this.action = i;
        this.fragment = familyCountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FamilyCountFragment familyCountFragment = this.fragment;
        switch (i) {
            case 0:
                FamilyCountFragment.navigateBack(familyCountFragment);
                return;
            case 1:
                FamilyCountFragment.goForward(familyCountFragment);
                return;
            default:
                // Clear the child inputs and make them editable again.
                familyCountFragment.resetLayout();
                TextView textView = familyCountFragment.firstSonInput;
                // firstSonInput must be present: a null here throws NullPointerException. The
                // other three inputs are skipped when null.
                Objects.requireNonNull(textView);
                textView.setText("");
                View textInputEditText = familyCountFragment.firstSonInput;
                Objects.requireNonNull(textInputEditText);
                // Each field is made focusable in touch mode again after it is emptied, so it can
                // be edited once more.
                textInputEditText.setFocusableInTouchMode(true);
                TextView textView2 = familyCountFragment.firstDaughterInput;
                if (textView2 != null) {
                    textView2.setText("");
                }
                View textInputEditText2 = familyCountFragment.firstDaughterInput;
                if (textInputEditText2 != null) {
                    textInputEditText2.setFocusableInTouchMode(true);
                }
                TextView textView3 = familyCountFragment.secondSonInput;
                if (textView3 != null) {
                    textView3.setText("");
                }
                View textInputEditText3 = familyCountFragment.secondSonInput;
                if (textInputEditText3 != null) {
                    textInputEditText3.setFocusableInTouchMode(true);
                }
                TextView textView4 = familyCountFragment.secondDaughterInput;
                if (textView4 != null) {
                    textView4.setText("");
                }
                View textInputEditText4 = familyCountFragment.secondDaughterInput;
                if (textInputEditText4 != null) {
                    textInputEditText4.setFocusableInTouchMode(true);
                    return;
                }
                return;
        }
    }
}
