/*
 * Builds SizeSpec results for small families inside a Robolectric activity and checks the part
 * counts, the base total, each heir's amount and the label SizeSpec assembles from string
 * resources. Every test goes through one helper that fixes the name as empty and the list as new,
 * so only the counts, the flags and the amount vary between cases. Amounts are compared with a
 * zero delta, so any change to SizeSpec's rounding shows up at once.
 */
package app.family;

import androidx.appcompat.app.AppCompatActivity;
import static org.junit.Assert.assertEquals;

import org.example.merath.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** SizeSpec's branches: which case a family falls in, its base, the shares and their rounding. */
@RunWith(RobolectricTestRunner.class)
public class SizeSpecTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // The activity is only built, not created, and serves as the Context SizeSpec takes its
        // label strings from. The tests read the expected labels through the same activity, so
        // they match whatever the resources hold.
        host = Robolectric.buildActivity(AppCompatActivity.class).get();
    }

    private SizeSpec spec(int wives, boolean husband, int sons, int daughters, boolean father, boolean mother,
            boolean siblings, float amount) throws Exception {
        // The arguments go in the order wives, husband, sons, daughters, father, mother, siblings,
        // amount. An empty name and an empty raw list fill the remaining parameters.
        return new SizeSpec(wives, husband, sons, daughters, father, mother, siblings, amount, "", new ArrayList(), host);
    }

    @Test
    public void parentsOnly_siblingsMoveTheMotherFromAThirdToASixth_amountsKeepTwoDecimals() throws Exception {
        SizeSpec plain = spec(0, false, 0, 0, true, true, false, 100f);
        assertEquals(3, plain.total);
        assertEquals(2, plain.firstCount);
        assertEquals(1, plain.secondCount);
        // 100 * 2/3 is 66.666… and 100 * 1/3 is 33.333…, so the exact 66.67 and 33.33 show that
        // the amounts are rounded to two decimals.
        assertEquals(66.67f, plain.fitG, 0f);
        assertEquals(33.33f, plain.fitH, 0f);
        String case7 = SizeSpec.format(host.getString(R.string.case_number), 7);
        assertEquals(SizeSpec.format(host.getString(R.string.case_parents), case7) + " "
                + host.getString(R.string.mother_not_reduced), plain.label);

        SizeSpec reduced = spec(0, false, 0, 0, true, true, true, 100f);
        // With siblings the base becomes 6 and the second share drops to 1 part. 100 * 5/6 rounds
        // to 83.33 and 100 * 1/6 rounds to 16.67.
        assertEquals(6, reduced.total);
        assertEquals(5, reduced.firstCount);
        assertEquals(1, reduced.secondCount);
        assertEquals(83.33f, reduced.fitG, 0f);
        assertEquals(16.67f, reduced.fitH, 0f);
    }

    @Test
    public void childrenWithBothParents_aSonCountsTwo_andTheBaseRisesUntilTheUnitsDivide() throws Exception {
        // 2 sons and a daughter are 5 units of the children's 4/6: the base rises from 6 to 30.
        SizeSpec raised = spec(0, false, 2, 1, true, true, false, 300f);
        // At base 30, 300 gives 10 per part. Each son's 8 parts are 80 and the daughter's 4 are
        // 40, so 2*80 + 40 = 200. The parents' 5 + 5 parts take the other 100.
        assertEquals(30, raised.total);
        assertEquals(5, raised.firstCount);
        assertEquals(5, raised.secondCount);
        assertEquals(8, raised.yCount);
        assertEquals(4, raised.altCount);
        assertEquals(80f, raised.fitA, 0f);
        assertEquals(40f, raised.fitB, 0f);
        assertEquals(SizeSpec.format(host.getString(R.string.case_children_parents), "", 1) + " 5 "
                + host.getString(R.string.units_base_raised) + " 30", raised.label);

        // A son and 2 daughters are 4 units: base 6 stays.
        SizeSpec kept = spec(0, false, 1, 2, true, true, false, 300f);
        // A son counts 2 units and each daughter 1, so 2 + 1 + 1 = 4. Four units fit the
        // children's 4 of 6 without raising the base.
        assertEquals(6, kept.total);
        assertEquals(2, kept.yCount);
        assertEquals(1, kept.altCount);
        assertEquals(SizeSpec.format(host.getString(R.string.case_children_parents), "", 1) + " 4 "
                + host.getString(R.string.units_base_six), kept.label);
    }

    @Test
    public void husband_withOneParentHalvesTheEstate_withBothTheMotherTakesAThird() throws Exception {
        SizeSpec withFather = spec(0, true, 0, 0, true, false, false, 1000f);
        // With the husband and the father the base is 2. The husband's 1 part and the father's 1
        // part are each half of 1000, so 500 and 500.
        assertEquals(2, withFather.total);
        assertEquals(1, withFather.thirdCount);
        assertEquals(500f, withFather.fitI, 0f);
        assertEquals(500f, withFather.fitG, 0f);

        SizeSpec withBoth = spec(0, true, 0, 0, true, true, false, 1000f);
        // With the husband and both parents the base is 6: the husband has 3 parts, one parent 1
        // part and the other 2. 1000/6 rounds to 166.67 and 2000/6 rounds to 333.33.
        assertEquals(6, withBoth.total);
        assertEquals(3, withBoth.thirdCount);
        assertEquals(1, withBoth.firstCount);
        assertEquals(2, withBoth.secondCount);
        assertEquals(166.67f, withBoth.fitG, 0f);
        assertEquals(333.33f, withBoth.fitH, 0f);
    }
}
