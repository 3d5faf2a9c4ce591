/*
 * Hosts the app's single content frame and its navigation. onCreate binds the layout, restores the
 * multi-heir setting and wires the drawer and theme button. It also shows the family count screen
 * on a fresh start and offers the language choice on the first run. Drawer items swap screens
 * through replaceFragment, which leaves a screen of the same class in place. Update checks use one
 * AppUpdateManager shared across activities: onCreate and onResume query it, and detachObserver
 * unregisters the ActivityHolder listener. Activity preferences store the first-run flag and the
 * multi-heir mode.
 */
package welsaNor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import org.example.merath.R;

import app.elnoro.InheritanceFragment;
import app.family.FamilyCountFragment;
import app.heir.ui.ActivityHolder;
import app.heir.ui.DialogClickListener;
import app.heir.ui.RelationViewModel;
import app.heir.ui.TextSizeFragment;
import app.heir.ui.UpdateClickListener;
import app.heir.ui.UpdateResultListener;
import app.heirs.ui.HeirSetupFragment;
import appupdate.AppUpdateManagerHolder;
import bindings.MainBinding;
import bindings.TopBarBinding;
import dialogs.DialogRunnable;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_VALUE;
    /**
     * Update listener built with this activity in onCreate and removed by detachObserver. It is
     * null until onCreate sets it.
     */
    public ActivityHolder dataObserver;
    /**
     * The last message dialog, kept so that showMessageDialog can dismiss it before showing a new
     * one.
     */
    public AlertDialog dialog;
    public DrawerLayout drawer;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The shared AppUpdateManager from AppUpdateManagerHolder, not one per activity.
     */
    public AppUpdateManager dependencies;
    public RelationViewModel viewModel;
    public MainBinding binding;
    /**
     * Position of the current language in the language dialog: 0, 1 or 2 for ar, fa and en. It
     * stays -1 for any other language, which leaves no item checked.
     */
    public int languageIndex = -1;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Sets the application's locales to the one language tag; AppCompat recreates the activities.
     */
    public static void setAppLocale(String localeTag) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(localeTag));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for request 1387 detaches the observer.
        if (requestCode == 1387) {
            if (resultCode != RESULT_OK) {
                this.detachObserver();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        this.setTitle(2131951683);
        LayoutInflater inflater = this.getLayoutInflater();
        View mainView = inflater.inflate(2131558428, null, false);
        // missingId always holds the id of the view about to be looked up. When a lookup returns
        // null, the exception at the end names the first absent view.
        int missingId = 2131361894;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(mainView, 2131361894);
        if (bottomNav != null) {
            // The inflated root is itself the drawer, so it is passed to the binding as both the
            // root and the drawer.
            DrawerLayout drawer = (DrawerLayout) mainView;
            missingId = 2131362041;
            FrameLayout frame = ViewBindings.findChildViewById(mainView, 2131362041);
            if (frame != null) {
                missingId = 2131362070;
                View topBar = ViewBindings.findChildViewById(mainView, 2131362070);
                if (topBar != null) {
                    missingId = 2131362061;
                    // The theme button and toolbar are searched within the top bar view, not the
                    // root.
                    ImageButton themeButton = ViewBindings.findChildViewById(topBar, 2131362061);
                    if (themeButton != null) {
                        missingId = 2131362399;
                        MaterialToolbar topToolbar = ViewBindings.findChildViewById(topBar, 2131362399);
                        if (topToolbar != null) {
                            TopBarBinding topBarBinding = new TopBarBinding(themeButton, topToolbar);
                            missingId = 2131362103;
                            FrameLayout navFrame = ViewBindings.findChildViewById(mainView, 2131362103);
                            if (navFrame != null) {
                                missingId = 2131362175;
                                NavigationView navigationView = ViewBindings.findChildViewById(mainView, 2131362175);
                                if (navigationView != null) {
                                    this.binding = new MainBinding(drawer, bottomNav, drawer, frame, topBarBinding, navigationView);
                                    this.setContentView(drawer);
                                    // The preferences are private to this activity. Keys
                                    // written here are not visible through another activity's
                                    // getPreferences.
                                    SharedPreferences pref = this.getPreferences(MODE_PRIVATE);
                                    this.prefs = pref;
                                    // One editor is kept for the activity's lifetime and reused
                                    // for every write. Its commit() writes synchronously.
                                    this.prefsEditor = pref.edit();
                                    // Logs a fixed select_content event on every creation,
                                    // including recreation after a theme or locale change.
                                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("item_id", "id");
                                    bundle.putString("item_name", "name");
                                    bundle.putString("content_type", "image");
                                    analytics.logEvent("select_content", bundle);

                                    // lazily creates the shared update component
                                    AppUpdateManager component;
                                    // Locking on the holder class lets only one thread create the
                                    // manager. Later activities, including recreated ones, reuse
                                    // it.
                                    synchronized (AppUpdateManagerHolder.class) {
                                        if (AppUpdateManagerHolder.manager == null) {
                                            Context applicationContext = getApplicationContext();
                                            // Falls back to the activity when the application
                                            // context is null.
                                            Context context = applicationContext == null ? this : applicationContext;
                                            AppUpdateManagerHolder.manager = AppUpdateManagerFactory.create(context);
                                        }
                                        component = AppUpdateManagerHolder.manager;
                                    }
                                    this.dependencies = component;
                                    this.dataObserver = new ActivityHolder(this);
                                    // The update query is asynchronous. Its success listener runs
                                    // on the main thread in mode 2, and onResume queries again in
                                    // mode 1.
                                    Task<AppUpdateInfo> updateInfo = this.dependencies.getAppUpdateInfo();
                                    UpdateResultListener updateListener = new UpdateResultListener(this, 2);
                                    updateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);

                                    // Scoped to this activity, so the same instance survives
                                    // configuration changes.
                                    this.viewModel = new ViewModelProvider(this).get(RelationViewModel.class);

                                    binding.bottomNavigation.setOnItemSelectedListener(new UpdateResultListener(this, 0));
                                    this.drawer = binding.drawerLayout;
                                    navigationView = binding.navigationView;
                                    MaterialToolbar toolbar = binding.topBar.toolbar;
                                    setSupportActionBar(toolbar);

                                    // The multi-heir item is found by its position, 5, in the
                                    // drawer menu. onNavigationItemSelected matches it the same
                                    // way.
                                    MenuItem multiHeirItem = navigationView.getMenu().getItem(5);
                                    // The stored value wins. HeirApplication.multiHeir is only the
                                    // default, used when nothing has been saved yet.
                                    boolean userMultiHeir = prefs.getBoolean("multiHeir", HeirApplication.multiHeir);
                                    // The menu item shows the stored mode before the drawer is
                                    // first opened.
                                    showMultiHeirState(multiHeirItem, userMultiHeir);

                                    // Moves the navigation view to the top of its parent's drawing
                                    // order.
                                    navigationView.bringToFront();
                                    // The toggle ties the toolbar's navigation button to the
                                    // drawer and gives it open and close strings for
                                    // accessibility.
                                    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
                                    this.drawer.addDrawerListener(toggle);
                                    // The indicator is drawn open or closed to match the drawer
                                    // state, for example after recreation with the drawer left open.
                                    toggle.syncState();
                                    navigationView.setNavigationItemSelectedListener(this);
                                    // Marks the family count item as checked, matching the screen
                                    // shown on a fresh start.
                                    navigationView.setCheckedItem(2131362171);
                                    // Only a fresh start adds the first screen. After recreation,
                                    // the fragment manager restores the fragment that was shown.
                                    if (savedInstanceState == null) {
                                        replaceFragment(new FamilyCountFragment());
                                    }

                                    ImageButton themes = binding.topBar.themeButton;
                                    Configuration config = this.getResources().getConfiguration();
                                    // The theme button tint follows the current mode.
                                    if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                                        int nightTint = ContextCompat.getColor(this, 2131099682);
                                        themes.setBackgroundTintList(ColorStateList.valueOf(nightTint));
                                    } else {
                                        int dayTint = ContextCompat.getColor(this, 2131100442);
                                        themes.setBackgroundTintList(ColorStateList.valueOf(dayTint));
                                    }

                                    if (Locale.getDefault().getLanguage().equals("ar")) {
                                        this.languageIndex = 0;
                                    } else if (Locale.getDefault().getLanguage().equals("fa")) {
                                        this.languageIndex = 1;
                                    } else if (Locale.getDefault().getLanguage().equals("en")) {
                                        this.languageIndex = 2;
                                    }

                                    boolean isFirstRun = prefs.getBoolean("org.example.merath.FIRST_TIME", true);
                                    // The flag is saved before the dialog is shown, so the dialog
                                    // appears on the first run only, even if it is dismissed
                                    // without a choice.
                                    if (isFirstRun) {
                                        prefsEditor.putBoolean("org.example.merath.FIRST_TIME", false);
                                        prefsEditor.commit();

                                        this.showLanguageDialog();
                                    }

                                    UpdateClickListener onThemeChange = new UpdateClickListener(this, 0);
                                    themes.setOnClickListener(onThemeChange);

                                    // Copies the stored mode into the process-wide flag, also
                                    // after recreation.
                                    HeirApplication.multiHeir = this.prefs.getBoolean("multiHeir", HeirApplication.multiHeir);

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returns null. getResourceName turns the id
        // into its resource name for the message.
        String resourceName = mainView.getResources().getResourceName(missingId);
        String errorMessage = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the listener that was built with this activity, so the shared manager no
        // longer calls into it.
        detachObserver();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Queries again on every return to the foreground, in listener mode 1. dependencies is set
        // in onCreate, which runs before onResume.
        Task<AppUpdateInfo> updateInfo = this.dependencies.getAppUpdateInfo();
        UpdateResultListener updateListener = new UpdateResultListener(this, 1);
        updateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
    }

    /**
     * Shows that the update has been downloaded, with an action that completes it, in the parent
     * that Snackbar finds from the drawer.
     */
    public final void showSnackbar() {
        String message = this.getString(2131951681);
        // Indefinite: the snackbar stays until its action is pressed.
        Snackbar snackbar = Snackbar.make(drawer, message, Snackbar.LENGTH_INDEFINITE);
        // The action uses UpdateClickListener in mode 1, while the theme button uses mode 0.
        UpdateClickListener dismiss = new UpdateClickListener(this, 1);
        snackbar.setAction(this.getText(2131952019), dismiss);
        snackbar.setActionTextColor(this.getResources().getColor(2131100442, null));
        snackbar.show();

        this.detachObserver();
    }

    /**
     * When a fragment of the same class already fills the container, no operation is added and the
     * transaction commits empty. An empty container gets an add, a different class a replace.
     */
    public final void replaceFragment(Fragment fragment) {
        // containerId is used only to find the fragment currently in the frame.
        int containerId = binding.fragmentFrame.getId();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.Fragment activeFragment = fm.findFragmentById(containerId);
        FragmentTransaction transaction = fm.beginTransaction();
        // Lets the fragment manager reorder and merge the operations within this transaction.
        transaction.setReorderingAllowed(true);

        if (activeFragment == null) {
            // 2131362041 is the frame id looked up in onCreate, the same view as
            // binding.fragmentFrame.
            transaction.add(2131362041, fragment, null);
        } else if (activeFragment.getClass() != fragment.getClass()) {
            transaction.replace(2131362041, fragment, null);
        }

        // commit() is asynchronous and throws IllegalStateException if called after the activity's
        // state has been saved.
        transaction.commit();
    }

    public final void showMessageDialog(String message) {
        // Nothing is shown while the activity is finishing or destroyed, because a dialog needs a
        // live window.
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (dialog != null) {
                if (dialog.isShowing()) dialog.dismiss();
            }

            // The new dialog takes over the field, so the next call dismisses this one.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            dialog = builder.create();
            dialog.show();

            // After one second on the main thread, DialogRunnable runs with 18 and this activity.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new DialogRunnable(18, this);
            handler.postDelayed(runnable, 1000L);
        }
    }

    public final void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The checked position is languageIndex, so positions 0, 1 and 2 line up with the values
        // set in onCreate. DialogClickListener in mode 2 receives the chosen position.
        builder.setSingleChoiceItems(new String[]{this.getString(2131951686), this.getString(2131951773), this.getString(2131951764)},
                this.languageIndex, new DialogClickListener(2, this));
        builder.show();
    }

    public final void detachObserver() {
        // Does nothing when either the manager or the listener is still null.
        ActivityHolder observer = this.dataObserver;
        AppUpdateManager dependencies = this.dependencies;
        if (dependencies != null) {
            if (observer != null) {
                // Synchronizes on the shared manager, which is the same object for every activity.
                synchronized (dependencies) {
                    dependencies.unregisterListener(observer);
                }
            }
        }
    }

    /**
     * Drawer items: the three calculators and the text size screen replace the frame, language
     * opens the language dialog, and the multi-heir item switches that mode and stores it.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Branches are tested in order, so an id match wins over the position test for the
        // multi-heir item.
        if (id == 2131362171) {
            replaceFragment(new FamilyCountFragment());
        } else if (id == R.id.nav_heir_setup) {
            replaceFragment(new HeirSetupFragment());
        } else if (id == R.id.nav_inheritance) {
            replaceFragment(new InheritanceFragment());
        } else if (id == R.id.nav_text_size) {
            replaceFragment(new TextSizeFragment());
        } else if (id == R.id.nav_language) {
            showLanguageDialog();
        } else if (item == binding.navigationView.getMenu().getItem(5)) {
            // Flips the mode, commits it synchronously and redraws the item, so the static flag,
            // the stored value and the drawer agree.
            HeirApplication.multiHeir = !HeirApplication.multiHeir;
            prefsEditor.putBoolean("multiHeir", HeirApplication.multiHeir);
            prefsEditor.commit();
            showMultiHeirState(item, HeirApplication.multiHeir);
        }
        drawer.closeDrawer(GravityCompat.START);
        // Returning true lets NavigationView show the item as selected. The drawer closes after
        // every item.
        return true;
    }

    /**
     * The multi-heir item's title and icon tell whether the mode is on.
     */
    public final void showMultiHeirState(MenuItem item, boolean multiHeir) {
        if (multiHeir) {
            item.setTitle(this.getString(2131951755));
            item.setIcon(AppCompatResources.getDrawable(this, 2131230885));
        } else {
            item.setTitle(this.getString(2131951763));
            item.setIcon(AppCompatResources.getDrawable(this, 2131230886));
        }
    }

    /**
     * The theme button switches the app between night and day; onCreate tints the button for the
     * mode it starts in.
     */
    public final void onActionClick() {
        boolean night = (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // For example, in night mode this sets MODE_NIGHT_NO. The change applies to the whole app
        // and recreates started activities, which rerun onCreate and retint the button.
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }
}
