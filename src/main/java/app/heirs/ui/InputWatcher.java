/*
 * Validates a numeric text field on every edit and keeps a fragment's summary in step with it. The
 * mode passed at construction picks the fragment type. Mode 0 expects a HeirSetupFragment and
 * refreshes its count after the text changes. Any other mode expects an InheritanceFragment: its
 * count is refreshed while the text changes, and its submit state after the change. Both modes set
 * or clear the same error string on the field from one pattern test.
 */
package app.heirs.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.elnoro.InheritanceFragment;
import app.heir.ui.HeirStepFragment;

public final class InputWatcher implements TextWatcher {
    /**
     * 0 selects the heir setup screen and any other value the inheritance screen. The fragment is
     * cast to the matching class, so a mismatch throws ClassCastException.
     */
    public final int mode;
    public final HeirStepFragment fragment;
    public final TextInputEditText input;

    public InputWatcher(HeirStepFragment stepFragment, TextInputEditText editText, int mode) {
        this.mode = mode;
        this.fragment = stepFragment;
        this.input = editText;
    }

    private final void skipBeforeChange(int start, int before, int count, CharSequence text) {
    }

    private final void skipOnChange(int start, int before, int count, CharSequence text) {
    }

    private final void skipAfterChange(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                TextInputEditText input = this.input;
                Editable text = input.getText();
                // Throws NullPointerException if the field has no text object.
                Objects.requireNonNull(text);
                HeirSetupFragment fragment;
                // matches() must cover the whole text, so the error is set only when the text is
                // exactly 0 or a single dot. For example, 05 and 0.5 both clear it.
                boolean matches = text.toString().matches("^[0.]");
                fragment = (HeirSetupFragment) this.fragment;
                if (matches) {
                    input.setError(fragment.getString(2131951757));
                } else {
                    input.setError(null);
                }

                TextView countText = fragment.countText;
                int total = fragment.getTotal();
                countText.setText(String.valueOf(total));
                return;
            default:
                input = this.input;
                text = input.getText();
                Objects.requireNonNull(text);
                InheritanceFragment inheritance;
                matches = text.toString().matches("^[0.]");
                inheritance = (InheritanceFragment) this.fragment;
                if (matches) {
                    input.setError(inheritance.getString(2131951757));
                } else {
                    input.setError(null);
                }

                inheritance.updateSubmitState();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // In this mode the count is refreshed during the change, before afterTextChanged
                // updates the error.
                InheritanceFragment inheritanceFragment = (InheritanceFragment) this.fragment;
                TextView countText = inheritanceFragment.countText;
                int total = inheritanceFragment.getTotal();
                countText.setText(String.valueOf(total));
                return;
        }
    }
}
