package bindings;

import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the drawer (root and drawerLayout), the bottom bar, the fragment
 * frame, the top bar and the navigation view.
 */
public final class MainBinding {
    public final DrawerLayout root;
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentFrame;
    public final TopBarBinding topBar;
    public final NavigationView navigationView;

    public MainBinding(DrawerLayout root, BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, FrameLayout fragmentFrame, TopBarBinding topBar, NavigationView navigationView) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.fragmentFrame = fragmentFrame;
        this.topBar = topBar;
        this.navigationView = navigationView;
    }
}
