/*
 * Relays Play install-state callbacks to one main activity. UpdateResultListener registers the
 * activity's instance of this listener just before a flexible update flow starts, and only the
 * DOWNLOADED status has any effect.
 */
package app.heir.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import welsaNor.MainActivity;

public final class ActivityHolder implements InstallStateUpdatedListener {

    /**
     * Fixed at construction, so every callback reaches this same activity.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A downloaded update is offered with the snackbar.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.showSnackbar();
        }
    }
}
