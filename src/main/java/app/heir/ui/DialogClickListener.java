/*
 * Dismisses a dialog in response to a button or list choice, with behaviour chosen by action.
 * Actions 0 and 1 both dismiss and then run payload as an optional Runnable. Any other action
 * treats payload as a MainActivity and sets the app locale from the index of the chosen item.
 */
package app.heir.ui;

import android.content.DialogInterface;

import welsaNor.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;

    public DialogClickListener(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                // A payload that is not a Runnable throws ClassCastException here; a null payload
                // is allowed and only dismisses the dialog.
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 1:
                dialogInterface.dismiss();
                Runnable runnable2 = (Runnable) this.payload;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            default:
                // Language picker: 0 = Arabic, 1 = Persian, 2 = English
                MainActivity mainActivity = (MainActivity) this.payload;
                // getClass() on a null payload throws NullPointerException, so this branch needs a
                // non-null MainActivity even though setAppLocale is static. A which outside 0 to 2
                // leaves the locale unchanged and only dismisses.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            mainActivity.getClass();
                        } else {
                            mainActivity.getClass();
                            MainActivity.setAppLocale("en");
                        }
                    } else {
                        mainActivity.getClass();
                        MainActivity.setAppLocale("fa");
                    }
                } else {
                    mainActivity.getClass();
                    MainActivity.setAppLocale("ar");
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
