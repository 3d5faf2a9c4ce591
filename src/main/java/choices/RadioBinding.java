package choices;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a step panel holding one group of two radio buttons (mode_layout and
 * status_layout).
 */
public final class RadioBinding {
    public final ConstraintLayout root;
    public final RadioButton first;
    public final RadioButton second;
    public final RadioGroup group;

    public RadioBinding(ConstraintLayout root, RadioButton first, RadioButton second, RadioGroup group) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.group = group;
    }
}
