/*
 * Holds the views of first_layout so the calculator can read and change them without finding each
 * by id. The constructor stores each of its sixteen arguments in the field of the same name and
 * does nothing else.
 */
package bindings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of first_layout, the children and amm mothers panel of the inheritance calculator.
 */
public final class FirstBinding {
    public final ConstraintLayout root;
    /**
     * The button pair, the two LinearLayout sections and the two hint layouts have the same names
     * and types as in the fifteen-argument form of bindings.ChildBinding.
     */
    public final Button plusButton;
    public final Button minusButton;
    public final CheckBox checkBox;
    /**
     * The two mother fields sit beside the sons and daughters counts; each is a separate input
     * with no layout field of its own in this binding.
     */
    public final TextInputEditText ammMotherInput;
    public final TextInputEditText ammehehMotherInput;
    public final TextInputEditText sonsInput;
    public final TextInputEditText daughtersInput;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final RadioGroup mainGroup;
    public final RadioButton husbandAndWifeRadio;
    public final RadioButton husbandRadio;
    public final RadioButton sonsOnlyRadio;
    public final TextInputLayout layoutHintA;
    public final TextInputLayout layoutHintB;

    /**
     * Unlike the fifteen-argument ChildBinding, root comes first here, so the two panels'
     * constructors take their views in different orders. No argument is checked, and a null passed
     * in stays null in its final field.
     */
    public FirstBinding(ConstraintLayout root, Button plusButton, Button minusButton, CheckBox checkBox,
            TextInputEditText ammMotherInput, TextInputEditText ammehehMotherInput, TextInputEditText sonsInput,
            TextInputEditText daughtersInput, LinearLayout sectionA, LinearLayout sectionB, RadioGroup mainGroup,
            RadioButton husbandAndWifeRadio, RadioButton husbandRadio, RadioButton sonsOnlyRadio,
            TextInputLayout layoutHintA, TextInputLayout layoutHintB) {
        this.root = root;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.checkBox = checkBox;
        this.ammMotherInput = ammMotherInput;
        this.ammehehMotherInput = ammehehMotherInput;
        this.sonsInput = sonsInput;
        this.daughtersInput = daughtersInput;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.mainGroup = mainGroup;
        this.husbandAndWifeRadio = husbandAndWifeRadio;
        this.husbandRadio = husbandRadio;
        this.sonsOnlyRadio = sonsOnlyRadio;
        this.layoutHintA = layoutHintA;
        this.layoutHintB = layoutHintB;
    }
}
