package choices;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of confirm_layout, the last step of every calculator: the amount field and the
 * reset and save buttons.
 */
public final class ChildBinding {
    public final ConstraintLayout root;
    public final TextInputEditText countInput;
    public final Button resetButton;
    public final Button saveButton;

    public ChildBinding(ConstraintLayout root, TextInputEditText countInput, Button resetButton, Button saveButton) {
        this.root = root;
        this.countInput = countInput;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
    }
}
