package layouts;

import android.view.View;
import android.widget.CompoundButton;

/**
 * View binding of a panel of four check boxes (checkbox_layout, the grandparents step of the
 * heir-setup calculator). Callers cast root and the boxes to the classes their layout holds; kind
 * names the panel the binding was made for.
 */
public final class CheckboxBinding {
    public final View root;
    public final CompoundButton first;
    public final CompoundButton second;
    public final CompoundButton third;
    public final CompoundButton fourth;
    public final int kind;

    public CheckboxBinding(View root, CompoundButton first, CompoundButton second, CompoundButton third,
            CompoundButton fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
