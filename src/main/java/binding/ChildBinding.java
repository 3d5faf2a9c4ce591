/*
 * Holds the views of the step-5 summary layout so the form can reach them without looking each one
 * up by id. The constructor only stores the eleven views it is given; nothing is checked or
 * computed.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of summary_layout, step 5 of the family calculator: the header, the four sibling
 * counts with their layouts and the reset text.
 */
public final class ChildBinding {
    public final ConstraintLayout root;
    public final TextView resetText;
    /**
     * Layouts and inputs are kept as separate fields, and their names do not pair up one to one,
     * so the constructor's parameter order alone decides which view lands in which field.
     */
    public final TextInputLayout firstDaughterLayout;
    public final TextInputLayout sonsLayout;
    public final TextInputLayout daughtersLayout;
    public final TextInputLayout firstSonLayout;
    public final TextInputEditText firstDaughterInput;
    public final TextInputEditText firstSonInput;
    public final TextInputEditText secondSonInput;
    public final TextInputEditText secondDaughterInput;
    public final TextView titleText;

    /**
     * Each argument goes into the final field of the same name; a null passed in stays null.
     */
    public ChildBinding(ConstraintLayout root, TextView resetText, TextInputLayout firstDaughterLayout,
            TextInputLayout sonsLayout, TextInputLayout daughtersLayout, TextInputLayout firstSonLayout,
            TextInputEditText firstDaughterInput, TextInputEditText firstSonInput, TextInputEditText secondSonInput,
            TextInputEditText secondDaughterInput, TextView titleText) {
        this.root = root;
        this.resetText = resetText;
        this.firstDaughterLayout = firstDaughterLayout;
        this.sonsLayout = sonsLayout;
        this.daughtersLayout = daughtersLayout;
        this.firstSonLayout = firstSonLayout;
        this.firstDaughterInput = firstDaughterInput;
        this.firstSonInput = firstSonInput;
        this.secondSonInput = secondSonInput;
        this.secondDaughterInput = secondDaughterInput;
        this.titleText = titleText;
    }
}
