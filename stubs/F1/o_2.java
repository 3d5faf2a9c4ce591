// Stand-in name: the shrunk name of NavigationBarView.OnItemSelectedListener (the bottom bar's item listener).
package F1;

import com.google.android.material.navigation.NavigationBarView;

public interface o_2 extends NavigationBarView.OnItemSelectedListener {
}
