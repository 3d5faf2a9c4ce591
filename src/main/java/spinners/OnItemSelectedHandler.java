package spinners;

import android.view.View;
import android.widget.AdapterView;

import app.heir.ui.HeirStepFragment;

/**
 * Item listener of the calculators' spinners; kind chooses what it does. Kind 1 hands the chosen
 * position of the step-2 spinner to setStep, where position 0 is the prompt.
 */
public final class OnItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final HeirStepFragment fragment;

    public OnItemSelectedHandler(int kind, HeirStepFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 1:
                this.fragment.setStep(position);
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // A spinner with entries always has a selection, so there is nothing to undo here.
    }
}
