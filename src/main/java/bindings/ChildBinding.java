/*
 * Serves two different step layouts with one holder class. Each constructor fills the fields its
 * layout has and sets every other field to null. A caller must therefore know which constructor
 * built the object before it reads a field. Only root and khalInput are set by both forms.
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
 * View binding shared by two step panels. The five-argument form binds female_layout, the step-6
 * panel of the heir-setup calculator (four count fields); the fifteen-argument form binds
 * second_layout of the inheritance calculator (the khal side and the khal mothers). Views that a
 * layout does not have stay null.
 */
public final class ChildBinding {
    public final ConstraintLayout root;
    /**
     * These buttons, sections, radios, the group, the khal mother fields and both hint layouts are
     * set only by the fifteen-argument form; they are null after the five-argument one.
     */
    public final Button plusButton;
    public final Button minusButton;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final RadioButton bothRadio;
    public final RadioButton sonsAndDaughtersRadio;
    public final RadioButton wifeOnlyRadio;
    public final RadioGroup group;
    /**
     * khalInput is the only count field that both forms set; in the five-argument form it comes
     * from the third count argument.
     */
    public final TextInputEditText khalInput;
    public final TextInputEditText khalMotherInput;
    public final TextInputEditText khalehInput;
    public final TextInputEditText khalehMotherInput;
    public final TextInputLayout layoutHintA;
    public final TextInputLayout layoutHintB;
    /**
     * These three counts are set only by the five-argument form; they are null after the
     * fifteen-argument one.
     */
    public final TextInputEditText brothersInput;
    public final TextInputEditText nephewsInput;
    public final TextInputEditText sistersInput;

    /**
     * The counts do not come in field order but as brothers, nephews, khal, sisters; passing them
     * in another order would swap which count each field reads.
     */
    public ChildBinding(ConstraintLayout root, TextInputEditText brothersInput, TextInputEditText nephewsInput,
            TextInputEditText khalInput, TextInputEditText sistersInput) {
        this.root = root;
        this.brothersInput = brothersInput;
        this.nephewsInput = nephewsInput;
        this.khalInput = khalInput;
        this.sistersInput = sistersInput;
        // Every final field must be assigned once in each constructor, so the fields this layout
        // lacks are set to null here.
        this.plusButton = null;
        this.minusButton = null;
        this.sectionA = null;
        this.sectionB = null;
        this.bothRadio = null;
        this.sonsAndDaughtersRadio = null;
        this.wifeOnlyRadio = null;
        this.group = null;
        this.khalMotherInput = null;
        this.khalehInput = null;
        this.khalehMotherInput = null;
        this.layoutHintA = null;
        this.layoutHintB = null;
    }

    /**
     * Here root comes ninth, after the radio group, rather than first, so the two forms take their
     * views in different positions.
     */
    public ChildBinding(Button plusButton, Button minusButton, LinearLayout sectionA, LinearLayout sectionB,
            RadioButton bothRadio, RadioButton sonsAndDaughtersRadio, RadioButton wifeOnlyRadio, RadioGroup group,
            ConstraintLayout root, TextInputEditText khalInput, TextInputEditText khalMotherInput,
            TextInputEditText khalehInput, TextInputEditText khalehMotherInput, TextInputLayout layoutHintA,
            TextInputLayout layoutHintB) {
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.bothRadio = bothRadio;
        this.sonsAndDaughtersRadio = sonsAndDaughtersRadio;
        this.wifeOnlyRadio = wifeOnlyRadio;
        this.group = group;
        this.root = root;
        this.khalInput = khalInput;
        this.khalMotherInput = khalMotherInput;
        this.khalehInput = khalehInput;
        this.khalehMotherInput = khalehMotherInput;
        this.layoutHintA = layoutHintA;
        this.layoutHintB = layoutHintB;
        this.brothersInput = null;
        this.nephewsInput = null;
        this.sistersInput = null;
    }
}
