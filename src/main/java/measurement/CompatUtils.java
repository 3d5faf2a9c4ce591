/*
 * Static helpers for measurement calls. initMeasurement builds a DeletionRequest.Builder and
 * discards it, overrideTransition sets an activity's open-transition animations, and the other two
 * methods have empty bodies.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

import android.app.Activity;

public abstract class CompatUtils {
    public static void initMeasurement() {
        new DeletionRequest.Builder();
    }

    public static void releaseMeasurement() {
    }

    public static void overrideTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772019, 2130771981);
    }

    public static void prepareDeletion() {
    }
}
