package pickers;

import android.view.View;

/**
 * View binding of spinner_layout. The shrinker merged bindings of this shape into one class, so
 * callers cast root and spinner; kind and flag tell the merged bindings apart and are only kept.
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
