/*
 * Validates one count input of a FamilyCountFragment after each edit. All the work happens in
 * afterTextChanged, and the other two TextWatcher hooks are empty. Action 0 marks a text of "0" or
 * "." with an error and redisplays the total. Any other action marks the same text with a
 * different message, then asks hasInvalidCounts. If the counts are invalid, it sets a warning text
 * and colors on the header, updates the visibility of the four child fields and shows the reset
 * view. Otherwise it calls resetLayout.
 */
package app.family;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ValidationWatcher implements TextWatcher {
    public final int action;
    public final FamilyCountFragment fragment;
    /**
     * The field being watched. Its current text is read from the field itself, not from the
     * Editable argument.
     */
    public final TextInputEditText input;

    public ValidationWatcher(FamilyCountFragment familyCountFragment, TextInputEditText textInputEditText, int action) {
        this.action = action;
        this.fragment = familyCountFragment;
        this.input = textInputEditText;
    }

    // No-op text change hooks.
    private final void ignoreBeforeChange(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreTextChange(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreBeforeEdit(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreTextEdit(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputEditText textInputEditText = this.input;
        FamilyCountFragment familyCountFragment = this.fragment;
        switch (this.action) {
            case 0:
                Editable text = textInputEditText.getText();
                // getText can return null, and this turns that case into an immediate
                // NullPointerException.
                Objects.requireNonNull(text);
                // String.matches must match the whole text, so this pattern matches only a
                // one-character "0" or ".". For example, "0" gets the error, while "05", "0.5" or
                // an empty field get setError(null).
                if (text.toString().matches("^[0.]")) {
                    textInputEditText.setError(familyCountFragment.getString(2131951757));
                } else {
                    // Passing null removes any error shown by an earlier edit.
                    textInputEditText.setError(null);
                }
                familyCountFragment.countText.setText(String.valueOf(familyCountFragment.getTotal()));
                return;
            default:
                Editable text2 = textInputEditText.getText();
                Objects.requireNonNull(text2);
                if (text2.toString().matches("^[0.]")) {
                    textInputEditText.setError(familyCountFragment.getString(2131952057));
                } else {
                    textInputEditText.setError(null);
                }
                // The per-field error above is set first, so it is updated even when the header
                // warning is shown.
                if (familyCountFragment.hasInvalidCounts()) {
                    // headerView is null-checked before each use, so a fragment without a header
                    // still reaches the visibility updates and the reset view.
                    if (familyCountFragment.headerView != null) {
                        familyCountFragment.headerView.setText(2131951786);
                    }
                    if (familyCountFragment.headerView != null) {
                        familyCountFragment.headerView.setBackgroundColor(familyCountFragment.getResources().getColor(2131100423, null));
                    }
                    if (familyCountFragment.headerView != null) {
                        familyCountFragment.headerView.setTextColor(familyCountFragment.getResources().getColor(2131100442, null));
                    }
                    // Each input is passed together with the layout written beside it. The four
                    // calls run whatever the header state is.
                    familyCountFragment.updateFieldVisibility(familyCountFragment.firstSonInput, familyCountFragment.sonsLayout);
                    familyCountFragment.updateFieldVisibility(familyCountFragment.secondSonInput, familyCountFragment.daughtersLayout);
                    familyCountFragment.updateFieldVisibility(familyCountFragment.secondDaughterInput, familyCountFragment.firstSonLayout);
                    familyCountFragment.updateFieldVisibility(familyCountFragment.firstDaughterInput, familyCountFragment.firstDaughterLayout);
                    familyCountFragment.resetView.setVisibility(View.VISIBLE);
                    return;
                }
                // Valid counts take resetLayout, the same call ClickHandler's reset path makes
                // before it empties the inputs.
                familyCountFragment.resetLayout();
                return;
        }
    }

    /**
     * Required by TextWatcher. Nothing is checked until the edit has been applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
