package dialogs;

import android.app.AlertDialog;

import app.heirs.ui.HeirSetupFragment;
import welsaNor.MainActivity;

/**
 * A posted or dialog action; kind chooses the owner and what runs. 16 confirms the "no heirs"
 * dialog of HeirSetupFragment, 18 closes MainActivity's message dialog.
 */
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DialogRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                HeirSetupFragment fragment = (HeirSetupFragment) this.owner;
                // The dialog comes from validate(5) when nothing was entered, so no parental box is
                // checked and isSkipAllowed holds: the form takes goForward's skip from step 5 to
                // 7, with the step-6 fields emptied. goForward(7) on step 7 does not move the
                // index again; it validates step 7, which does not ask about heirs.
                fragment.khalInput.setText("");
                fragment.brothersInput.setText("");
                fragment.sistersInput.setText("");
                fragment.nephewsInput.setText("");
                fragment.stepModel.setSelectedIndex(7);
                fragment.goForward(7);
                fragment.updateStep(fragment.stepModel.selectedIndex);
                break;
            case 18:
                AlertDialog dialog = ((MainActivity) this.owner).dialog;
                // Runs a second after the message dialog was shown; one closed earlier stays closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
