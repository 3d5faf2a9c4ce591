package pickers;

import android.view.View;

/**
 * View binding of spinner_layout. Root and spinner are kept as View, so callers cast the spinner;
 * kind and flag are only kept.
 */
public final class SpinnerBinding {
    public final View root;
    public final View spinner;
    public final int kind;
    public final boolean flag;

    public SpinnerBinding(View root, View spinner, int kind, boolean flag) {
        this.root = root;
        this.spinner = spinner;
        this.kind = kind;
        this.flag = flag;
    }
}
