/*
 * Click handler for update UI whose action depends on a kind fixed at construction. Kind 0
 * forwards the click to the activity's onActionClick, and every other kind completes the update
 * through the activity's update manager.
 */
package app.heir.ui;

import android.view.View;

import welsaNor.MainActivity;

public final class UpdateClickListener implements View.OnClickListener {

    /**
     * Only 0 is tested; all other values share the completion branch.
     */
    public final int kind;

    public final MainActivity activity;

    public UpdateClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.activity.onActionClick();
                return;
            }
            default: {
                // Completes the downloaded update.
                this.activity.dependencies.completeUpdate();
                return;
            }
        }
    }
}
