// Stand-in name: the per-process holder of Play's update manager. The app fills it with
// AppUpdateManagerFactory.create(context) when it is empty; a test may put Play's FakeAppUpdateManager here first.
package O1;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class b_2 {
    public static AppUpdateManager a;
}
