/*
 * Opens the text-size screen from the navigation drawer and checks its two pairs of buttons. One
 * pair changes the preview label's size in sp. The other changes a count from 1 to 24, and the
 * preview shows a word for that count. A count button takes the accent tint when the count sits at
 * that button's limit and the outline tint otherwise.
 */
package app.heir.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static welsaNor.Screens.shown;
import static welsaNor.Screens.start;

import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import appupdate.AppUpdateManagerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import welsaNor.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TextSizeFragmentTest {
    private MainActivity activity;

    @Before
    public void openFromTheDrawer() {
        activity = start();
        activity.drawer.openDrawer(GravityCompat.START);
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // The fourth drawer item opens the text-size screen, which the assertion below checks.
        navigation.getMenu().performIdentifierAction(navigation.getMenu().getItem(3).getItemId(), 0);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof TextSizeFragment);
    }

    @After
    public void tearDown() {
        AppUpdateManagerHolder.manager = null;
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private float sp(float size) {
        // getTextSize returns pixels, so expected sizes are converted from sp using the activity's
        // own display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    private int tint(int id) {
        // Reads the colour of the background tint's default state, which is where the accent and
        // outline colours are set.
        return ((ImageButton) activity.findViewById(id)).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void buttons_changeThePreviewSizeAndTheCountWord() {
        assertEquals("1", view(R.id.count_label).getText().toString());
        assertEquals(activity.getString(R.string.the_heir), view(R.id.size_label).getText().toString());

        click(R.id.increaseBtn, 2);
        assertEquals(sp(18), view(R.id.size_label).getTextSize(), 0.01f);
        click(R.id.decreaseBtn, 1);
        // One decrease takes 18sp down to 16sp, so a decrease step is 2sp.
        assertEquals(sp(16), view(R.id.size_label).getTextSize(), 0.01f);

        click(R.id.increaseBtn_, 2);
        assertEquals("3", view(R.id.count_label).getText().toString());
        assertEquals("Three", view(R.id.size_label).getText().toString());
        click(R.id.decreaseBtn_, 1);
        assertEquals("2", view(R.id.count_label).getText().toString());
        assertEquals("Two", view(R.id.size_label).getText().toString());
        // With the count at 2, between its limits, both count buttons carry the outline tint.
        int outline = activity.getColor(R.color.md_theme_outline);
        assertEquals(outline, tint(R.id.increaseBtn_));
        assertEquals(outline, tint(R.id.decreaseBtn_));
    }

    @Test
    public void limits_holdAt10And40SpAnd1And24() {
        // The accent colour marks whichever count button has hit its limit.
        int accent = activity.getColor(R.color.soft_primary);
        // The count starts at 1, so its decrease button is already marked.
        assertEquals(accent, tint(R.id.decreaseBtn_));

        // Twenty clicks each way are more than enough to pass the bounds, and the size stops at
        // 40sp and at 10sp.
        click(R.id.increaseBtn, 20);
        assertEquals(sp(40), view(R.id.size_label).getTextSize(), 0.01f);
        click(R.id.decreaseBtn, 20);
        assertEquals(sp(10), view(R.id.size_label).getTextSize(), 0.01f);

        // From 1, thirty increases would reach 31, but the count stops at 24 and only the increase
        // button is marked.
        click(R.id.increaseBtn_, 30);
        assertEquals("24", view(R.id.count_label).getText().toString());
        assertEquals("Twenty-four", view(R.id.size_label).getText().toString());
        assertEquals(accent, tint(R.id.increaseBtn_));
        assertEquals(activity.getColor(R.color.md_theme_outline), tint(R.id.decreaseBtn_));

        click(R.id.decreaseBtn_, 30);
        assertEquals("1", view(R.id.count_label).getText().toString());
        // At a count of 1 the preview goes back to the the_heir string instead of a number word.
        assertEquals(activity.getString(R.string.the_heir), view(R.id.size_label).getText().toString());
        assertEquals(accent, tint(R.id.decreaseBtn_));
    }
}
