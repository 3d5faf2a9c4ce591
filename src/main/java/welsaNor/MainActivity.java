package welsaNor;

import F0.k_2;

import F1.t_2;

import H2.c_2;

import K.b_2;

import L1.j_2;

import O1.e_2;
import O1.f_2;

import a.a_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.W_2;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import g.A_2;
import g.G_2;
import g.L_2;
import g.g_2;
import g.h;
import g.i_2;
import g.l_2;
import g.m_2;
import g.o_2;
import g.v_2;

import h0.F_2;
import h0.r_2;

import java.util.Objects;

import java.util.Locale;

import m.w_2;

import app.family.FamilyCountFragment;
import app.heir.ui.ActivityHolder;
import app.heir.ui.DialogClickListener;
import app.heir.ui.RelationViewModel;
import app.heir.ui.UpdateClickListener;
import app.heir.ui.UpdateResultListener;

public class MainActivity extends i_2 implements t_2 {
    public static final int DEFAULT_VALUE;
    public ActivityHolder dataObserver;
    public AlertDialog dialog;
    public DrawerLayout drawer;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public e_2 dependencies;
    public RelationViewModel viewModel;
    public F0.t_2 binding;
    /**
     * -1 selects no language. The value is passed as the checked item of the language dialog,
     * where -1 leaves nothing preselected.
     */
    public int languageIndex = -1;

