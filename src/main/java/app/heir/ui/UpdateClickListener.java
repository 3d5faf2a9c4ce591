package app.heir.ui;

import android.view.View;

import welsaNor.MainActivity;

/**
 * Kind 0 forwards to onActionClick. Every other kind runs the update completion below.
 */
public final class UpdateClickListener implements View.OnClickListener {

    public final int kind;

    public final MainActivity activity;

    public UpdateClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.onActionClick();
                return;
            }
            default: {
                // Completes the downloaded update.
                O1.e_2 manager = activity.updateManager;
                String packageName = manager.c.getPackageName();
                O1.k_2 service = manager.a;
                P1.q_2 connection = service.a;
                // With no connection, k_2.c() is called and nothing is posted.
                if (connection == null) {
                    O1.k_2.c();
                } else {
                    Object[] args = {packageName};
                    O1.k_2.e.i("completeUpdate(%s)", args);
                    l1.h source = new l1.h();
                    // The completion request is wrapped in a second task, and only that outer task
                    // is posted through the connection.
                    O1.g_2 request = new O1.g_2(service, source, source, packageName, 1);
                    O1.g_2 task = new O1.g_2(connection, source, source, request, 2);
                    connection.a().post(task);
                }
                return;
            }
        }
    }
}
