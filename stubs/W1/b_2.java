// Stand-in name: the shrunk name of androidx.viewbinding.ViewBindings; hands on to the real library.
package W1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    public static View k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
