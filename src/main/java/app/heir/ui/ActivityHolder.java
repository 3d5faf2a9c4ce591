package app.heir.ui;

import welsaNor.MainActivity;

/**
 * Wraps the activity so it can be registered as a listener on the update manager.
 */
public final class ActivityHolder {

    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
