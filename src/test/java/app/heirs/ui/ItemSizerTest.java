package app.heirs.ui;

import androidx.appcompat.app.AppCompatActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.example.merath.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** ItemSizer's main layouts: every size is a share of total, every width amount / total * size. */
@RunWith(RobolectricTestRunner.class)
public class ItemSizerTest {

    private static ItemSizer sizer(int wives, boolean husband, int brothers, int sisters, int maternalBrothers,
            int maternalSisters, boolean paternalGrandfather, boolean maternalGrandfather, boolean maternalGrandmother,
            int stepSixFirst, int stepSixThird, float amount, boolean maternalOnly, AppCompatActivity host) {
        return new ItemSizer(0, wives, husband, brothers, sisters, maternalBrothers, maternalSisters,
                paternalGrandfather, false, maternalGrandfather, maternalGrandmother, stepSixFirst, 0, stepSixThird, 0,
                amount, maternalOnly, maternalOnly, "label", new ArrayList(), host);
    }

    @Test
    public void brothersAndSistersTwoToOne_aHusbandDoublesTheTotal() {
        // Two brothers, a sister and a paternal grandfather (as a brother): 2+2+1+2 = 7 parts.
        ItemSizer plain = sizer(0, false, 2, 1, 0, 0, true, false, false, 0, 0, 70f, false, null);
        assertTrue(plain.visible);
        assertEquals(7, plain.total);
        assertEquals(2, plain.primarySize);
        assertEquals(1, plain.secondarySize);
        assertEquals(20f, plain.primaryWidth, 0f);

        // The husband takes half.
        ItemSizer husband = sizer(0, true, 2, 1, 0, 0, true, false, false, 0, 0, 140f, false, null);
        assertEquals(14, husband.total);
        assertEquals(7, husband.maxSize);
        assertEquals(70f, husband.maxWidth, 0f);
    }

    @Test
    public void maternalSide_takesASixthAloneAndAThirdTogether() {
        // A brother, a paternal grandfather and one maternal brother: 5 + 5 + 2 of 12.
        ItemSizer one = sizer(0, false, 1, 0, 1, 0, true, false, false, 0, 0, 120f, false, null);
        assertEquals(12, one.total);
        assertEquals(5, one.primarySize);
        assertEquals(2, one.leftSize);
        assertEquals(20f, one.leftWidth, 0f);

        // With a maternal sister too the maternal side shares a third: 2 + 2 + 1 + 1 of 6.
        ItemSizer two = sizer(0, false, 1, 0, 1, 1, true, false, false, 0, 0, 60f, false, null);
        assertEquals(6, two.total);
        assertEquals(2, two.primarySize);
        assertEquals(1, two.leftSize);

        // Maternal siblings only, one of them, beside a paternal grandfather: 1 + 5 of 6.
        ItemSizer only = sizer(0, false, 1, 0, 0, 0, true, false, false, 0, 0, 60f, true, null);
        assertEquals(6, only.total);
        assertEquals(1, only.primarySize);
        assertEquals(5, only.primaryStart);
        assertEquals(50f, only.primaryStartWidth, 0f);
    }

    @Test
    public void paternalGrandfatherBesideAMaternalGrandfather_theSharesMakeUpTheTotal() {
        // With a wife and no siblings: the grandfather 5, the maternal grandfather 4, the wife 3 of 12.
        ItemSizer wife = sizer(1, false, 0, 0, 0, 0, true, true, false, 0, 0, 1200f, false, null);
        assertEquals(12, wife.total);
        assertEquals(5, wife.primaryStart);
        assertEquals(4, wife.topSpan);
        assertEquals(3, wife.lineCount);

        // A brother and a sister: the maternal grandfather keeps a third of the recomputed 15.
        ItemSizer siblings = sizer(0, false, 1, 1, 0, 0, true, true, false, 0, 0, 1500f, false, null);
        assertEquals(15, siblings.total);
        assertEquals(4, siblings.primarySize);
        assertEquals(2, siblings.secondarySize);
        assertEquals(4, siblings.primaryStart);
        assertEquals(5, siblings.topSpan);
        assertEquals(500f, siblings.topWidth, 0f);

        // Maternal side only, with a wife: the icons' 5 twelfths go to the grandfather alone.
        ItemSizer maternal = sizer(1, false, 1, 0, 0, 0, true, true, false, 0, 0, 1200f, true, null);
        assertEquals(12, maternal.total);
        assertEquals(2, maternal.primarySize);
        assertEquals(5, maternal.primaryStart);
        assertEquals(2, maternal.topSpan);
        assertEquals(3, maternal.lineCount);
    }

    @Test
    public void oneSisterWithAMaternalGrandparent_returnsTheRemainderOver30() {
        ItemSizer one = sizer(0, false, 0, 1, 0, 0, false, true, false, 0, 0, 300f, false, null);
        assertTrue(one.fixed);
        assertEquals(3, one.total);
        assertEquals(2, one.secondarySize);
        assertEquals(1, one.topSpan);
        assertEquals(30, one.fixedTotal);
        assertEquals(18, one.fixedPrimary);
        assertEquals(12, one.fixedTopSize);
        assertEquals(180f, one.fixedPrimaryWidth, 0f);
        assertEquals(120f, one.fixedTopWidth, 0f);

        // Both maternal grandparents split the returned 12 parts.
        ItemSizer both = sizer(0, false, 0, 1, 0, 0, false, true, true, 0, 0, 300f, false, null);
        assertEquals(6, both.total);
        assertEquals(4, both.secondarySize);
        assertEquals(6, both.fixedTopSize);
        assertEquals(6, both.fixedBottomSize);
        assertEquals(60f, both.fixedBottomWidth, 0f);
    }

    @Test
    public void maternalGrandparentWithStepSixHeirs_splitsTheThirdByGroupsAndExplainsIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).get();
        // A brother (6 of 9), the maternal grandfather and the two step-6 groups (1 each).
        ItemSizer split = sizer(0, false, 1, 0, 0, 0, false, true, false, 1, 1, 900f, false, host);
        assertEquals(9, split.total);
        assertEquals(6, split.primarySize);
        assertEquals(1, split.leftSpan);
        assertEquals(1, split.rightSpan);
        assertEquals(100f, split.rightSpanWidth, 0f);
        assertEquals(host.getString(R.string.heirs_note_maternal_third), split.getNote());
    }
}
