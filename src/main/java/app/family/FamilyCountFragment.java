/*
 * Runs the family-count steps of a multi-step heir form inside a fragment that extends
 * HeirStepFragment. onCreateView inflates two step layouts, checks each required child view, keeps
 * them in fields, prefills the son and daughter totals from stepModel and attaches click, radio
 * and text listeners. updateStep adds the layout for step 4, 5 or 6 to stepContainer and sets the
 * progress bar. The static navigateBack and goForward move stepModel.selectedIndex and jump over
 * step 5 when canSkipStep allows it. submit turns the counts and the amount into a SizeSpec,
 * builds label/count/amount rows from it and appends the spec to listOne.
 */
package app.family;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.heir.ui.HeirStepFragment;
import app.heir.ui.ValueTriple;

import binding.ChildBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dialogs.DialogAction;

import java.util.ArrayList;

import listeners.ButtonClickListener;

import welsaNor.HeirApplication;

import strings.LabelText;

import views.FamilyRadioBinding;

/**
 * Most fields stay null until onCreateView binds them. resetLayout and the listeners dereference
 * several of them without a null check, so those paths need onCreateView to have finished first.
 */
public class FamilyCountFragment extends HeirStepFragment {
    /**
     * Binding for the first inflated layout. It is set in onCreateView, and updateStep adds its
     * root to stepContainer at step 4.
     */
    public FamilyRadioBinding familyBinding;
    /**
     * Binding for the second inflated layout, added to stepContainer at step 5. The child views
     * passed into it are also copied into the fields below.
     */
    public ChildBinding summaryBinding;
    /**
     * Taken from familyBinding. Their checked state is set from stepModel.loading and
     * stepModel.changed when the view is created.
     */
    public MaterialRadioButton sonsRadio;
    public MaterialRadioButton daughtersRadio;
    /**
     * Layouts from the summary binding. resetLayout makes all four visible again.
     */
    public TextInputLayout sonsLayout;
    public TextInputLayout daughtersLayout;
    public TextInputLayout firstSonLayout;
    public TextInputLayout firstDaughterLayout;
    public RadioGroup sonsGroup;
    public RadioGroup daughtersGroup;
    /**
     * Hold the son and daughter totals. onCreateView prefills them from stepModel, and getSonCount
     * and getDaughterCount pass them to getSelectedHeirs.
     */
    public TextInputEditText sonsInput;
    public TextInputEditText daughtersInput;
    /**
     * The four count inputs of the summary layout. hasInvalidCounts parses them, and onCreateView
     * clears them and attaches a ValidationWatcher with argument 1 to each.
     */
    public TextInputEditText firstSonInput;
    public TextInputEditText firstDaughterInput;
    public TextInputEditText secondSonInput;
    public TextInputEditText secondDaughterInput;
    /**
     * resetLayout hides this view. Its click runs ClickHandler with argument 2.
     */
    public TextView resetView;
    public TextView headerView;

    /**
     * Turns an input into an int, treating a missing or blank field as 0, so hasInvalidCounts can
     * add the counts without null checks.
     */
    public static int parseCount(TextView field) {
        String text;
        // A null field, or one holding only whitespace, such as "  ", yields 0 instead of an
        // exception.
        if (field == null || field.getText().toString().trim().isEmpty()) {
            return 0;
        } else {
            // The untrimmed text goes to Integer.parseInt. Text like " 2" or "abc" therefore
            // throws NumberFormatException to the caller.
            text = field.getText().toString();
            return Integer.parseInt(text);
        }
    }

    /**
     * Returns the summary layout to its starting state by resetting the header text and colours,
     * showing the four input layouts and hiding the reset link.
     */
    public final void resetLayout() {
        if (headerView != null) {
            headerView.setText(2131951995);
            // Resources.getColor(int, Theme) runs only on API level N and above. Below that level
            // the header text is still reset but its colours stay as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                headerView.setBackgroundColor(getResources().getColor(2131099648, null));
                headerView.setTextColor(getResources().getColor(2131099682, null));
            }

        }