    public MainActivity() {
        ((w_2) r.c).f("androidx:appcompat", new g_2(this));
        i(new h(this));
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * On API 33 and above the call does nothing when o_2.c() returns null. Below 33 the stored
     * value is replaced only when it differs, and under o_2.u's lock.
     */
    public static void setAppLocale(String localeTag) {
        I.h appLocale = I.h.b(localeTag);
        g.n_2 localeManager = o_2.n;
        Objects.requireNonNull(appLocale);
        if (Build.VERSION.SDK_INT >= 33) {
            Object current = o_2.c();
            if (current != null) {
                m_2.b(current, l_2.a(appLocale.a.b()));
            }
        } else if (!appLocale.equals(o_2.p)) {
            Object lock = o_2.u;
            synchronized (lock) {
                o_2.p = appLocale;
                o_2.a();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK (-1) for request 1387 detaches the observer.
        if (requestCode == 1387) {
            if (resultCode != -1) {
                this.detachObserver();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 31) {
            b_2 splashScreen = new b_2(this);
            splashScreen.y();
        } else {
            c_2 splash = new c_2(7, this);
            splash.y();
        }
        this.setTitle(2131951683);
        o_2.b();
        LayoutInflater inflater = this.getLayoutInflater();
        View mainView = inflater.inflate(2131558428, null, false);
        // Holds the id currently being looked up. If any lookup returns null, control falls
        // through to the exception below, which names this id.
        int entryId_ = 2131361894;
        BottomNavigationView bottomNav = (BottomNavigationView) W1.b_2.k(mainView, 2131361894);
        if (bottomNav != null) {
            // The layout root must itself be the DrawerLayout, or this cast fails.
            DrawerLayout drawer = (DrawerLayout) mainView;
            entryId_ = 2131362041;
            FrameLayout frame = (FrameLayout) W1.b_2.k(mainView, 2131362041);
            if (frame != null) {
                entryId_ = 2131362070;
                View topBar = W1.b_2.k(mainView, 2131362070);
                if (topBar != null) {
                    entryId_ = 2131362061;
                    ImageButton topBar2 = (ImageButton) W1.b_2.k(topBar, 2131362061);
                    if (topBar2 != null) {
                        entryId_ = 2131362399;
                        MaterialToolbar topToolbar = (MaterialToolbar) W1.b_2.k(topBar, 2131362399);
                        if (topToolbar != null) {
                            ConstraintLayout topBar3 = (ConstraintLayout) topBar;
                            e2.b_2 menuButton = new e2.b_2(topBar2, topToolbar, 24, false);
                            entryId_ = 2131362103;
                            FrameLayout nav = (FrameLayout) W1.b_2.k(mainView, 2131362103);
                            if (nav != null) {
                                entryId_ = 2131362175;
                                NavigationView navigationView = (NavigationView) W1.b_2.k(mainView, 2131362175);
                                if (navigationView != null) {
                                    this.binding = new F0.t_2((DrawerLayout) mainView, bottomNav, drawer, frame, menuButton, navigationView);
                                    this.setContentView(drawer);
                                    // Mode 0 gives preferences private to this activity. Keys
                                    // written here are not visible through another activity's
                                    // getPreferences.
                                    SharedPreferences pref = this.getPreferences(0);
                                    this.prefs = pref;
                                    this.prefsEditor = pref.edit();
                                    // This event is logged on every onCreate, including recreation
                                    // after a configuration change.
                                    FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("item_id", "id");
                                    bundle.putString("item_name", "name");
                                    bundle.putString("content_type", "image");

                                    j0_2 logger = fa.a;
                                    logger.getClass();
                                    q0_2 event = new q0_2(logger, null, "select_content", bundle, false);
                                    logger.b(event);

                                    // lazily creates the shared update component
                                    f_2 component;
                                    // The component is created at most once per process. It
                                    // prefers the application context and falls back to this
                                    // activity only when that context is null.
                                    synchronized (O1.b_2.class) {
                                        if (O1.b_2.a == null) {
                                            Context applicationContext = getApplicationContext();
                                            Context context = applicationContext == null ? this : applicationContext;
                                            k_2 contextHolder = new k_2(context, false);
                                            O1.b_2.a = new f_2(contextHolder);
                                        }
                                        component = O1.b_2.a;
                                    }
                                    // Must be assigned before onResume, which uses dependencies
                                    // without a null check.
                                    this.dependencies = (e_2) component.n.a();
                                    // detachObserver skips its work until both this and
                                    // dependencies are set.
                                    this.dataObserver = new ActivityHolder(this);
                                    l1.n_2 update_resut = this.dependencies.a();
                                    UpdateResultListener updateListener = new UpdateResultListener(this, 2);
                                    update_resut.b(l1.i_2.a, updateListener);

                                    this.viewModel = (RelationViewModel) new c_2((W_2) this).v(RelationViewModel.class);

                                    ((BottomNavigationView) binding.p).setOnItemSelectedListener(new UpdateResultListener(this, 0));
                                    this.drawer = (DrawerLayout) binding.o;
                                    navigationView = (NavigationView) binding.s;
                                    MaterialToolbar toolbar = (MaterialToolbar) ((e2.b_2) binding.r).p_3;
                                    A_2 activity = (A_2) k();
                                    Object w = activity.w;
                                    // The toolbar is installed as the action bar only when the
                                    // host is an Activity. The old bar is cleared before the new
                                    // one takes its place.
                                    if (w instanceof Activity) {
                                        activity.G();
                                        b1.h ab_bar = activity.B_3;
                                        if (ab_bar instanceof L_2) {
                                            throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                                        }

                                        activity .C = null;
                                        if (ab_bar != null) {
                                            ab_bar.x();
                                        }

                                        activity .B_3 = null;
                                        w = activity.w;
                                        // The new bar takes the activity title when available,
                                        // otherwise activity.D.
                                        CharSequence title = w instanceof Activity ? ((Activity) w).getTitle() : activity .D;
                                        v_2 window = activity .z;
                                        G_2 g2 = new G_2(toolbar, title, window);
                                        activity .B_3 = g2;
                                        activity .z.o = g2.e;
                                        toolbar.setBackInvokedCallbackEnabled(true);
                                        activity .e();
                                    }

                                    // Index 5 is the sixth menu item, so the drawer menu needs at
                                    // least six entries.
                                    MenuItem prefs_ = navigationView.getMenu().getItem(5);
                                    // The stored preference wins. The static flag is used only
                                    // when the key has never been written.
                                    boolean userMultiHeir = prefs.getBoolean("multiHeir", HeirApplication.multiHeir);
                                    if (userMultiHeir) {
                                        prefs_.setTitle(this.getString(2131951755));
                                        prefs_.setIcon(a_2.j(this, 2131230885));
                                    } else {
                                        prefs_.setTitle(this.getString(2131951763));
                                        prefs_.setIcon(a_2.j(this, 2131230886));
                                    }

                                    // Raises the navigation view above its siblings so it draws
                                    // and receives touches on top.
                                    navigationView.bringToFront();
                                    g.a_2 toggle = new g.a_2(this, this.drawer, (Toolbar) toolbar);
                                    this.drawer.a(toggle);
                                    DrawerLayout drawer_ = toggle.b;
                                    View drawerView = drawer_.f(8388611);
                                    boolean isOpen;
                                    if (drawerView != null) {
                                        isOpen = DrawerLayout.o(drawerView);
                                    } else {
                                        isOpen = false;
                                    }

                                    // The toggle is drawn fully open (1.0) or closed (0.0) to
                                    // match the drawer state, for example after recreation with
                                    // the drawer left open.
                                    if (isOpen) toggle.d(1.0F);
                                    else toggle.d(0.0F);

                                    View drawerView_;
                                    drawerView_ = drawer_.f(8388611);
                                    boolean isOpen_;
                                    if (drawerView_ != null) {
                                        isOpen_ = DrawerLayout.o(drawerView_);
                                    } else {
                                        isOpen_ = false;
                                    }

                                    int drawerIndicatorResId ;
                                    // The indicator resource is chosen from the same open or
                                    // closed state as the drawing above.
                                    if (isOpen_) drawerIndicatorResId = toggle.e;
                                    else drawerIndicatorResId = toggle.d;

                                    boolean drawerIndicatorEnabled = toggle.f;
                                    e2.b_2 toggleDelegate = toggle.a;
                                    if (!drawerIndicatorEnabled) {
                                        toggleDelegate.getClass();
                                    }

                                    i.g_2 drawerArrowDrawable = toggle.c;
                                    ((Toolbar) toggleDelegate.o).setNavigationIcon(drawerArrowDrawable);
                                    toggleDelegate.K(drawerIndicatorResId);
                                    navigationView.setNavigationItemSelectedListener(this);
                                    navigationView.setCheckedItem(2131362171);
                                    // After recreation the fragment manager restores the previous
                                    // fragment, so the first screen is added only on a fresh
                                    // start.
                                    if (savedInstanceState == null) {
                                        replaceFragment(new FamilyCountFragment());
                                    }

                                    ImageButton themes = (ImageButton) ((e2.b_2) binding.r).o;
                                    Configuration config = this.getResources().getConfiguration();
                                    // 0x30 masks the night bits of uiMode, and 0x20 means night
                                    // mode is on. The theme button tint follows the current mode.
                                    if ((config.uiMode & 0x30) == 0x20) {
                                        int nightTint = C.b_2.a(this, 2131099682);
                                        themes.setBackgroundTintList(ColorStateList.valueOf(nightTint));
                                    } else {
                                        int dayTint = C.b_2.a(this, 2131100442);
                                        themes.setBackgroundTintList(ColorStateList.valueOf(dayTint));
                                    }

                                    // These indices must match the item order in
                                    // showLanguageDialog. Any other device language leaves -1.
                                    if (Locale.getDefault().getLanguage().equals("ar")) {
                                        this.languageIndex = 0;
                                    } else if (Locale.getDefault().getLanguage().equals("fa")) {
                                        this.languageIndex = 1;
                                    } else if (Locale.getDefault().getLanguage().equals("en")) {
                                        this.languageIndex = 2;
                                    }

                                    // commit() writes synchronously before the dialog shows, so
                                    // the flag is stored even if the app closes while the dialog
                                    // is open.
                                    boolean isFirstRun = prefs.getBoolean("org.example.merath.FIRST_TIME", true);
                                    if (isFirstRun) {
                                        prefsEditor.putBoolean("org.example.merath.FIRST_TIME", false);
                                        prefsEditor.commit();

                                        this.showLanguageDialog();
                                    }

                                    UpdateClickListener onThemeChange = new UpdateClickListener(this, 0);
                                    themes.setOnClickListener(onThemeChange);

                                    // Syncs the shared static flag with the stored preference so
                                    // other screens read the same value.
                                    HeirApplication.multiHeir = this.prefs.getBoolean("multiHeir", HeirApplication.multiHeir);

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view lookup returned null. The message names the last id
        // tried.
        String resourceName = mainView.getResources().getResourceName(entryId_);
        String errorMessage = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        detachObserver();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so each resume adds a new listener to the
        // result.
        l1.n_2 update_resut = this.dependencies.a();
        UpdateResultListener webSource_callback = new UpdateResultListener(this, 1);
        update_resut.b(l1.i_2.a, webSource_callback);
    }

    /**
     * Walks up from the drawer. A CoordinatorLayout stops the walk. So does the android content
     * frame. Any other FrameLayout is kept as a fallback while the walk continues. Example: drawer
     * inside the content frame gives the content frame.
     */
    public final void showSnackbar() {
        Object parent = drawer;
        String message = this.getString(2131951681);
        int[] attrs = L1.k_2.C;
        ViewGroup ancestor = null;
        do {
            if (parent instanceof CoordinatorLayout) {
                ancestor = (CoordinatorLayout) parent;
                break;
            } else if (parent instanceof FrameLayout) {
                if (((View) parent).getId() == android.R.id.content) {
                    ancestor = (ViewGroup) parent;
                    break;
                } else {
                    ancestor = (FrameLayout) parent;
                }
            }
            if (parent != null) {
                ViewParent parent_ = ((View) parent).getParent();
                if (parent_ instanceof View) {
                    parent = (View) parent_;
                } else {
                    parent = null;
                }
            }
        } while (parent != null);
        if (ancestor == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = ancestor.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styledAttributes = context.obtainStyledAttributes(L1.k_2.C);
        int backgroundColor = styledAttributes.getResourceId(0, -1);
        int maxWidthDesignedForPhones = styledAttributes.getResourceId(1, -1);
        styledAttributes.recycle();
        View container;
        // The first layout is used only when both styled attributes resolve. If either is missing
        // (-1), the second layout is used.
        if (backgroundColor != -1 && maxWidthDesignedForPhones != -1) {
            container = inflater.inflate(2131558501, ancestor, false);
        } else {
            container = inflater.inflate(2131558434, ancestor, false);
        }

        SnackbarContentLayout adaptive = (SnackbarContentLayout) container;
        L1.k_2 snackbar = new L1.k_2(context, ancestor, adaptive, adaptive);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        // With k at -2 the timeout adjustment below is skipped, and -2 is passed on unchanged.
        snackbar.k = -2;

        UpdateClickListener dismiss = new UpdateClickListener(this, 1);
        CharSequence text = context.getText(2131952019);
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // Empty action text hides the button and leaves B false, which also keeps flag 4 out of
        // the timeout flags.
        boolean isEmpty = TextUtils.isEmpty(text);
        if (isEmpty) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.B = false;
        } else {
            snackbar.B = true;
            actionView.setVisibility(0);
            actionView.setText(text);
            actionView.setOnClickListener(new j_2(snackbar, dismiss));
        }

        Resources resources = this.getResources();
        int backgroundColor_ = resources.getColor(2131100442, null);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(backgroundColor_);
        I0.a_2 manager = I0.a_2.n();
        int duration = snackbar.k;
        int translatedDuration_ = -2;
        if (duration != -2) {
            int sdk = Build.VERSION.SDK_INT;
            AccessibilityManager accessibility = snackbar.A;
            // On API 29 and above the duration goes through the accessibility recommended timeout.
            // Flags 1 and 2 (icons, text) are always set, and 4 (controls) is added when there is
            // an action.
            if (sdk >= 29) {
                int interactive = 3;
                int flags = interactive | (snackbar.B ? 4 : 0);
                int translatedDuration = accessibility.getRecommendedTimeoutMillis(duration, flags);
                translatedDuration_ = translatedDuration;
            } else {
                // Below API 29, an action together with touch exploration keeps the value at -2.
                if (snackbar.B && accessibility.isTouchExplorationEnabled()) {
                    translatedDuration_ = -2;
                } else {
                    translatedDuration_ = duration;
                }
            }
        }
        L1.f_2 callback = snackbar.t;

        Object lock_ = manager.n;
        // p and q are read and replaced only while holding manager.n, so concurrent calls see a
        // consistent pair.
        synchronized (lock_) {
            if (manager.o(callback)) {
                L1.m_2 temp = (L1.m_2) manager.p;
                temp.b = translatedDuration_;

                ((Handler) manager.o).removeCallbacksAndMessages(temp);
                manager.x((L1.m_2) manager.p);
            } else {
                boolean current = false;
                L1.m_2 holderTemp = (L1.m_2) manager.q;
                // The held callback is compared by identity with this snackbar's callback.
                if (holderTemp != null && holderTemp.a.get() == callback) {
                    current = true;
                }

                if (current) {
                    ((L1.m_2) manager.q).b = translatedDuration_;
                } else {
                    manager.q = new L1.m_2(translatedDuration_, callback);
                }

                L1.m_2 temp = (L1.m_2) manager.p;
                if (temp == null || !manager.d(temp, 4)) {
                    manager.p = null;
                    manager.z();
                }
            }
        }

        // The observer is detached once the snackbar has been handed to the manager.
        this.detachObserver();
    }

    /**
     * When a fragment of the same class already fills the container, no operation is added and the
     * transaction commits empty. Op 1 is used for an empty container and op 2 for a different
     * class.
     */
    public final void replaceFragment(h0.p_2 fragment) {
        r_2 holder = (r_2) F.o;

        int containerId = ((FrameLayout) binding.q).getId();
        F_2 fm = holder.q;
        h0.p_2 activeFragment = fm.z(containerId);
        h0.a_2 transaction = new h0.a_2(fm);
        transaction.p = true;

        if (activeFragment == null) {
            // 2131362041 is the frame id looked up in onCreate, the same view as binding.q.
            transaction.e(2131362041, fragment, null, 1);
        } else if (activeFragment.getClass() != fragment.getClass()) {
            transaction.e(2131362041, fragment, null, 2);
        }

        transaction.d(false);
    }

    public final void showMessageDialog(String message) {
        // Showing a dialog for a finishing or destroyed activity fails, so the call is dropped
        // then.
        if (!this.isFinishing() && !this.isDestroyed()) {
            // Only one dialog is kept. A visible previous one is dismissed before the field is
            // overwritten.
            if (dialog != null) {
                if (dialog.isShowing()) dialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            dialog = builder.create();
            dialog.show();

            // Posted on the main looper to run one second after the dialog is shown.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new B.a_2(18, this);
            handler.postDelayed(runnable, 1000L);
        }
    }

    public final void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The entry order must match languageIndex set in onCreate, where ar is 0, fa is 1 and en
        // is 2.
        builder.setSingleChoiceItems(new String[]{this.getString(2131951686), this.getString(2131951773), this.getString(2131951764)},
                this.languageIndex, new DialogClickListener(2, this));
        builder.show();
    }

    /**
     * Does nothing while either field is null, so it can run from onDestroy even when onCreate
     * stopped before setting them. Removal is synchronized on the dependencies object.
     */
    public final void detachObserver() {
        ActivityHolder observer = this.dataObserver;
        e_2 dependencies = this.dependencies;
        if (dependencies != null) {
            if (observer != null) {
                synchronized (dependencies) {
                    dependencies.b.b(observer);
                }
            }
        }
    }
}
