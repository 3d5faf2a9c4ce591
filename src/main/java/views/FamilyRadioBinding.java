/*
 * Holds the views of one calculator step layout so code can reach them as fields instead of
 * looking each one up by id. The constructor only stores the seven references it is given and does
 * nothing else.
 */
package views;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of family_radio_layout, step 4 of the family calculator: the father and mother
 * radio groups and the sons and daughters counts.
 */
public final class FamilyRadioBinding {
    public final ConstraintLayout root;
    public final MaterialRadioButton sonsRadio;
    public final MaterialRadioButton daughtersRadio;
    public final RadioGroup sonsGroup;
    public final RadioGroup daughtersGroup;
    public final TextInputEditText sonsInput;
    public final TextInputEditText daughtersInput;

    /**
     * Takes the views in the same order as the fields and keeps each one unchanged; null arguments
     * are not rejected.
     */
    public FamilyRadioBinding(ConstraintLayout root, MaterialRadioButton sonsRadio, MaterialRadioButton daughtersRadio,
            RadioGroup sonsGroup, RadioGroup daughtersGroup, TextInputEditText sonsInput,
            TextInputEditText daughtersInput) {
        this.root = root;
        this.sonsRadio = sonsRadio;
        this.daughtersRadio = daughtersRadio;
        this.sonsGroup = sonsGroup;
        this.daughtersGroup = daughtersGroup;
        this.sonsInput = sonsInput;
        this.daughtersInput = daughtersInput;
    }
}
