package F0;

import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import e2.b_2;

/**
 * View binding of activity_main: o the drawer, p the bottom bar, q the fragment frame, r the top
 * bar and s the navigation view.
 */
public final class t_2 {
    public final DrawerLayout root;
    public final BottomNavigationView p;
    public final DrawerLayout o;
    public final FrameLayout q;
    public final b_2 r;
    public final NavigationView s;

    public t_2(DrawerLayout root, BottomNavigationView p, DrawerLayout o, FrameLayout q, b_2 r, NavigationView s) {
        this.root = root;
        this.p = p;
        this.o = o;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
