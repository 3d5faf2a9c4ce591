/*
 * Holds process-wide static state: three shared heir lists and the multi-heir flag, which defaults
 * to false.
 */
package welsaNor;

import android.app.Application;

import java.util.ArrayList;

public class HeirApplication extends Application {
    public static final ArrayList heirsList = new ArrayList<>();
    public static final ArrayList heirsBackup = new ArrayList<>();
    public static final ArrayList heirsCache = new ArrayList<>();
    public static boolean multiHeir = false;
}
