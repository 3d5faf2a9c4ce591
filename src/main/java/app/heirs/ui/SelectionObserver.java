package app.heirs.ui;

import androidx.lifecycle.Observer;

/**
 * Observer that the app registers on a view model's live data; kind chooses the owner call. Kind
 * 16 observes HeirSetupFragment's stepModel.selection, the id of the checked step-4 choice radio.
 */
public final class SelectionObserver implements Observer {
    public final int kind;
    public final Object owner;

    public SelectionObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 16:
                HeirSetupFragment fragment = (HeirSetupFragment) this.owner;
                int checkedId = (Integer) value;
                // The stored choice is checked again when the view is made anew (the model
                // outlives it), and its rows are shown. -1 means the group was cleared, and an
                // already checked radio is left alone so the group's listener does not run twice.
                if (checkedId != -1 && fragment.choiceGroup.getCheckedRadioButtonId() != checkedId) {
                    fragment.choiceGroup.check(checkedId);
                }
                fragment.updateRadioVisibility();
                break;
        }
    }
}
