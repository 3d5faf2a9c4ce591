// Stand-in: the per-process holder of Play's update manager. The app fills it with
// AppUpdateManagerFactory.create(context) when it is empty; a test may put Play's FakeAppUpdateManager here first.
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateManagerHolder {
    public static AppUpdateManager manager;
}
