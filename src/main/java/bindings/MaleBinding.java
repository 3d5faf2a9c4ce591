/*
 * Holds the views of male_layout; the constructor copies each of its fifteen arguments into the
 * field of the same name and sets nothing else, so every field is fixed once the binding is built.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of male_layout, the step-4 panel of the heir-setup calculator: the choice radios,
 * the heirs row with its two count fields and their layouts, the wives row with two more count
 * fields, and the two buttons that step wifeCount.
 */
public final class MaleBinding {
    /**
     * The arguments follow the shape of the fifteen-argument bindings.ChildBinding: two buttons,
     * two rows, three radios, the group, then root ninth, four inputs and two layouts.
     */
    public final Button nextButton;
    public final Button previousButton;
    public final LinearLayout wivesLayout;
    public final LinearLayout heirsLayout;
    public final RadioButton wivesRadio;
    public final RadioButton bothParentsRadio;
    public final RadioButton noHeirsRadio;
    public final RadioGroup choiceGroup;
    public final ConstraintLayout root;
    public final TextInputEditText malesInput;
    public final TextInputEditText sonsInput;
    public final TextInputEditText daughtersInput;
    public final TextInputEditText femalesInput;
    /**
     * Only two TextInputLayout fields are kept, named for the sons and daughters inputs;
     * malesInput and femalesInput have none in this binding.
     */
    public final TextInputLayout sonsLayout;
    public final TextInputLayout daughtersLayout;

    /**
     * Arguments are matched by position alone, so passing two views of the same type in swapped
     * order would compile and silently bind the wrong views.
     */
    public MaleBinding(Button nextButton, Button previousButton, LinearLayout wivesLayout, LinearLayout heirsLayout,
            RadioButton wivesRadio, RadioButton bothParentsRadio, RadioButton noHeirsRadio, RadioGroup choiceGroup,
            ConstraintLayout root, TextInputEditText malesInput, TextInputEditText sonsInput,
            TextInputEditText daughtersInput, TextInputEditText femalesInput, TextInputLayout sonsLayout,
            TextInputLayout daughtersLayout) {
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.wivesLayout = wivesLayout;
        this.heirsLayout = heirsLayout;
        this.wivesRadio = wivesRadio;
        this.bothParentsRadio = bothParentsRadio;
        this.noHeirsRadio = noHeirsRadio;
        this.choiceGroup = choiceGroup;
        this.root = root;
        this.malesInput = malesInput;
        this.sonsInput = sonsInput;
        this.daughtersInput = daughtersInput;
        this.femalesInput = femalesInput;
        this.sonsLayout = sonsLayout;
        this.daughtersLayout = daughtersLayout;
    }
}
