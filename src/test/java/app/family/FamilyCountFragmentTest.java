package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static welsaNor.Screens.click;
import static welsaNor.Screens.message;
import static welsaNor.Screens.shown;
import static welsaNor.Screens.start;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import appupdate.AppUpdateManagerHolder;

import org.example.merath.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.heir.ui.RelationsFragment;
import welsaNor.HeirApplication;
import welsaNor.MainActivity;
import welsaNor.Screens;

/** The family calculator, run from the app's start through its real views. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCountFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = start();
    }

    @After
    public void tearDown() {
        AppUpdateManagerHolder.manager = null;
        HeirApplication.heirsList.clear();
        HeirApplication.heirsBackup.clear();
        HeirApplication.heirsCache.clear();
    }

    private FamilyCountFragment open() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_family);
        ShadowLooper.idleMainLooper();
        return (FamilyCountFragment) shown(activity);
    }

    private static int step(FamilyCountFragment form) {
        return form.stepModel.selectedIndex;
    }

    private static boolean showing(FamilyCountFragment form, View panel) {
        return panel.getParent() == form.stepContainer;
    }

    /** A man (step 1 "yes") with the given spinner position: position p is p - 1 wives. */
    private static void man(FamilyCountFragment form, int position) {
        click(form.statusYes);
        assertEquals(2, step(form));
        // Without animation the selection is reported by the spinner's own layout, as on a device.
        form.heirSpinner.setSelection(position, false);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the result row whose label is the given text: label, share, amount. */
    private List<String> row(String label) {
        return Screens.row(shown(activity).requireView(), label);
    }

    @Test
    public void steps_withAWifeParentsASonAndADaughter_showTheirSharesOnTheResultsScreen() {
        assertTrue(shown(activity) instanceof FamilyCountFragment);
        FamilyCountFragment form = open();
        assertEquals(activity.getString(R.string.family_header), form.headerText.getText().toString());

        man(form, 2);
        assertEquals(4, step(form));
        assertTrue(showing(form, form.familyBinding.root));
        click(form.sonsRadio);
        click(form.daughtersRadio);
        form.sonsInput.setText("1");
        form.daughtersInput.setText("1");
        // With a son, step 5 (the siblings) is skipped.
        click(form.helpImage);
        assertEquals(6, step(form));
        assertTrue(showing(form, form.confirmBinding.root));
        form.amountInput.setText("2400");
        click(form.saveButton);

        assertTrue(shown(activity) instanceof RelationsFragment);
        assertEquals(1, HeirApplication.heirsList.size());
        // Base 72: the wife 1/8 (9), each parent 1/6 (12), the son twice the daughter (26, 13);
        // each amount is 2400 / 72 times the share beside it.
        assertEquals(List.of(activity.getString(R.string.son), "26", "866.67"), row(activity.getString(R.string.son)));
        assertEquals(List.of(activity.getString(R.string.daughter), "13", "433.33"),
                row(activity.getString(R.string.daughter)));
        assertEquals(List.of(activity.getString(R.string.father), "12", "400.0"), row(activity.getString(R.string.father)));
        assertEquals(List.of(activity.getString(R.string.mother), "12", "400.0"), row(activity.getString(R.string.mother)));
        assertEquals(List.of(activity.getString(R.string.wife), "9", "300.0"), row(activity.getString(R.string.wife)));
    }

    @Test
    public void navigation_skipsTheStepsTheDeceasedAndTheFamilyRuleOut() {
        FamilyCountFragment form = open();
        // A woman skips the wives (step 2) both ways.
        click(form.statusNo);
        assertEquals(3, step(form));
        click(form.modeA);
        assertEquals(4, step(form));
        click(form.undoImage);
        assertEquals(3, step(form));
        click(form.undoImage);
        assertEquals(1, step(form));
        assertTrue(showing(form, form.modeBinding.root));

        // A man skips the husband (step 3) both ways.
        man(form, 1);
        assertEquals(4, step(form));
        click(form.undoImage);
        assertEquals(2, step(form));
        click(form.helpImage);
        assertEquals(4, step(form));

        // Both parents, one daughter and no son: the siblings of step 5 matter, both ways.
        click(form.sonsRadio);
        click(form.daughtersRadio);
        form.daughtersInput.setText("1");
        assertFalse(form.canSkipStep());
        click(form.helpImage);
        assertEquals(5, step(form));
        assertTrue(showing(form, form.summaryBinding.root));
        click(form.helpImage);
        assertEquals(6, step(form));
        click(form.undoImage);
        assertEquals(5, step(form));
        click(form.undoImage);
        assertEquals(4, step(form));
        // A son makes step 5 skippable: from 6 back to 4.
        form.sonsInput.setText("1");
        click(form.helpImage);
        assertEquals(6, step(form));
        click(form.undoImage);
        assertEquals(4, step(form));
    }

    @Test
    public void checks_missingChoicesNoHeirsACaseWithNoBranchAndZeroInputs() {
        FamilyCountFragment form = open();
        // No deceased chosen: an alert, the form stays on step 1.
        click(form.helpImage);
        assertEquals(activity.getString(R.string.choose_deceased), message(ShadowDialog.getLatestDialog()));
        assertEquals(1, step(form));

        // A woman with only a husband: no heirs on step 4 asks first; reject stays, confirm goes
        // on to the amount.
        click(form.statusNo);
        click(form.modeA);
        click(form.helpImage);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_heirs_message), message(ask));
        click(ask.findViewById(android.R.id.button2));
        assertFalse(ask.isShowing());
        assertEquals(4, step(form));
        click(form.helpImage);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(6, step(form));
        form.amountInput.setText("0");
        assertEquals(activity.getString(R.string.zero_not_allowed), form.amountInput.getError().toString());
        // SizeSpec has no branch for a husband alone: its message, nothing added.
        form.amountInput.setText("100");
        assertNull(form.amountInput.getError());
        click(form.saveButton);
        assertTrue(message(ShadowDialog.getLatestDialog()).endsWith(activity.getString(R.string.no_case)));
        assertTrue(HeirApplication.heirsList.isEmpty());
        assertTrue(shown(activity) instanceof FamilyCountFragment);

        // Back to step 1, a man: the spinner still on its prompt at step 2.
        click(form.helpLabel);
        click(form.statusYes);
        click(form.helpImage);
        assertEquals(activity.getString(R.string.choose_wives), message(ShadowDialog.getLatestDialog()));
        assertEquals(2, step(form));

        // Both parents and a daughter lead to the siblings of step 5.
        man(form, 1);
        click(form.sonsRadio);
        click(form.daughtersRadio);
        form.daughtersInput.setText("1");
        click(form.helpImage);
        assertEquals(5, step(form));
        form.firstSonInput.setText("0");
        assertEquals(activity.getString(R.string.sibling_zero), form.firstSonInput.getError().toString());
        // Two brothers reduce the mother: the header warns, the empty fields hide, the reset
        // text shows and empties the fields again.
        form.firstSonInput.setText("1");
        form.firstDaughterInput.setText("1");
        assertEquals(activity.getString(R.string.siblings_reduce_mother), form.headerView.getText().toString());
        assertEquals(View.GONE, form.daughtersLayout.getVisibility());
        click(form.resetView);
        assertEquals("", form.firstSonInput.getText().toString());
        assertEquals(activity.getString(R.string.siblings_title), form.headerView.getText().toString());
        assertEquals(View.VISIBLE, form.daughtersLayout.getVisibility());
        assertEquals(View.GONE, form.resetView.getVisibility());
    }
}
