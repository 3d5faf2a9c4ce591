/*
 * Launches MainActivity through Screens.launch and checks the toolbar, the theme button, the
 * bottom bar and the drawer, the first-run language dialog and its choice, the self-closing
 * message dialog, and the in-app update flow driven by FakeAppUpdateManager. setUp puts a fresh
 * fake into AppUpdateManagerHolder.manager before each test, so the activity finds it at launch.
 * tearDown resets that holder, the static multiHeir flag and the default night mode, all of which
 * would otherwise carry over into the next test. Native graphics mode lets the start test draw
 * real pixels into a PNG.
 */
package welsaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welsaNor.Screens.findText;
import static welsaNor.Screens.launch;
import static welsaNor.Screens.shown;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import appupdate.AppUpdateManagerHolder;

import org.example.merath.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.elnoro.InheritanceFragment;
import app.family.FamilyCountFragment;
import app.heir.ui.DialogClickListener;
import app.heir.ui.TextSizeFragment;
import app.heirs.ui.HeirSetupFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The tests call this fake to act out the user's answers and the download's progress.
     */
    private FakeAppUpdateManager fake;

    @Before
    public void setUp() {
        fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Set before any launch, because launch starts MainActivity with whatever this holder
        // holds.
        AppUpdateManagerHolder.manager = fake;
    }

    @After
    public void tearDown() {
        AppUpdateManagerHolder.manager = null;
        // A static flag outlives the activity, and the drawer test changes it.
        HeirApplication.multiHeir = false;
        // The default night mode is global to the process, and the theme test changes it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Opens the drawer, finds the view showing the title inside the navigation view, clicks it,
     * and idles the looper so that the screen change and the drawer closing both run.
     */
    static void clickDrawerItem(MainActivity activity, String title) {
        activity.drawer.openDrawer(GravityCompat.START);
        ShadowLooper.idleMainLooper();
        View item = findText(activity.findViewById(R.id.navigation_view), title);
        // The title's own text view is not clickable, so the loop climbs to the first clickable
        // ancestor, which is the row that takes the click.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void start_showsTheFamilyCalculatorAndAsksForTheLanguageOnce() throws Exception {
        MainActivity activity = launch();

        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Estate Divider", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.theme_button).getVisibility());
        // The theme button and the calculator's back and next images each show their word.
        for (int id : new int[]{R.id.theme_button, R.id.undo_view, R.id.help_view}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        // The drawer must have at least six items, because the multi-heir test uses the item at
        // index 5.
        assertEquals(3, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu().size());
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().size() >= 6);
        assertTrue(shown(activity) instanceof FamilyCountFragment);
        // On a first start the language dialog is already showing after launch and lists three
        // languages.
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(languages.isShowing());
        assertEquals(3, languages.getListView().getCount());

        // The screenshot is built in layers: the activity first, then a translucent black wash,
        // then the dialog window drawn centred over both.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        canvas.drawColor(0x66000000);
        View dialog = languages.getWindow().getDecorView();
        // Offsets by half the size difference on each axis. For example, a 320-wide root and a
        // 280-wide dialog give an x shift of 20.
        canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // A relative path, so it resolves against the test's working directory. mkdirs creates the
        // folder when it is missing.
        File screens = new File("target/screens");
        screens.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(screens, "start.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The first-run flag is stored: the next start asks nothing.
        ShadowAlertDialog.reset();
        // This second launch in the same test sees the flag that the first start stored.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void language_pickedInTheDialogBecomesTheAppLocale() {
        MainActivity activity = launch();
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        // The item at index 1 sets the application locale to "fa".
        shadowOf(languages).clickOnItem(1);
        assertEquals("fa", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertFalse(languages.isShowing());

        // An index outside the three languages closes the dialog and changes nothing.
        activity.showLanguageDialog();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Index 3 lies just past the three list items.
        new DialogClickListener(2, activity).onClick(again, 3);
        assertFalse(again.isShowing());
        assertEquals("fa", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void themeButton_switchesDayAndNight() {
        MainActivity activity = launch();
        activity.findViewById(R.id.theme_button).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The night qualifier makes the next launch use night resources, where the theme button is
        // tinted black.
        RuntimeEnvironment.setQualifiers("+night");
        MainActivity night = launch();
        assertEquals(night.getColor(R.color.black),
                night.findViewById(R.id.theme_button).getBackgroundTintList().getDefaultColor());
        night.findViewById(R.id.theme_button).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void drawerItems_openTheirScreensAndSwitchMultiHeir() {
        MainActivity activity = launch();
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // Pairs of drawer item id and expected screen. The family screen comes last, so the walk
        // ends on the start screen.
        Object[][] screens = {{R.id.nav_heir_setup, HeirSetupFragment.class}, {R.id.nav_inheritance, InheritanceFragment.class},
                {R.id.nav_text_size, TextSizeFragment.class}, {R.id.nav_family, FamilyCountFragment.class}};
        for (Object[] screen : screens) {
            // The item is clicked by its title, because clickDrawerItem looks for text rather than
            // ids.
            clickDrawerItem(activity, menu.findItem((int) screen[0]).getTitle().toString());
            assertEquals(screen[1], shown(activity).getClass());
            assertTrue(menu.findItem((int) screen[0]).isChecked());
        }
        // Choosing a screen also closes the drawer.
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));

        ShadowAlertDialog.reset();
        // performIdentifierAction runs an item's selection as if it were tapped, without going
        // through the drawer's views.
        menu.performIdentifierAction(R.id.nav_language, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Item 5 toggles multi-heir mode: each press flips the static flag, stores "multiHeir" in
        // prefs and swaps the item's title.
        menu.performIdentifierAction(menu.getItem(5).getItemId(), 0);
        assertTrue(HeirApplication.multiHeir);
        assertTrue(activity.prefs.getBoolean("multiHeir", false));
        assertEquals(activity.getString(R.string.multi_heir_title_on), menu.getItem(5).getTitle().toString());
        menu.performIdentifierAction(menu.getItem(5).getItemId(), 0);
        assertFalse(HeirApplication.multiHeir);
        assertEquals(activity.getString(R.string.multi_heir_title_off), menu.getItem(5).getTitle().toString());

        // The stored choice wins at the next start.
        menu.performIdentifierAction(menu.getItem(5).getItemId(), 0);
        // Clearing the static flag before the relaunch shows that the next start restores it from
        // prefs, not from the value left over.
        HeirApplication.multiHeir = false;
        Menu next = ((NavigationView) launch().findViewById(R.id.navigation_view)).getMenu();
        assertTrue(HeirApplication.multiHeir);
        assertEquals(activity.getString(R.string.multi_heir_title_on), next.getItem(5).getTitle().toString());
    }

    @Test
    public void bottomItems_openTheCalculators() {
        MainActivity activity = launch();
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        int[] items = {R.id.bottom_heir_setup, R.id.bottom_inheritance, R.id.bottom_family};
        Class<?>[] screens = {HeirSetupFragment.class, InheritanceFragment.class, FamilyCountFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Selecting by id triggers the bottom bar's listener just as a tap does.
            bottom.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], shown(activity).getClass());
        }
    }

    @Test
    public void messageDialog_closesItselfAfterASecond() {
        MainActivity activity = launch();
        activity.showMessageDialog("Hello");
        assertTrue(activity.dialog.isShowing());
        // Idling 999 ms and then 1 more shows that the dialog closes at one second and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(activity.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void update_availableIsDownloadedAndItsSnackbarCompletesIt() {
        // An available update with version code 2 makes the launch start the update flow, which
        // the fake shows as its confirmation dialog.
        fake.setUpdateAvailable(2);
        MainActivity activity = launch();
        assertTrue(fake.isConfirmationDialogVisible());
        // Accepting, then a started and a completed download, leads the activity to show the
        // downloaded snackbar with a restart action.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        ShadowLooper.idleMainLooper();

        View action = findText(activity.getWindow().getDecorView(), activity.getString(R.string.restart));
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.update_downloaded)));
        // The restart action completes the update, which the fake reports as a visible install
        // splash screen.
        action.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void update_downloadedIsOfferedAgainOnResume() {
        fake.setUpdateAvailable(2);
        // The controller is kept so that the same activity can be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        ShadowLooper.idleMainLooper();
        // This text view is removed from the snackbar, so the check after resume succeeds only if
        // resume offers the update again.
        View first = findText(activity.getWindow().getDecorView(), activity.getString(R.string.update_downloaded));
        ((ViewGroup) first.getParent()).removeView(first);

        // Pausing and resuming makes the activity check again for an update that is already
        // downloaded.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.update_downloaded)));
    }

    @Test
    public void update_refusedFlowDetachesTheListenerAndNoUpdateShowsNothing() {
        fake.setUpdateAvailable(2);
        MainActivity activity = launch();
        fake.userRejectsUpdate();
        // Hands the activity a cancelled result for request code 1387. The download that follows
        // then shows no snackbar.
        activity.onActivityResult(1387, Activity.RESULT_CANCELED, null);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        ShadowLooper.idleMainLooper();
        assertNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.update_downloaded)));

        // A second fake reports no update and is put into the holder before the next launch, so no
        // confirmation dialog appears.
        FakeAppUpdateManager none = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        none.setUpdateNotAvailable();
        AppUpdateManagerHolder.manager = none;
        launch();
        assertFalse(none.isConfirmationDialogVisible());
    }
}
