package e2;

import android.widget.ImageButton;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the top bar: o is the theme button, p_3 the toolbar.
 */
public final class b_2 {
    public final ImageButton o;
    public final MaterialToolbar p_3;

    public b_2(ImageButton o, MaterialToolbar p_3) {
        this.o = o;
        this.p_3 = p_3;
    }
}
