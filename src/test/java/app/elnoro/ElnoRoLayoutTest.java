package app.elnoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ElnoRoLayoutTest {

    /** Level, second mode (1), sons, daughters, amm and ammeheh mothers, adjustment, khal, khaleh, their mothers. */
    private static ElnoRoLayout layout(float amount, int... c) {
        return new ElnoRoLayout(0, c[0], c[1] == 1, c[2], c[3], c[4], c[5], c[6], amount, "Heirs", c[7], c[8], c[9], c[10], new ArrayList());
    }

    @Test
    public void eachBranch_sharesOfAllMembersMakeUpItsThreeWholes() {
        int[][] mixes = {
                // the counts as layout() takes them, then the primary, secondary and span wholes
                {0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 3, 2, 12},
                {0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 6, 4, 24},
                {2, 0, 2, 1, 0, 0, 0, 0, 0, 0, 0, 40, 8, 120},
                {0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 9, 4, 144},
                {1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 12, 16, 96},
                {0, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 6, 4, 24},
                {0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 9, 4, 72},
                {0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 3, 0, 0},
                {0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 27, 6, 216},
                {0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 27, 12, 0},
                // khal and khaleh beside children: their second share is cut once
                {0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 9, 6, 72},
                {0, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 27, 18, 216},
                // son, khal and khaleh in second mode: the khal side takes two sixths
                {0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 18, 6, 108},
                // both kinds of khal mothers with a level: each unit of theirs counts once
                {1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 24, 16, 96},
                // two khal, a khaleh and both khal mothers with a level: the khal side takes half
                {1, 0, 0, 0, 0, 0, 0, 2, 1, 1, 1, 120, 20, 360},
                // one amm mother with a level: children take five eighths
                {1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 48, 4, 96}};
        for (int[] m : mixes) {
            ElnoRoLayout r = layout(1200f, m);
            int size = m[0];
            int primary = r.fadeInCountA * m[2] + r.fadeOutCountA * m[3] + r.fadeInCountB * m[4] + r.fadeOutCountB * m[5]
                    + r.stepInnerLeftA * m[7] + r.stepInnerRightA * m[8] + r.stepInnerLeftB * m[9] + r.stepInnerRightB * m[10]
                    + r.rowBase * size + r.primaryBase;
            int secondary = r.stepLeftA * m[2] + r.stepRightA * m[3] + r.stepLeftB * m[4] + r.stepRightB * m[5]
                    + r.stepInnerTopA * m[7] + r.moveInnerRightA * m[8] + r.stepInnerTopB * m[9] + r.moveInnerRightB * m[10]
                    + r.columnBase * size + r.secondaryBase;
            int span = r.moveLeftA * m[2] + r.moveRightA * m[3] + r.moveLeftB * m[4] + r.moveRightB * m[5]
                    + r.moveInnerLeftA * m[7] + r.moveInnerTopA * m[8] + r.moveInnerLeftB * m[9] + r.moveInnerTopB * m[10]
                    + r.extraBase * size + r.tertiaryBase;
            String mix = Arrays.toString(m);
            assertTrue(mix, r.enabled);
            assertEquals(mix, m[11], r.getTotal());
            assertEquals(mix, m[11], primary);
            assertEquals(mix, m[12], r.secondaryCount);
            assertEquals(mix, m[12], secondary);
            assertEquals(mix, m[13], r.totalSize);
            assertEquals(mix, m[13], span);
        }
    }

    @Test
    public void oneSonWithTheAdjustment_takesAll_andMixesWithoutABranchAreDisabled() {
        ElnoRoLayout single = layout(1200f, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0);
        assertTrue(single.enabled);
        assertEquals(1, single.getTotal());
        assertEquals(1, single.flagSingle);

        int[][] none = {
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                // children with khal side and khal mothers but no amm mothers
                {0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0},
                // second mode with a level
                {1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0},
                // the adjustment beside other heirs
                {0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0}};
        for (int[] m : none) {
            ElnoRoLayout r = layout(1200f, m);
            assertFalse(Arrays.toString(m), r.enabled);
            assertEquals(0, r.getTotal());
        }
    }

    @Test
    public void ratios_areTheAmountTimesEachShareOverItsWhole_roundedToTwoDecimals() {
        ElnoRoLayout r = layout(10f, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0);
        // 2 and 1 of 3, 7 of 12.
        assertEquals(6.67f, r.ratioB, 0f);
        assertEquals(3.33f, r.ratioC, 0f);
        assertEquals(5.83f, r.ratioF, 0f);

        // Second mode doubles every whole and gives the father (the bases) half of each.
        ElnoRoLayout second = layout(10f, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(3.33f, second.ratioB, 0f);
        assertEquals(5.0f, second.scaleA, 0f);
        assertEquals(5.0f, second.scaleB, 0f);
        assertEquals(5.0f, second.scaleC, 0f);

        // Wholes of 0 leave the father's second and third scales at 0.
        ElnoRoLayout sons = layout(10f, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(0f, sons.scaleB, 0f);
        assertEquals(0f, sons.scaleC, 0f);
    }

    @Test
    public void spanAndSizingHelpers_spreadTheSpanOverTheMembers() {
        assertEquals(36, ElnoRoLayout.computeSpan(4, 6, 1, 2));
        assertEquals(0, ElnoRoLayout.computeSpan(0, 6, 1, 2));

        ElnoRoLayout r = layout(10f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        r.totalSize = 12;
        r.distributePocket(1, 1, 3, 2);
        assertEquals(7, r.moveLeftA);
        assertEquals(5, r.moveRightA);

        r.totalSize = 90;
        r.averageRec(1, 1, 5, 3);
        assertEquals(11, r.moveInnerLeftA);
        assertEquals(8, r.moveInnerTopA);

        // One slot: a sixth of the span for slots; two slots: a third.
        r.totalSize = 36;
        r.distributePocketSlot(1, 1, 1, 0, 2, 3, 1);
        assertEquals(36, r.moveLeftA + r.moveRightA + r.moveLeftB);
        r.totalSize = 144;
        r.distributePocketSlot(1, 1, 1, 1, 2, 4, 2);
        assertEquals(144, r.moveLeftA + r.moveRightA + r.moveLeftB + r.moveRightB);
        r.totalSize = 72;
        r.distributeRecCard(1, 1, 1, 1, 2, 4, 2);
        assertEquals(72, r.moveInnerLeftA + r.moveInnerTopA + r.moveInnerLeftB + r.moveInnerTopB);
        r.distributeMixed(1, 1, 3, 2, 1, 1, 3, 2);
        assertEquals(24, r.moveLeftA + r.moveRightA);
        assertEquals(48, r.moveInnerLeftA + r.moveInnerTopA);

        // A large member counts twice beside small ones; alone, each kind splits the space evenly.
        r.setPrimaryCounts(2, 1, 5, 10, 3);
        assertEquals(4, r.stepInnerLeftA);
        assertEquals(2, r.stepInnerRightA);
        r.setPrimaryCounts(0, 3, 3, 9, 4);
        assertEquals(0, r.stepInnerLeftB);
        assertEquals(3, r.stepInnerRightB);
    }
}
