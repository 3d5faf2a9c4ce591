package listeners;

import app.family.FamilyCountFragment;

/**
 * A dialog action; kind chooses what runs. Kind 15 confirms the "no heirs" dialog of
 * FamilyCountFragment.
 */
public final class ButtonClickListener implements Runnable {
    public final int kind;
    public final FamilyCountFragment fragment;

    public ButtonClickListener(int kind, FamilyCountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15:
                // The dialog comes from validate(4) when neither parent is chosen, so canSkipStep
                // holds: the form takes goForward's skip from step 4 to the amount at step 6.
                // goForward(6) on step 6 does not move the index again.
                this.fragment.stepModel.setSelectedIndex(6);
                this.fragment.goForward(6);
                this.fragment.updateStep(this.fragment.stepModel.selectedIndex);
                break;
        }
    }
}
