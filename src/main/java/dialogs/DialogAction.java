package dialogs;

/**
 * Dialog button action; kind chooses what it does. Kind 1 is the reject button of the "no heirs"
 * dialog of FamilyCountFragment and HeirSetupFragment.
 */
public final class DialogAction implements Runnable {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The dialog closes itself after any button, and the form stays on the step that
                // asked, so the heirs can still be entered there.
                break;
        }
    }
}
