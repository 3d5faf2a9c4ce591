// Stand-in name: the shrunk name of NavigationView.OnNavigationItemSelectedListener (the drawer's item listener).
package F1;

import com.google.android.material.navigation.NavigationView;

public interface t_2 extends NavigationView.OnNavigationItemSelectedListener {
}
