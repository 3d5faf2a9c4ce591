package bindings;

import android.widget.ImageButton;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the top bar: the theme button and the toolbar.
 */
public final class TopBarBinding {
    public final ImageButton themeButton;
    public final MaterialToolbar toolbar;

    public TopBarBinding(ImageButton themeButton, MaterialToolbar toolbar) {
        this.themeButton = themeButton;
        this.toolbar = toolbar;
    }
}
