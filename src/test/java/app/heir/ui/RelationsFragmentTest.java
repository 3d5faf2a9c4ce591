/*
 * Drives MainActivity in Robolectric to check the results list. It covers groups saved from the
 * family calculator or placed straight into HeirApplication's static lists, their member rows,
 * swipe-to-rename, drag reordering, menu sorting and the multi-heir mode. The tests share state
 * through those static lists and the multiHeir flag, which tearDown empties so that each test
 * starts from nothing. Helpers build touch gestures by hand and move the main looper's clock
 * forward, so animations and posted work finish before anything is asserted. The tall screen
 * qualifier leaves room for the groups the tests read by adapter position to be laid out.
 */
package app.heir.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welsaNor.Screens.click;
import static welsaNor.Screens.message;
import static welsaNor.Screens.shown;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import appupdate.AppUpdateManagerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.elnoro.ElnoRoLayout;
import app.family.FamilyCountFragment;
import app.heirs.ui.ItemSizer;
import welsaNor.HeirApplication;
import welsaNor.MainActivity;
import welsaNor.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class RelationsFragmentTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Screens.start();
    }

    @After
    public void tearDown() {
        // The static fields outlive a single test in the same JVM. Without these resets, a later
        // test would see earlier saves, the multi-heir flag or the update manager left over.
        AppUpdateManagerHolder.manager = null;
        HeirApplication.multiHeir = false;
        HeirApplication.heirsList.clear();
        HeirApplication.heirsBackup.clear();
        HeirApplication.heirsCache.clear();
    }

    /**
     * Moves the paused main looper's clock forward by the given milliseconds. Delayed tasks that
     * fall due in that time run, which is how touch timing and animations advance.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The family calculator's save: second mode, the sons and the amount typed in. */
    private void saveFamily(String sons, String amount) {
        // The caller must be on the family calculator, because the cast fails on any other
        // fragment.
        FamilyCountFragment family = (FamilyCountFragment) shown(activity);
        family.statusNo.performClick();
        family.modeA.performClick();
        family.sonsInput.setText(sons);
        family.amountInput.setText(amount);
        family.saveButton.performClick();
        // Runs the save's posted fragment transaction, so callers can read the results list right
        // away.
        ShadowLooper.idleMainLooper();
    }

    /** A calculation result as the inheritance calculator builds it: one son and the given rows. */
    private static Relation result(int number, String name, ValueTriple... rows) {
        // The rows are copied into an ArrayList because Arrays.asList returns a fixed-size view.
        return new ElnoRoLayout(number, 0, false, 1, 0, 0, 0, 0, 100f, name, 0, 0, 0, 0, new ArrayList<>(Arrays.asList(rows)));
    }

    /** Opens the results the way a calculator's save does. */
    private RecyclerView openResults() {
        ((HeirStepFragment) shown(activity)).replaceFragment(new RelationsFragment(), true);
        // Runs the replace transaction before the list view is looked up. Without it, findViewById
        // would not yet see the results fragment.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.list_view);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String name(RecyclerView list, int position) {
        // The position must already be laid out, because findViewHolderForAdapterPosition returns
        // null otherwise and this line would throw.
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.group_name);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // Every event of one gesture shares the same down time. That is how the list tells a
        // continuing gesture from a new one.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void swipe(RecyclerView list, int position) {
        // Swipes left to right across the item's vertical middle in ten moves, with 10 ms between
        // each. For example, with a width of 1000 the x values are 105, 205, … 1005. The final
        // second of idling lets the swipe settle and the dialog it opens appear.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, 5, y);
        for (int step = 1; step <= 10; step++) {
            idle(10);
            touch(list, down, MotionEvent.ACTION_MOVE, 5 + step * list.getWidth() / 10f, y);
        }
        touch(list, down, MotionEvent.ACTION_UP, list.getWidth(), y);
        idle(1000);
    }

    /**
     * Searches depth-first for the first EditText under the view and returns null when there is
     * none. The instanceof test in the loop condition keeps leaf views from being cast.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void rename(RecyclerView list, int position, String typed, int button) {
        swipe(list, position);
        // The swipe is expected to open a rename dialog with a text field. The latest dialog is
        // cast to AlertDialog so its buttons can be clicked directly.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(typed);
        dialog.getButton(button).performClick();
        idle(1000);
    }

    @Test
    public void save_showsTheGroupAndItsRows_andTheIconGoesBack() {
        saveFamily("2", "1200");
        RecyclerView list = activity.findViewById(R.id.list_view);
        assertTrue(shown(activity) instanceof RelationsFragment);
        // While results are shown the theme button is hidden. Going back through the icon shows it
        // again, as checked below.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.theme_button).getVisibility());

        Relation saved = (Relation) HeirApplication.heirsList.get(0);
        View group = list.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved.getName(), text(group, R.id.group_name));
        assertEquals(String.valueOf(saved.getTotal()), text(group, R.id.group_total));
        RecyclerView rows = group.findViewById(R.id.group_members);
        assertEquals(saved.getMembers().size(), rows.getAdapter().getItemCount());
        ValueTriple son = (ValueTriple) saved.getMembers().get(0);
        // A row's first, second and third values fill the amount, percent and label columns, in
        // that order.
        assertEquals(son.first, text(rows.getChildAt(0), R.id.amount_view));
        assertEquals(son.second, text(rows.getChildAt(0), R.id.percent_view));
        assertEquals(son.third, text(rows.getChildAt(0), R.id.label_view));

        click(activity.findViewById(R.id.icon_view));
        assertTrue(shown(activity) instanceof FamilyCountFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.theme_button).getVisibility());
    }

    @Test
    public void rows_hideEmptyColumnsAndAlternateColours() {
        String total = activity.getString(R.string.total);
        // The first row has an empty second value and "0.0" as its third; the second row is the
        // total row. Together they cover hidden columns, the total's colour and the alternating
        // backgrounds.
        HeirApplication.heirsCache.add(result(1, "Estate", new ValueTriple("Son", "", "0.0"),
                new ValueTriple(total, "1", "100.0")));
        View group = openResults().getChildAt(0);
        RecyclerView rows = group.findViewById(R.id.group_members);
        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        assertEquals(View.GONE, first.findViewById(R.id.percent_view).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.label_view).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.percent_view).getVisibility());
        assertEquals(activity.getColor(R.color.dark_gray), ((TextView) second.findViewById(R.id.amount_view)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.purple_200), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) second.getBackground()).getColor());
        // The inheritance calculator's result has no note: its view is hidden, the average shows.
        assertEquals(View.GONE, group.findViewById(R.id.group_note).getVisibility());
        // The average shows the 100f amount passed in through result.
        assertEquals("100.0", text(group, R.id.group_average));
    }

    @Test
    public void groups_aHolderBoundAgainShowsTheAverageAndNoteOfItsNewGroup() {
        // This first group, with an amount of 0f and no rows, shows neither the average nor the
        // note.
        HeirApplication.heirsCache.add(new ElnoRoLayout(1, 0, false, 1, 0, 0, 0, 0, 0f, "None", 0, 0, 0, 0, new ArrayList<>()));
        // A brother, the maternal grandfather and two step-6 groups: a result with a note.
        ItemSizer noted = new ItemSizer(2, 0, false, 1, 0, 0, 0, false, false, true, false, 1, 0, 1, 0, 900f, false, false,
                "Noted", new ArrayList(), activity);
        HeirApplication.heirsCache.add(noted);
        RecyclerView list = openResults();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.group_average).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.group_note).getVisibility());

        // As the list does when it recycles the first group's holder for the second.
        ((RelationGroupAdapter) list.getAdapter()).bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.group_average_label).getVisibility());
        assertEquals("900.0", text(holder.itemView, R.id.group_average));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.group_average).getVisibility());
        assertEquals(noted.getNote(), text(holder.itemView, R.id.group_note));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.group_note).getVisibility());
    }

    @Test
    public void swipe_renamesAndAnEmptyNameOrCancelKeepsTheOld() {
        HeirApplication.heirsCache.add(result(1, "Estate", new ValueTriple("Son", "1", "100.0")));
        RecyclerView list = openResults();

        rename(list, 0, "House", DialogInterface.BUTTON_POSITIVE);
        // A positive answer with text renames the group. An empty name or a negative answer leaves
        // "House" in place.
        assertEquals("House", name(list, 0));
        rename(list, 0, "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("House", name(list, 0));
        rename(list, 0, "Shop", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("House", name(list, 0));
        // After the dialog closes, the swiped item is back at translation 0 rather than left
        // pushed aside.
        assertEquals(0f, list.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
    }

    @Test
    public void drag_movesAResultDown() {
        // One result sits in heirsList and one in heirsCache, and the list shows both, starting
        // with First.
        HeirApplication.heirsList.add(result(1, "First", new ValueTriple("Son", "1", "100.0")));
        HeirApplication.heirsCache.add(result(2, "Second", new ValueTriple("Son", "1", "100.0")));
        RecyclerView list = openResults();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        float x = list.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        float y = first.getTop() + 5;
        // Holding the press for a second starts the drag. Six moves of a fifth of the item's
        // height then carry the finger 1.2 items down, past the next item.
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        idle(1000);
        for (int step = 1; step <= 6; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 5f);
            idle(20);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + 6 * first.getHeight() / 5f);
        idle(1000);
        assertEquals("Second", name(list, 0));
        assertEquals("First", name(list, 1));
    }

    @Test
    public void menu_sortsByNameOrByOrderInMultiHeirMode() {
        HeirApplication.multiHeir = true;
        HeirApplication.heirsList.add(result(2, "Bravo", new ValueTriple("Son", "1", "100.0")));
        HeirApplication.heirsBackup.add(result(1, "Charlie", new ValueTriple("Son", "1", "100.0")));
        HeirApplication.heirsCache.add(result(3, "Alpha", new ValueTriple("Son", "1", "100.0")));
        RecyclerView list = openResults();

        // Sorting by name gives Alpha, Bravo, Charlie, whichever of the three lists each result
        // came from. Sorting by order follows each result's first argument, so 1, 2, 3 gives
        // Charlie, Bravo, Alpha.
        shadowOf(activity).clickMenuItem(R.id.sort_by_name);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
        shadowOf(activity).clickMenuItem(R.id.sort_by_order);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Charlie", "Bravo", "Alpha"), Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
    }

    @Test
    public void multiHeir_keepsEverySaveWithNumberedLabelsUntilReset() {
        saveFamily("2", "1200");
        click(activity.findViewById(R.id.icon_view));
        saveFamily("1", "600");
        // Outside multi-heir mode a save replaces the earlier result.
        assertEquals(1, HeirApplication.heirsList.size());
        click(activity.findViewById(R.id.icon_view));

        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // The sixth drawer item turns multi-heir mode on, as the next assertion confirms.
        drawer.performIdentifierAction(drawer.getItem(5).getItemId(), 0);
        ShadowLooper.idleMainLooper();
        assertTrue(HeirApplication.multiHeir);
        saveFamily("2", "1200");
        click(activity.findViewById(R.id.icon_view));
        saveFamily("3", "900");
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Three groups: the result kept from before the mode, plus the two saves made in it.
        assertEquals(3, list.getAdapter().getItemCount());
        // The first save of the mode keeps the plain label; the next ones are numbered.
        assertEquals(name(list, 1) + "2", name(list, 2));

        click(activity.findViewById(R.id.icon_view));
        ((HeirStepFragment) shown(activity)).resetButton.performClick();
        assertTrue(HeirApplication.heirsList.isEmpty());
        assertTrue(HeirApplication.heirsCache.isEmpty());
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals(activity.getString(R.string.list_reset_message), message(message));
    }
}
