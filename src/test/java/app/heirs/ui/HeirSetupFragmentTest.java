/*
 * Walks the heir-setup calculator's numbered steps through its real views. After each move it
 * checks stepModel.selectedIndex and which panel is attached to stepContainer. It also covers the
 * side buttons that change wifeCount, when step 6 is skipped, and the checks on the amount, an
 * empty family and a case with no layout. heirsBackup, the static list a successful save adds to,
 * is cleared both before and after each test, so the size and emptiness checks see only that
 * test's saves.
 */
package app.heirs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The heir-setup calculator, run from the app's start through its real views. */
@RunWith(RobolectricTestRunner.class)
public class HeirSetupFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        HeirApplication.heirsBackup.clear();
        activity = start();
    }

    @After
    public void tearDown() {
        AppUpdateManagerHolder.manager = null;
        HeirApplication.heirsBackup.clear();
    }

    private HeirSetupFragment open() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_heir_setup);
        ShadowLooper.idleMainLooper();
        return (HeirSetupFragment) shown(activity);
    }

    /** Step 1 "no", step 3 the second answer (no spouse): the form is on step 4 with level 0. */
    private static void toStepFourWithoutSpouse(HeirSetupFragment form) {
        click(form.statusNo);
        click(form.modeB);
        // The assertion sits inside the helper, so a changed route to step 4 fails here rather
        // than later in a test.
        assertEquals(4, (int) form.stepModel.selectedIndex);
    }

    private static void forward(HeirSetupFragment form) {
        // helpImage is the control that moves the form one step forward.
        click(form.helpImage);
    }

    private static boolean showing(HeirSetupFragment form, View panel) {
        // Panels are swapped in and out of stepContainer, so a panel is showing exactly when that
        // container is its parent.
        return panel.getParent() == form.stepContainer;
    }

    /** The texts of the result row whose label is the given text: label, share, amount. */
    private List<String> row(String label) {
        return Screens.row(activity.getWindow().getDecorView(), label);
    }

    @Test
    public void steps_withAWifeSiblingsAndAGrandfather_showTheirSharesOnTheResultsScreen() {
        HeirSetupFragment form = open();

        // Step 1 "yes" leads to the spinner of step 2; one wife (position 2) goes on to step 4.
        click(form.statusYes);
        form.heirSpinner.setSelection(2);
        // Runs the spinner's selection callback, which is what moves the form on to step 4.
        ShadowLooper.idleMainLooper();
        assertEquals(4, (int) form.stepModel.selectedIndex);
        assertTrue(showing(form, form.maleBinding.root));

        click(form.noHeirsRadio);
        // On this step the sons and daughters fields hold brothers and sisters: "2" and "1" become
        // the two brother rows and the sister row below.
        form.sonsInput.setText("2");
        form.daughtersInput.setText("1");
        forward(form);
        click(form.grandfatherBox);
        // A paternal grandfather allows the skip over step 6.
        forward(form);
        assertEquals(7, (int) form.stepModel.selectedIndex);
        assertTrue(showing(form, form.confirmBinding.root));
        form.amountInput.setText("1200");
        click(form.saveButton);

        assertTrue(shown(activity) instanceof RelationsFragment);
        assertEquals(1, HeirApplication.heirsBackup.size());
        // 28 parts: each brother 6, the grandfather 6 as a brother, the sister 3, the wife a
        // quarter (7); each amount is 1200 / 28 times the share beside it.
        String brother = activity.getString(R.string.heirs_brother);
        assertEquals(List.of(brother + "1", "6", "257.14"), row(brother + "1"));
        assertEquals(List.of(brother + "2", "6", "257.14"), row(brother + "2"));
        String grandfather = activity.getString(R.string.heirs_paternal_grandfather);
        // The grandfather's share text and the wife's label end in a space, so the expected
        // strings include it.
        assertEquals(List.of(grandfather, "6 ", "257.14"), row(grandfather));
        String sister = activity.getString(R.string.heirs_sister);
        assertEquals(List.of(sister, "3", "128.57"), row(sister));
        String wife = activity.getString(R.string.heirs_wife) + " ";
        // 1200 / 28 * 7 is exactly 300, which shows as "300.0"; the others round to two decimals.
        assertEquals(List.of(wife, "7", "300.0"), row(wife));
    }

    @Test
    public void changeWives_stepsTheSiblingSideAndItsButtons() {
        HeirSetupFragment form = open();
        toStepFourWithoutSpouse(form);
        click(form.noHeirsRadio);
        assertEquals(0, form.wifeCount);
        // At wifeCount 0 the previous button is not clickable. At 2 the next button is not
        // clickable, so the side count stays between 0 and 2.
        assertFalse(form.previousButton.isClickable());

        click(form.nextSideButton);
        assertEquals(1, form.wifeCount);
        // Each side value changes the hints of the sons and daughters fields to that side's
        // sibling kind.
        assertEquals(activity.getString(R.string.heirs_paternal_brother), form.sonsLayout.getHint().toString());
        click(form.nextSideButton);
        assertEquals(2, form.wifeCount);
        assertEquals(activity.getString(R.string.heirs_maternal_sister), form.daughtersLayout.getHint().toString());
        assertFalse(form.nextSideButton.isClickable());
        assertTrue(form.previousButton.isClickable());
        click(form.previousButton);
        click(form.previousButton);
        assertEquals(0, form.wifeCount);
        assertEquals(activity.getString(R.string.heirs_brother), form.sonsLayout.getHint().toString());
        assertFalse(form.previousButton.isClickable());

        // The paternal-and-maternal radio shows both rows, hides the stepping buttons and sets 1.
        click(form.wivesRadio);
        assertEquals(1, form.wifeCount);
        assertEquals(View.VISIBLE, form.wivesLayout.getVisibility());
        assertEquals(View.GONE, form.nextSideButton.getVisibility());
    }

    @Test
    public void isSkipAllowed_step6OnlyForAMaternalGrandparentWithoutOtherSharers() {
        HeirSetupFragment form = open();
        toStepFourWithoutSpouse(form);
        click(form.noHeirsRadio);
        form.sonsInput.setText("1");
        forward(form);
        click(form.parentalGrandfatherBox);
        // Without a paternal grandparent the form does not skip: it passes through step 6, and
        // undo goes back one step at a time.
        assertFalse(form.isSkipAllowed());
        forward(form);
        assertEquals(6, (int) form.stepModel.selectedIndex);
        assertTrue(showing(form, form.femaleBinding.root));
        forward(form);
        assertEquals(7, (int) form.stepModel.selectedIndex);
        click(form.undoImage);
        assertEquals(6, (int) form.stepModel.selectedIndex);
        click(form.undoImage);
        assertEquals(5, (int) form.stepModel.selectedIndex);

        // With a paternal grandparent the form skips step 6 both ways and empties its fields.
        click(form.grandfatherBox);
        assertTrue(form.isSkipAllowed());
        form.khalInput.setText("3");
        forward(form);
        assertEquals(7, (int) form.stepModel.selectedIndex);
        // A skip past step 6 also clears its fields, so the 3 typed earlier plays no part in the
        // result.
        assertEquals("", form.khalInput.getText().toString());
        click(form.undoImage);
        assertEquals(5, (int) form.stepModel.selectedIndex);
    }

    @Test
    public void checks_zeroAmountNoHeirsAndACaseWithNoLayout() {
        HeirSetupFragment form = open();
        form.amountInput.setText("0");
        // The error appears as soon as "0" is typed. The field is set back to empty before the
        // form is walked.
        assertEquals(activity.getString(R.string.zero_not_allowed), form.amountInput.getError().toString());
        form.amountInput.setText("");

        // No heirs on step 5: the confirm dialog; its reject keeps step 5, its confirm goes on
        // to step 7 past step 6.
        toStepFourWithoutSpouse(form);
        // With no heirs entered, two moves forward from step 4 reach the step-5 check that asks
        // about an empty family.
        forward(form);
        forward(form);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_heirs_message), message(ask));
        // button2 is the dialog's negative button and button1 its positive one.
        click(ask.findViewById(android.R.id.button2));
        assertFalse(ask.isShowing());
        assertEquals(5, (int) form.stepModel.selectedIndex);
        forward(form);
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(android.R.id.button1));
        assertEquals(7, (int) form.stepModel.selectedIndex);
        assertTrue(showing(form, form.confirmBinding.root));

        // A maternal grandfather with a maternal brother's son and no siblings has no layout:
        // the message shows and nothing is added.
        click(form.undoImage);
        click(form.parentalGrandfatherBox);
        forward(form);
        form.khalInput.setText("1");
        forward(form);
        form.amountInput.setText("100");
        click(form.saveButton);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_case), message(alert));
        assertTrue(HeirApplication.heirsBackup.isEmpty());
        // The failed save adds nothing to heirsBackup and leaves calcCount at 0.
        assertEquals(0, form.calcCount);
    }
}
