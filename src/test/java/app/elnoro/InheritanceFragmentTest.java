/*
 * Drives the inheritance calculator through the real main activity under Robolectric, moving
 * between steps with the forward and undo images and reading the results back from the screen.
 * Setup empties the shared HeirApplication lists, opens the calculator from the bottom navigation
 * and brings it to step 4 before each test. The helpers type text and idle the main looper, read
 * and close the alert on top, and collect result rows by walking the decor view. The tests cover a
 * saved khal-side result, the input checks, and how the counters change hints and visibility.
 */
package app.elnoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static welsaNor.Screens.click;
import static welsaNor.Screens.start;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.example.merath.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.heir.ui.RelationsFragment;
import welsaNor.HeirApplication;
import welsaNor.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InheritanceFragmentTest {
    private MainActivity activity;
    /**
     * The calculator under test, read from the frame after navigation; its views are public fields
     * that the tests click and type into directly.
     */
    private InheritanceFragment fragment;

    @Before
    public void openTheCalculator() {
        // These lists are static and shared by all tests, so they are emptied first; otherwise
        // rows saved earlier would break the heirsCache get(0) and isEmpty checks.
        HeirApplication.heirsList.clear();
        HeirApplication.heirsBackup.clear();
        HeirApplication.heirsCache.clear();
        HeirApplication.multiHeir = false;
        activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_inheritance);
        // Lets the fragment change posted by the navigation selection run, so the frame holds the
        // calculator before it is looked up.
        ShadowLooper.idleMainLooper();
        fragment = (InheritanceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        // Step 1 "no" leads to step 3, whose second mode button leads to step 4 at level 0.
        click(fragment.statusNo);
        click(fragment.modeB);
        // Every test starts from step 4, so a failure here points at setup and not at the test.
        assertEquals(4, (int) fragment.stepModel.selectedIndex);
    }

    private static void type(TextView field, String text) {
        field.setText(text);
        // Idles after setText so that any work posted in reaction to the text has run before the
        // test asserts on it.
        ShadowLooper.idleMainLooper();
    }

    /** The help image is the forward arrow. */
    private void forward() {
        click(fragment.helpImage);
    }

    /** The message of the alert on top, then closes it; null when no dialog is showing. */
    private String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is still returned after it has been dismissed, so isShowing decides
        // whether an alert is really up.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing it makes the next alert() call return null instead of the same message again.
        dialog.dismiss();
        return message;
    }

    /** Label, share and amount of every result row on screen, top to bottom. */
    private static List<String[]> rows(View view, List<String[]> out) {
        // Only a table row that holds the amount view counts as a result row; any other view group
        // is searched child by child, depth first.
        if (view instanceof TableRow && view.findViewById(2131362421) != null) {
            // 2131362423 shows a row's label, 2131362422 its share and 2131362421 its amount.
            out.add(new String[]{((TextView) view.findViewById(2131362423)).getText().toString().trim(),
                    ((TextView) view.findViewById(2131362422)).getText().toString(),
                    ((TextView) view.findViewById(2131362421)).getText().toString()});
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void save_khalSideAndTheirMothers_showsRowsWhoseAmountsFollowTheirShares() {
        // With nothing entered on step 4, forward passes to step 5 without an alert.
        forward();
        assertEquals(5, (int) fragment.stepModel.selectedIndex);
        click(fragment.bothRadio);
        type(fragment.khalInput, "1");
        type(fragment.khalehInput, "1");
        type(fragment.khalMotherInput, "1");
        type(fragment.khalehMotherInput, "1");
        forward();
        type(fragment.amountInput, "1200");
        // The count shows 4, one for each of the four one-person entries above.
        assertEquals("4", fragment.countText.getText().toString());
        click(fragment.saveButton);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof RelationsFragment);
        List<String[]> rows = rows(activity.getWindow().getDecorView(), new ArrayList<>());
        // Each section's shares are cut from the base above it: 9 (the group's total), 4 and 72;
        // each amount is 1200 times the share beside it over that base.
        String[][] expected = {
                {"Khal", "4", "533.33"}, {"Khaleh", "2", "266.67"},
                {"Khal's mother", "2", "266.67"}, {"Khaleh's mother", "1", "133.33"},
                {"Khal side division", "", ""}, {"Base and amount", "4", "1200.0"},
                {"Khal", "1", "300.0"}, {"Khaleh", "1", "300.0"},
                {"Khal's mother", "1", "300.0"}, {"Khaleh's mother", "1", "300.0"},
                {"Second division", "", ""}, {"Base and amount", "72", "1200.0"},
                {"Khal", "25", "416.67"}, {"Khaleh", "17", "283.33"},
                {"Khal's mother", "17", "283.33"}, {"Khaleh's mother", "13", "216.67"},
                {"Final division", "", ""}};
        // Comparing the size first makes a missing or extra row fail plainly. For example, the
        // khal's 4 of 9 gives 1200 × 4 / 9 = 533.33, and 25 of 72 gives 1200 × 25 / 72 = 416.67.
        assertEquals(expected.length, rows.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, String.join("|", expected[i]), String.join("|", rows.get(i)));
        }
        // The cache holds only this save, because setup emptied it. The bases 9, 4 and 72 are the
        // three wholes ElnoRoLayoutTest expects for one khal, one khaleh and both khal mothers.
        ElnoRoLayout saved = (ElnoRoLayout) HeirApplication.heirsCache.get(0);
        assertEquals(9, saved.getTotal());
        // The layout has one member per row on screen, titles included.
        assertEquals(saved.getMembers().size(), rows.size());
    }

    @Test
    public void checks_alertOrMarkTheFieldAndAddNothing() {
        // Amm mothers without children.
        click(fragment.husbandRadio);
        type(fragment.ammMotherInput, "1");
        forward();
        // The alert appears and the step does not advance.
        assertEquals(activity.getString(R.string.SonHintWarning), alert());
        assertEquals(4, (int) fragment.stepModel.selectedIndex);

        // The adjustment without exactly one son.
        type(fragment.ammMotherInput, "");
        // One plus click shows the adjustment box, so it can be checked while no son count is
        // typed.
        click(fragment.sonsOnlyRadio);
        click(fragment.firstPlusButton);
        click(fragment.adjustCheck);
        forward();
        assertEquals(activity.getString(R.string.Warning_inheritance_3), alert());

        // Nothing entered by step 5.
        click(fragment.adjustCheck);
        // Unchecking the adjustment lets this forward pass step 4; the next forward, on an empty
        // step 5, raises the alert.
        forward();
        forward();
        assertEquals(activity.getString(R.string.SelectFragment), alert());
        assertEquals(5, (int) fragment.stepModel.selectedIndex);

        // Undo goes back one step; a son, a khal and a khal mother make a mix with no division.
        click(fragment.undoImage);
        assertEquals(4, (int) fragment.stepModel.selectedIndex);
        type(fragment.sonsInput, "1");
        forward();
        click(fragment.bothRadio);
        type(fragment.khalInput, "1");
        type(fragment.khalMotherInput, "1");
        forward();
        // Leaving step 5 gives no alert; the missing division is only found when saving.
        assertNull(alert());
        type(fragment.amountInput, "0");
        // A zero amount is marked on the field itself instead of in an alert; typing 1200 clears
        // the mark.
        assertEquals(activity.getString(R.string.zero_not_allowed), fragment.amountInput.getError().toString());
        type(fragment.amountInput, "1200");
        assertNull(fragment.amountInput.getError());
        click(fragment.saveButton);
        assertEquals(activity.getString(R.string.no_case), alert());
        // The failed save adds nothing to the cache.
        assertTrue(HeirApplication.heirsCache.isEmpty());
    }

    @Test
    public void countersAndRadios_switchHintsSectionsAndTheAdjustment() {
        // Children only: one section with its counter; plus steps through the three hint states.
        assertEquals(View.GONE, fragment.firstSectionB.getVisibility());
        assertEquals("Son", fragment.firstLayoutHintA.getHint().toString());
        click(fragment.firstPlusButton);
        assertEquals("Sons", fragment.firstLayoutHintA.getHint().toString());
        assertEquals(View.VISIBLE, fragment.adjustCheck.getVisibility());
        click(fragment.firstPlusButton);
        assertEquals("Amm's mother", fragment.firstLayoutHintA.getHint().toString());
        // At the third hint state plus stops being clickable, and two minus clicks later minus
        // stops at the first state.
        assertFalse(fragment.firstPlusButton.isClickable());
        // The adjustment box shows only in the Sons state.
        assertEquals(View.GONE, fragment.adjustCheck.getVisibility());
        click(fragment.firstMinusButton);
        click(fragment.firstMinusButton);
        assertFalse(fragment.firstMinusButton.isClickable());
        click(fragment.husbandAndWifeRadio);
        assertEquals(View.VISIBLE, fragment.firstSectionB.getVisibility());
        assertEquals("Daughters", fragment.firstLayoutHintB.getHint().toString());

        // The second section's counter and radios.
        click(fragment.sonsOnlyRadio);
        forward();
        assertEquals(View.GONE, fragment.secondSectionB.getVisibility());
        // The second counter moves its hints through states in the same way the first counter
        // does.
        click(fragment.secondPlusButton);
        assertEquals("Husband", fragment.secondLayoutHintA.getHint().toString());
        click(fragment.secondPlusButton);
        assertEquals("Khaleh's mother", fragment.secondLayoutHintB.getHint().toString());
        click(fragment.bothRadio);
        assertEquals(View.VISIBLE, fragment.secondSectionB.getVisibility());
        click(fragment.sonsAndDaughtersRadio);
        assertEquals("Wife", fragment.secondLayoutHintB.getHint().toString());

        // One son with the adjustment: the whole amount is his.
        click(fragment.undoImage);
        // Back on step 4, one plus click brings back the adjustment box for a single son.
        click(fragment.firstPlusButton);
        type(fragment.sonsInput, "1");
        click(fragment.adjustCheck);
        forward();
        forward();
        type(fragment.amountInput, "1200");
        click(fragment.saveButton);
        List<String[]> rows = rows(activity.getWindow().getDecorView(), new ArrayList<>());
        // A single son with the adjustment gets share 1 and the whole 1200, matching
        // ElnoRoLayoutTest's total of 1.
        assertEquals("Adjustment|1|1200.0", String.join("|", rows.get(0)));
        assertEquals("Adjusted division||", String.join("|", rows.get(1)));
    }
}
