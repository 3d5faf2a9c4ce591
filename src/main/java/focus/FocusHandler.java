package focus;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.heir.ui.HeirStepFragment;

/**
 * Focus listener of the calculators' count fields; kind chooses what it does. Kind 2 (set by
 * HeirStepFragment.setFocusListeners) closes the soft keyboard when a count field loses focus, so
 * picking a radio button, which clears the fields' focus, also puts the keyboard away.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final HeirStepFragment fragment;

    public FocusHandler(int kind, HeirStepFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 2:
                if (!hasFocus) {
                    InputMethodManager manager = (InputMethodManager) this.fragment.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
        }
    }
}
