package welsaNor;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import appupdate.AppUpdateManagerHolder;

import org.example.merath.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: starting the app as a person does and reading its views. */
public final class Screens {
    private Screens() {
    }

    /** Starts MainActivity with whatever update manager AppUpdateManagerHolder.manager holds. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts MainActivity with a fake update manager, past the first-run language dialog. */
    public static MainActivity start() {
        AppUpdateManagerHolder.manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        MainActivity activity = launch();
        // The first run asks for the language.
        Dialog languages = ShadowDialog.getLatestDialog();
        if (languages != null) {
            languages.dismiss();
        }
        return activity;
    }

    /** The screen in the main frame. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the result row under root whose label is the given text: label, share, amount. */
    public static List<String> row(View root, String label) {
        View labelView = findText(root, label);
        assertNotNull("no row " + label, labelView);
        ViewGroup parent = (ViewGroup) labelView.getParent();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) parent.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /** The message text of an alert. */
    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
