package app.heir.ui;

import android.content.IntentSender;

import welsaNor.MainActivity;

/**
 * Handles an update-info result. Kind 1 checks a ready update and a resumable flow. Any other kind
 * starts a new flow.
 */
public final class UpdateResultListener implements F1.o_2, l1.e_2 {

    public final int kind;

    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // l1.e_2
    public void l(Object result) {
        switch (this.kind) {
            case 1: {
                O1.a_2 info = (O1.a_2)result;
                MainActivity activity = this.activity;
                // The two checks are independent, so one result can trigger both.
                if (info.b == 11) {
                    activity.onUpdateReady();
                }
                if (info.a == 3) {
                    try {
                        O1.e_2.b(info, activity, O1.m_2.a(1));
                    } catch (IntentSender.SendIntentException sie) {
                        activity.showMessage(sie.getMessage());
                    }
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                O1.a_2 info = (O1.a_2)result;
                // Acts only when info.a is 2. Option 0 is tried first, and option 1 is used only
                // when option 0 returns null.
                if (info.a == 2) {
                    if (info.a(O1.m_2.a(0)) != null) {
                        O1.e_2 manager = activity.updateManager;
                        ActivityHolder listener = activity.updateListener;
                        // The activity's listener is registered under the manager's lock before
                        // the option 0 flow starts.
                        synchronized (manager) {
                            manager.b.a(listener);
                        }
                        try {
                            O1.e_2.b(info, activity, O1.m_2.a(0));
                        } catch (IntentSender.SendIntentException sie) {
                            // An option 0 failure shows a fixed message and calls onUpdateFailed.
                            // Option 1 failures only show the exception text.
                            activity.showMessage(activity.getString(2131951769));
                            activity.onUpdateFailed();
                        }
                    } else if (info.a(O1.m_2.a(1)) != null) {
                        try {
                            O1.e_2.b(info, activity, O1.m_2.a(1));
                        } catch (IntentSender.SendIntentException sie2) {
                            activity.showMessage(sie2.getMessage());
                        }
                    }
                }
                return;
            }
        }
    }
}