        // These four layouts have no null checks. Calling this before onCreateView has assigned
        // them throws NullPointerException.
        sonsLayout.setVisibility(View.VISIBLE);
        daughtersLayout.setVisibility(View.VISIBLE);
        firstSonLayout.setVisibility(View.VISIBLE);
        firstDaughterLayout.setVisibility(View.VISIBLE);
        resetView.setVisibility(View.GONE);
    }

    /**
     * The keys "Daughter" and "Sons" are the same names onCreateView passes to
     * stepModel.getCountByName to prefill these inputs. Changing one side means changing the
     * other.
     */
    public final int getDaughterCount() {
        return getSelectedHeirs(this.daughtersInput, "Daughter");
    }

    public final int getSonCount() {
        return getSelectedHeirs(this.sonsInput, "Sons");
    }

    // True when the entered counts exceed the allowed combinations.
    public final boolean hasInvalidCounts() {
        // Each value comes from parseCount, so an empty field counts as 0. The check fails
        // outright when a first-layout value is above 1, a second-layout value is above 3, or both
        // first-layout values are set.
        int sonA = parseCount(firstSonInput);
        int sonB = parseCount(secondSonInput);
        int daughterA = parseCount(firstDaughterInput);
        int daughterB = parseCount(secondDaughterInput);
        // With sonA=1, daughterA=1 the sum is 2, so the else branch returns true without looking
        // at the second pair.
        if (sonA <= 1 && daughterA <= 1 && sonB <= 3 && daughterB <= 3 && sonA + daughterA <= 1) {
            int secondTotal = sonB + daughterB;
            // Once the first pair passes, the second pair may total at most 3, or at most 1 when
            // either first value is set. For example, sonA=1, sonB=1, daughterB=1 gives
            // secondTotal 2, which is greater than 1, so it returns true. sonA=0, daughterA=0,
            // sonB=2, daughterB=1 gives 3 and returns false.
            if (secondTotal > 3 || (sonA > 0 && secondTotal > 1) || daughterA > 0 && sonB + daughterB > 1) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * True only when both stepModel.loading and stepModel.changed are set, the daughter total is
     * exactly 1, the son total is 0 and hasInvalidCounts reports true. submit uses it to add the
     * extra block of rows.
     */
    public final boolean isSingleChildWithBothOptions() {
        return this.stepModel.loading && this.stepModel.changed && this.getDaughterCount() == 1
                && this.hasInvalidCounts() && this.getSonCount() < 1;
    }

    /**
     * An empty input hides its layout. When the counts break the rules, the input
     * is locked instead and its layout keeps its current visibility. Only valid counts make the
     * layout visible again.
     */
    public final void updateFieldVisibility(TextView input, TextInputLayout layout) {
        if (input.getText().toString().isEmpty()) {
            layout.setVisibility(View.GONE);
        } else if (this.hasInvalidCounts()) {
            // The input is only made non-focusable here. Nothing in this method restores
            // focusability, so a later call with valid counts shows the layout but leaves the
            // input locked.
            input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            input.setFocusable(false);
        } else {
            layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the summary rows in a fixed order: sons, daughters, then the loading, changed and
     * second-mode rows when those flags are set, then one row per level. The extra two-part block
     * follows when isSingleChildWithBothOptions holds. Each row is a ValueTriple of label, count
     * text and amount text taken from SizeSpec fields.
     */
    @Override
    public final void submit() throws Exception {
        // This list is passed into the SizeSpec constructor and filled below. This method does not
        // store it on the fragment.
        ArrayList<ValueTriple> summary = new ArrayList<>();
        String label = "";
        String repText = "";
        String repAmount = "";
        // Every count and flag is read once here for SizeSpec. The loops below call getSonCount,
        // getDaughterCount and getLevel again, so they rely on the inputs not changing during
        // submit.
        SizeSpec spec = new SizeSpec(this.stepModel.getLevel(), isSecondMode(), this.getSonCount(),
                this.getDaughterCount(), this.stepModel.loading, this.stepModel.changed, this.hasInvalidCounts(),
                this.readFloatInput(), this.formatHeirLabel(this.currentStep), summary, (AppCompatActivity) getActivity());

        // An invalid spec only shows an alert. Nothing is added to listOne, the reset visibility
        // is not refreshed and currentStep does not advance.
        if (!spec.valid) {
            this.showAlert(this.getString(2131952056), this.getString(2131951997));
        } else {
            int i;
            // The loop condition calls getSonCount on every pass, which re-reads the input through
            // getSelectedHeirs.
            for (i = 0; i < this.getSonCount(); ++i) {
                label = this.getString(2131952048);
                if (this.getSonCount() > 1) {
                    // Numbering is added only when there is more than one row of this kind. A
                    // single son keeps the plain label, while two sons each get the label passed
                    // through appendNumber with their zero-based index and 1.
                    label = NumberFormatter.appendNumber(i, 1, LabelText.normalize(label));
                }

                // Son rows always show yCount, even when it is 0. Daughter, loading, changed
                // and level rows leave their count text empty unless their count is positive.
                repText = String.valueOf(spec.yCount);
                repAmount = String.valueOf(spec.fitA);
                summary.add(new ValueTriple(label, repText, repAmount));
            }

            // Daughter rows follow the same labelling rule as son rows but use fitB for the
            // amount.
            for (i = 0; i < this.getDaughterCount(); ++i) {
                label = this.getString(2131952041);
                if (this.getDaughterCount() > 1) {
                    label = NumberFormatter.appendNumber(i, 1, LabelText.normalize(label));
                }

                StringBuilder stringBuilder = new StringBuilder();
                // The count text stays empty when altCount is 0 or negative. Every daughter row
                // gets the same altCount and fitB.
                if (spec.altCount > 0) {
                    stringBuilder.append(spec.altCount);
                }

                repText = stringBuilder.toString();
                repAmount = String.valueOf(spec.fitB);
                summary.add(new ValueTriple(label, repText, repAmount));
            }


            // At most one row is added here, shown only when stepModel.loading is set. firstCount
            // is printed only if it is positive.
            if (this.stepModel.loading) {
                label = this.getString(2131952045);
                if (spec.firstCount > 0) {
                    repText = String.valueOf(spec.firstCount);
                } else {
                    repText = "";
                }

                repAmount = String.valueOf(spec.fitG);
                summary.add(new ValueTriple(label, repText, repAmount));
            }

            // The changed-flag row works like the loading row but takes secondCount and fitH.
            if (this.stepModel.changed) {
                label = this.getString(2131952047);
                if (spec.secondCount > 0) {
                    repText = String.valueOf(spec.secondCount);
                } else {
                    repText = "";
                }

                repAmount = String.valueOf(spec.fitH);
                summary.add(new ValueTriple(label, repText, repAmount));
            }

            // Here the count text depends on the boolean spec.alternate, not on a positive count.
            // thirdCount is shown only when alternate is true.
            if (this.isSecondMode()) {
                label = this.getString(2131952046);
                if (spec.alternate) {
                    repText = String.valueOf(spec.thirdCount);
                } else {
                    repText = "";
                }

                repAmount = String.valueOf(spec.fitI);
                summary.add(new ValueTriple(label, repText, repAmount));
            }

            // One row per stepModel level. The test looks at rowCount, but the value printed is
            // perRow, so rowCount 0 leaves the text empty whatever perRow holds.
            for (i = 0; i < this.stepModel.getLevel(); ++i) {
                label = this.getString(2131952049);
                if (this.stepModel.getLevel() > 1) {
                    label = NumberFormatter.appendNumber(i, 1, LabelText.normalize(label));
                }

                StringBuilder stringBuilder = new StringBuilder();
                if (spec.rowCount > 0) {
                    stringBuilder.append(spec.perRow);
                }

                repText = stringBuilder.toString();
                repAmount = String.valueOf(spec.fitJ);
                summary.add(new ValueTriple(label, repText, repAmount));
            }

            String totalLabel;
            ValueTriple triple;
            // This block adds a two-part breakdown. The first part uses baseDivA, baseSize and the
            // step A to C values with fitC to fitF. The second part uses baseDivB, the entered
            // amount and the step D to G values with fitK to fitN.
            if (this.isSingleChildWithBothOptions()) {
                label = this.getString(2131951996);
                summary.add(new ValueTriple(label, "", " "));
                label = this.getString(2131951870);

                // An entered amount below 1.0, for example 0.5, shows "0.0". Amounts of 1.0 or
                // more show the string read just above instead of a number.
                repAmount = this.readFloatInput() < 1.0F ? "0.0" : label;
                totalLabel = this.getString(2131951789);
                label = this.getString(2131952026);

                // This same ValueTriple instance is appended again after the first part, so it
                // appears twice in the list.
                ValueTriple totalRow = new ValueTriple(totalLabel, label, repAmount);
                summary.add(totalRow);
                label = this.getString(2131952051);
                // baseSize is kept in a local because the second part also uses it to decide
                // whether the entered amount is shown.
                String baseDivText = String.valueOf(spec.baseDivA);
                float baseSize = spec.baseSize;
                summary.add(new ValueTriple(label, baseDivText, String.valueOf(baseSize)));
                summary.add(new ValueTriple(this.getString(2131952041),
                        String.valueOf(spec.stepC), String.valueOf(spec.fitC)));
                summary.add(new ValueTriple(this.getString(2131952045),
                        String.valueOf(spec.stepA), String.valueOf(spec.fitD)));
                summary.add(new ValueTriple(this.getString(2131952047),
                        String.valueOf(spec.stepB), String.valueOf(spec.fitE)));
                // One row per level using stepH and fitF. The count text is empty when rowCount is
                // 0, the same rule as the earlier level rows.
                for (int k = 0; k < this.stepModel.getLevel(); ++k) {
                    label = this.getString(2131952049);
                    if (this.stepModel.getLevel() > 1) {
                        label = NumberFormatter.appendNumber(k, 1, LabelText.normalize(label));
                    }
                    StringBuilder stringBuilder = new StringBuilder();

                    if (spec.rowCount > 0) {
                        stringBuilder.append(spec.stepH);
                    }
                    repText = stringBuilder.toString();

                    triple = new ValueTriple(label, repText, String.valueOf(spec.fitF));

                    // Rows are added only while isSingleChildWithBothOptions still holds. It is
                    // re-evaluated from the inputs on every pass.
                    if (this.isSingleChildWithBothOptions()) {
                        summary.add(triple);
                    }
                }

                // The label is built by joining two strings: the normalized first string followed
                // by the second.
                label = LabelText.normalize(this.getString(2131951920)).append(this.getString(2131952032)).toString();
                summary.add(new ValueTriple(label, "", "0.0"));
                label = this.getString(2131952035);
                summary.add(new ValueTriple(label, "", "0.0"));
                // The shared totalRow marks the start of the second part of the breakdown.
                summary.add(totalRow);

                // With baseSize 0 the amount column shows 0.0 whatever was entered. With baseSize
                // 2.5 and an entered amount of 300, it shows 300.0.
                float shareAmount = baseSize > 0.0F ? this.readFloatInput() : 0.0F;

                label = this.getString(2131952051);
                summary.add(new ValueTriple(label, String.valueOf(spec.baseDivB), String.valueOf(shareAmount)));
                summary.add(new ValueTriple(this.getString(2131952041),
                        String.valueOf(spec.stepF), String.valueOf(spec.fitK)));
                summary.add(new ValueTriple(this.getString(2131952045),
                        String.valueOf(spec.stepE), String.valueOf(spec.fitL)));

                // In the second part only the changed-flag row depends on stepModel.changed. The
                // daughter and loading rows are always added.
                if (this.stepModel.changed) {
                    summary.add(new ValueTriple(this.getString(2131952047),
                            String.valueOf(spec.stepD), String.valueOf(spec.fitM)));
                }

                // Unlike the first-part level rows, these always print stepG, even when rowCount
                // is 0.
                for (int k = 0; k < this.stepModel.getLevel(); ++k) {
                    label = this.getString(2131952049);
                    if (this.stepModel.getLevel() > 1) {
                        label = NumberFormatter.appendNumber(k, 1, LabelText.normalize(label));
                    }

                    repText = String.valueOf(spec.stepG);
                    repAmount = String.valueOf(spec.fitN);
                    triple = new ValueTriple(label, repText, repAmount);

                    if (this.isSingleChildWithBothOptions()) {
                        summary.add(triple);
                    }
                }
            }

            // The spec is recorded only on the valid path, after all rows are added.
            this.listOne.add(spec);
            this.updateResetVisibility();
            // In multi-heir mode currentStep advances. The next submit then passes the next step
            // to formatHeirLabel.
            if (HeirApplication.multiHeir) {
                ++this.currentStep;
            }
        }

    }

    /**
     * Adds up every heir row the form represents. For example, 2 sons, 1 daughter, level 1, second
     * mode on, loading off and changed on gives 2+1+1+1+0+1 = 6. updateStep shows this value in
     * countText.
     */
    @Override
    public final int getTotal() {
        return this.getSonCount() + this.getDaughterCount() + this.stepModel.getLevel()
                + (this.isSecondMode() ? 1 : 0) + (this.stepModel.loading ? 1 : 0)
                + (this.stepModel.changed ? 1 : 0);
    }

    /**
     * A true result blocks forward movement, because goForward advances only when validate returns
     * false. The superclass check runs first, and any true result from it wins.
     */
    @Override
    public final boolean validate(int step) {
        if (super.validate(step)) {
            return true;
        } else if (step == 4 && !this.stepModel.loading && !this.stepModel.changed && this.getSonCount() < 1 && this.getDaughterCount() < 1) {
            this.showConfirmDialog(this.getString(2131951739), this.getString(2131951993), new ButtonClickListener(15, this), new DialogAction(1));
            return true;
        } else {
            return false;
        }
    }

    /**
     * The superclass runs first, then this method adds the root view for the step and sets the
     * progress value: 60 at step 4, 80 at step 5, 100 at step 6.
     */
    @Override
    public final void updateStep(int step) {
        super.updateStep(step);
        // Other steps add no view here. Progress for them is whatever the superclass or
        // onCreateView last set.
        switch (step) {
            case 6:
                if (this.confirmBinding != null) {
                    this.stepContainer.addView(this.confirmBinding.root);
                }

                this.progressBar.setProgress(100);
                break;
            case 5:
                if (this.summaryBinding != null) {
                    this.stepContainer.addView(this.summaryBinding.root);
                }

                this.progressBar.setProgress(80);
                break;
            case 4:
                if (this.familyBinding != null) {
                    this.stepContainer.addView(this.familyBinding.root);
                }

                this.progressBar.setProgress(60);
        }

        // Runs for every step, so the reset link and total count are refreshed even when no layout
        // was added.
        this.updateResetVisibility();
        this.countText.setText(String.valueOf(this.getTotal()));
    }

    /**
     * False only when loading and changed are both set, there are no sons, at most one daughter
     * and second mode is off. In every other case navigation jumps straight between steps 4 and 6,
     * leaving out step 5.
     */
    public final boolean canSkipStep() {
        return !this.stepModel.loading || !this.stepModel.changed || this.getSonCount() >= 1
                || this.getDaughterCount() >= 2 || this.isSecondMode();
    }

    // Binds the family and summary step layouts; throws if a required view is missing.
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstance) {
        // The superclass view is created first because the layouts below are inflated against
        // this.stepContainer and the returned root is the parent view.
        View parentView = super.onCreateView(layoutInflater, group, savedInstance);
        // The layout is inflated with attachToRoot false. updateStep adds it to stepContainer only
        // at step 4.
        View view = layoutInflater.inflate(2131558449, this.stepContainer, false);

        // id always holds the ID currently being looked up, so a failed lookup leaves it pointing
        // at the view that is missing for the exception message.
        int id = 2131362245;

        MaterialRadioButton sonRadio = ViewBindings.findChildViewById(view, 2131362245);
        if (sonRadio != null) {
            id = 2131362246;
            if (ViewBindings.findChildViewById(view, 2131362246) != null) {
                id = 2131362255;
                MaterialRadioButton secondSonRadio = ViewBindings.findChildViewById(view, 2131362255);
                if (secondSonRadio != null) {
                    id = 2131362256;
                    if (ViewBindings.findChildViewById(view, 2131362256) != null) {
                        id = 2131362264;
                        RadioGroup sonRadioGroup = ViewBindings.findChildViewById(view, 2131362264);
                        if (sonRadioGroup != null) {
                            id = 2131362265;
                            RadioGroup daughterRadioGroup = ViewBindings.findChildViewById(view, 2131362265);
                            if (daughterRadioGroup != null) {
                                id = 2131362365;
                                if (ViewBindings.findChildViewById(view, 2131362365) != null) {
                                    id = 2131362374;
                                    if (ViewBindings.findChildViewById(view, 2131362374) != null) {
                                        id = 2131362388;
                                        TextInputEditText firstSonInput = ViewBindings.findChildViewById(view, 2131362388);
                                        if (firstSonInput != null) {
                                            id = 2131362393;
                                            TextInputEditText secondDaughterInput = ViewBindings.findChildViewById(view, 2131362393);
                                            if (secondDaughterInput != null) {
                                                id = 2131362417;
                                                if (ViewBindings.findChildViewById(view, 2131362417) != null) {
                                                    id = 2131362424;
                                                    if (ViewBindings.findChildViewById(view, 2131362424) != null) {
                                                        // The family binding is built only after all ten
                                                        // lookups in this layout have succeeded. Some of
                                                        // them are only checked for presence and not kept.
                                                        this.familyBinding = new FamilyRadioBinding((ConstraintLayout) view,
                                                                sonRadio,
                                                                secondSonRadio,
                                                                sonRadioGroup,
                                                                daughterRadioGroup,
                                                                firstSonInput,
                                                                secondDaughterInput);
                                                        // The view local now refers to the second layout.
                                                        // Later lookups and the inner exception message use
                                                        // this layout's resources.
                                                        view = layoutInflater.inflate(2131558448, this.stepContainer, false);
                                                        id = 2131362093;
                                                        if (ViewBindings.findChildViewById(view, 2131362093) != null) {
                                                            id = 2131362094;
                                                            if (ViewBindings.findChildViewById(view, 2131362094) != null) {
                                                                id = 2131362262;
                                                                TextView resetText = ViewBindings.findChildViewById(view, 2131362262);
                                                                if (resetText != null) {
                                                                    id = 2131362366;
                                                                    TextInputLayout firstDaughterBox = ViewBindings.findChildViewById(view, 2131362366);
                                                                    if (firstDaughterBox != null) {
                                                                        id = 2131362367;
                                                                        TextInputLayout sonsBox = ViewBindings.findChildViewById(view, 2131362367);
                                                                        if (sonsBox != null) {
                                                                            id = 2131362368;
                                                                            TextInputLayout daughtersBox = ViewBindings.findChildViewById(view, 2131362368);
                                                                            if (daughtersBox != null) {
                                                                                id = 2131362373;
                                                                                TextInputLayout firstSonBox = ViewBindings.findChildViewById(view, 2131362373);
                                                                                if (firstSonBox != null) {
                                                                                    id = 2131362389;
                                                                                    TextInputEditText firstDaughterText = ViewBindings.findChildViewById(view, 2131362389);
                                                                                    if (firstDaughterText != null) {
                                                                                        id = 2131362390;
                                                                                        // firstSonInput and secondDaughterInput are reused
                                                                                        // for views of the second layout. The familyBinding
                                                                                        // built above already holds the first layout's
                                                                                        // views, so the two bindings do not share these
                                                                                        // objects.
                                                                                        firstSonInput = ViewBindings.findChildViewById(view, 2131362390);
                                                                                        if (firstSonInput != null) {
                                                                                            id = 2131362391;
                                                                                            TextInputEditText secondSonInput = ViewBindings.findChildViewById(view, 2131362391);
                                                                                            if (secondSonInput != null) {
                                                                                                id = 2131362392;
                                                                                                secondDaughterInput = ViewBindings.findChildViewById(view, 2131362392);
                                                                                                if (secondDaughterInput != null) {
                                                                                                    id = 2131362414;
                                                                                                    if (ViewBindings.findChildViewById(view, 2131362414) != null) {
                                                                                                        id = 2131362426;
                                                                                                        TextView titleText = ViewBindings.findChildViewById(view, 2131362426);
                                                                                                        if (titleText != null) {
                                                                                                            this.summaryBinding = new ChildBinding((ConstraintLayout) view,
                                                                                                                    resetText,
                                                                                                                    firstDaughterBox,
                                                                                                                    sonsBox,
                                                                                                                    daughtersBox,
                                                                                                                    firstSonBox,
                                                                                                                    firstDaughterText,
                                                                                                                    firstSonInput,
                                                                                                                    secondSonInput,
                                                                                                                    secondDaughterInput,
                                                                                                                    titleText);
                                                                                                            // The fields are assigned only after both bindings
                                                                                                            // exist. An exception above leaves them null.
                                                                                                            this.firstSonLayout = firstSonBox;
                                                                                                            this.firstDaughterLayout = firstDaughterBox;
                                                                                                            this.sonsRadio = this.familyBinding.sonsRadio;
                                                                                                            this.daughtersRadio = this.familyBinding.daughtersRadio;
                                                                                                            this.sonsGroup = this.familyBinding.sonsGroup;
                                                                                                            this.daughtersGroup = this.familyBinding.daughtersGroup;
                                                                                                            this.sonsInput = this.familyBinding.sonsInput;
                                                                                                            this.daughtersInput = this.familyBinding.daughtersInput;
                                                                                                            this.firstSonInput = firstSonInput;
                                                                                                            this.firstDaughterInput = firstDaughterText;
                                                                                                            this.secondSonInput = secondSonInput;
                                                                                                            this.secondDaughterInput = secondDaughterInput;
                                                                                                            this.sonsLayout = sonsBox;
                                                                                                            this.daughtersLayout = daughtersBox;
                                                                                                            this.headerView = titleText;
                                                                                                            this.resetView = resetText;
                                                                                                            // A stored count of 0 leaves the input empty instead
                                                                                                            // of showing "0".
                                                                                                            int sonCount = this.stepModel.getCountByName("Sons");
                                                                                                            int daughterCount = this.stepModel.getCountByName("Daughter");
                                                                                                            if (sonCount != 0) {
                                                                                                                this.sonsInput.setText(String.valueOf(sonCount));
                                                                                                            }

                                                                                                            if (daughterCount != 0) {
                                                                                                                this.daughtersInput.setText(String.valueOf(daughterCount));
                                                                                                            }

                                                                                                            // The radio states are set before any listener is
                                                                                                            // attached, so restoring them does not fire
                                                                                                            // RadioHandler.
                                                                                                            this.sonsRadio.setChecked(this.stepModel.loading);
                                                                                                            this.daughtersRadio.setChecked(this.stepModel.changed);
                                                                                                            // Progress is first set to 20. updateStep then
                                                                                                            // overwrites it when the restored index is 4, 5 or
                                                                                                            // 6.
                                                                                                            this.progressBar.setProgress(20);
                                                                                                            this.updateStep(this.stepModel.selectedIndex);
                                                                                                            // The four summary inputs and the amount are cleared
                                                                                                            // after updateStep. Any text they held is dropped
                                                                                                            // whenever the view is recreated.
                                                                                                            if (this.secondDaughterInput != null) {
                                                                                                                this.secondDaughterInput.setText("");
                                                                                                            }

                                                                                                            if (this.firstDaughterInput != null) {
                                                                                                                this.firstDaughterInput.setText("");
                                                                                                            }

                                                                                                            if (this.firstSonInput != null) {
                                                                                                                this.firstSonInput.setText("");
                                                                                                            }

                                                                                                            if (this.secondSonInput != null) {
                                                                                                                this.secondSonInput.setText("");
                                                                                                            }

                                                                                                            this.amountInput.setText("");
                                                                                                            this.animateViews();
                                                                                                            this.setFocusListeners(this.sonsInput, this.daughtersInput);
                                                                                                            this.headerText.setText(2131951867);
                                                                                                            // The handlers receive this fragment and an int
                                                                                                            // argument. ClickHandler uses 0, 1 and 2, and
                                                                                                            // RadioHandler uses 0 and 1.
                                                                                                            this.undoImage.setOnClickListener(new ClickHandler(this, 0));
                                                                                                            this.helpImage.setOnClickListener(new ClickHandler(this, 1));
                                                                                                            this.sonsGroup.setOnCheckedChangeListener(new RadioHandler(this, 0));
                                                                                                            this.daughtersGroup.setOnCheckedChangeListener(new RadioHandler(this, 1));
                                                                                                            if (this.resetView != null) {
                                                                                                                this.resetView.setOnClickListener(new ClickHandler(this, 2));
                                                                                                            }

                                                                                                            // The watchers are attached after the inputs are
                                                                                                            // cleared, so those setText("") calls do not trigger
                                                                                                            // them. The amount input uses argument 0, and the
                                                                                                            // four count inputs use 1.
                                                                                                            this.amountInput.addTextChangedListener(new ValidationWatcher(this, this.amountInput, 0));
                                                                                                            if (this.firstSonInput != null) {
                                                                                                                this.firstSonInput.addTextChangedListener(new ValidationWatcher(this, this.firstSonInput, 1));
                                                                                                            }

                                                                                                            if (this.firstDaughterInput != null) {
                                                                                                                this.firstDaughterInput.addTextChangedListener(new ValidationWatcher(this, this.firstDaughterInput, 1));
                                                                                                            }

                                                                                                            if (this.secondSonInput != null) {
                                                                                                                this.secondSonInput.addTextChangedListener(new ValidationWatcher(this, this.secondSonInput, 1));
                                                                                                            }

                                                                                                            if (this.secondDaughterInput != null) {
                                                                                                                this.secondDaughterInput.addTextChangedListener(new ValidationWatcher(this, this.secondDaughterInput, 1));
                                                                                                            }

                                                                                                            return parentView;
                                                                                                        }

                                                                                                        id = 2131362426;
                                                                                                    } else {
                                                                                                        id = 2131362414;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = 2131362392;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // Reached when a lookup in the second layout fails.
                                                        // id holds that lookup's ID, and the message
                                                        // includes its resource name.
                                                        throw new NullPointerException(
                                                                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a lookup in the first layout fails. getResourceName turns the ID held in id
        // into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * goBack runs first. If it did not change selectedIndex, this method moves the index itself,
     * then refreshes the step and replays the animation.
     */
    public static void navigateBack(FamilyCountFragment ref) {
        int previousStep = ref.stepModel.selectedIndex;
        ref.goBack();
        int currentStep = ref.stepModel.selectedIndex;

        // goBack already moved the index, so only the view needs refreshing.
        if (previousStep != currentStep) {
            ref.updateStep(currentStep);
            ref.animateViews();
        } else {
            // From step 6 with skipping allowed the index goes straight to 4, so step 5 is not
            // shown. Otherwise it drops by one but never below 1: at step 3 it becomes 2, and at
            // step 1 it stays 1.
            if (ref.canSkipStep() && currentStep == 6) {
                ref.stepModel.setSelectedIndex(4);
            } else if (currentStep > 1) {
                ref.stepModel.selectedIndex -= 1;
            }
            ref.updateStep(ref.stepModel.selectedIndex);
            ref.animateViews();
        }

    }

    /**
     * At step 6 the form restarts before the current index is read, so validation and the move use
     * the index after restart.
     */
    public static void goForward(FamilyCountFragment ref) {
        if (ref.stepModel.selectedIndex == 6) {
            ref.restart();
        }

        int step = ref.stepModel.selectedIndex;

        // Moving forward happens only when validate() returns false. At step 4, when step 5 can be
        // skipped, the index is set to 6 before goForward(6) runs.
        if (!ref.validate(step)) {
            if (ref.canSkipStep() && step == 4) {
                ref.stepModel.setSelectedIndex(6);
            }

            // This calls the inherited instance goForward(int) with 6, not this static method. The
            // index update above decides whether step 5 is bypassed.
            ref.goForward(6);
            ref.updateStep(ref.stepModel.selectedIndex);
        }

    }

    /**
     * The superclass animation runs first, then both bound layouts start the same animation.
     */
    @Override
    public final void animateViews() {
        super.animateViews();

        // A single Animation object is loaded and started on both roots. Either binding may be
        // null before onCreateView finishes, and it is then left out.
        Animation animation = AnimationUtils.loadAnimation(requireActivity(), 2130771981);
        if (this.familyBinding != null) {
            this.familyBinding.root.startAnimation(animation);
        }

        if (this.summaryBinding != null) {
            this.summaryBinding.root.startAnimation(animation);
        }

    }
}
