package app.heir.ui;

import android.content.IntentSender;
import android.view.MenuItem;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.elnoro.InheritanceFragment;
import app.family.FamilyCountFragment;
import app.heirs.ui.HeirSetupFragment;
import welsaNor.MainActivity;

/**
 * Handles an update-info result. Kind 1 checks a ready update and a resumable flow. Any other kind
 * starts a new flow. Kind 0 is the bottom bar's item listener.
 */
public final class UpdateResultListener implements NavigationBarView.OnItemSelectedListener, OnSuccessListener<AppUpdateInfo> {

    public final int kind;

    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Bottom bar items open the three calculators.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.bottom_heir_setup) {
            this.activity.replaceFragment(new HeirSetupFragment());
        } else if (id == R.id.bottom_inheritance) {
            this.activity.replaceFragment(new InheritanceFragment());
        } else {
            this.activity.replaceFragment(new FamilyCountFragment());
        }
        return true;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        switch (this.kind) {
            case 1: {
                // The two checks are independent, so one result can trigger both.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    this.activity.showSnackbar();
                }
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        this.activity.dependencies.startUpdateFlowForResult(info, this.activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 1387);
                    } catch (IntentSender.SendIntentException sie) {
                        this.activity.showMessageDialog(sie.getMessage());
                    }
                }
                return;
            }
            default: {
                // Acts only when an update is available. A flexible update is tried first, and an
                // immediate one only when a flexible one is not allowed.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                        AppUpdateManager manager = this.activity.dependencies;
                        ActivityHolder listener = this.activity.dataObserver;
                        // The activity's listener is registered under the manager's lock before
                        // the flexible flow starts.
                        synchronized (manager) {
                            manager.registerListener(listener);
                        }
                        try {
                            this.activity.dependencies.startUpdateFlowForResult(info, this.activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1387);
                        } catch (IntentSender.SendIntentException sie) {
                            // A flexible flow's failure shows a fixed message and detaches the
                            // observer. Immediate flow failures only show the exception text.
                            this.activity.showMessageDialog(this.activity.getString(2131951769));
                            this.activity.detachObserver();
                        }
                    } else if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        try {
                            this.activity.dependencies.startUpdateFlowForResult(info, this.activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 1387);
                        } catch (IntentSender.SendIntentException sie) {
                            this.activity.showMessageDialog(sie.getMessage());
                        }
                    }
                }
                return;
            }
        }
    }
}
