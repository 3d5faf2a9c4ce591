/*
 * Collects counts for eight heir categories across two inflated step layouts and turns them into
 * display rows. Two radio groups and two plus/minus counters choose which input sections and hints
 * are shown. onCreateView must run first: it binds every view field, prefills the inputs from
 * stepModel.getCountByName, and wires the listeners and LiveData observers that drive
 * updateFirstSection, updateSecondSection and the counter methods. validate gates a step. submit
 * builds an ElnoRoLayout from the current counts and amount, fills a ValueTriple list through the
 * add*Rows helpers in a branch chosen by which categories are non-empty, and appends the result to
 * listThree. The counters, calcCount and the inherited stepModel are the state these methods
 * share.
 */
package app.elnoro;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.family.NumberFormatter;
import app.heir.ui.HeirStepFragment;
import app.heir.ui.ValueTriple;
import app.heirs.ui.InputWatcher;

import bindings.ChildBinding;
import bindings.FirstBinding;
import util.Ratios;
import strings.LabelText;

import java.util.ArrayList;

import welsaNor.HeirApplication;

/**
 * stepModel, stepContainer, listThree, amountInput, the status radios, nextButton, progressBar and
 * the header and image views are not declared here, so they are inherited from HeirStepFragment;
 * this class calls super.onCreateView before it touches any of them.
 */
public class InheritanceFragment extends HeirStepFragment {

    /**
     * mainGroup is the first layout's radio group and secondGroup the second's; effect uses them
     * to tell which section a checked radio id belongs to.
     */
    public RadioGroup mainGroup, secondGroup;
    /**
     * One input per heir category, four from each layout. The count getters below read them, and
     * each getter is evaluated again on every call, so submit and validate see the text as it
     * stands at that moment.
     */
    public TextInputEditText sonsInput, daughtersInput, khalInput, khalehInput, ammMotherInput, ammehehMotherInput, khalMotherInput, khalehMotherInput;
    /**
     * The adjustment tick box. updateSubmitState shows it only while its conditions hold, and
     * whenever it hides the box it also unticks it.
     */
    public CheckBox adjustCheck;
    /**
     * Plus and minus buttons that step firstCounter and secondCounter; the reset and change
     * methods set their tint, text colour and clickability together.
     */
    public Button firstPlusButton, firstMinusButton, secondPlusButton, secondMinusButton;
    /**
     * Sections A and B of each layout; the update*Section methods set their visibility from
     * whichever radio is checked.
     */
    public LinearLayout firstSectionA, firstSectionB, secondSectionA, secondSectionB;
    /**
     * The first group holds sonsOnlyRadio, husbandRadio and husbandAndWifeRadio, and the second
     * holds wifeOnlyRadio, bothRadio and sonsAndDaughtersRadio, as bound in onCreateView.
     */
    public RadioButton sonsOnlyRadio, bothRadio, sonsAndDaughtersRadio, husbandRadio, husbandAndWifeRadio, wifeOnlyRadio;
    /**
     * Hint holders over the inputs; their hints change with the radio mode and with the counter
     * value.
     */
    public TextInputLayout firstLayoutHintA, firstLayoutHintB, secondLayoutHintA, secondLayoutHintB;
    /**
     * firstCounter and secondCounter move between 0, 1 and 2 through the buttons and pick which
     * hint pair is shown. firstCounter also feeds updateSubmitState, which needs it to be exactly
     * 1. calcCount starts at 0 and is passed to each new ElnoRoLayout and to its label.
     */
    public int firstCounter = 0, secondCounter = 0, calcCount;
    /**
     * Both bindings stay null until onCreateView finds every required view, which is why
     * updateStep checks them before adding their roots.
     */
    public FirstBinding firstBinding;
    public ChildBinding secondBinding;

    /**
     * The name strings passed to getSelectedHeirs are the same keys onCreateView() uses with
     * getCountByName to prefill the inputs, so both sides must be renamed together.
     */
    public final int getSonsCount() {
        // Delegates to the inherited getSelectedHeirs with this field and its key; nothing is
        // cached in this class.
        return getSelectedHeirs(sonsInput, "Sons");
    }

    /**
     * The other seven getters follow the same pattern, each pairing one input with the key that
     * onCreateView passes to getCountByName for it.
     */
    public final int getKhalCount() {
        return getSelectedHeirs(khalInput, "Khal");
    }

    public final int getAmmMotherCount() {
        return getSelectedHeirs(ammMotherInput, "ammMother");
    }

    public final int getDaughterCount() {
        return getSelectedHeirs(daughtersInput, "Daughter");
    }

    public final int getKhalehCount() {
        return getSelectedHeirs(khalehInput, "Khaleh");
    }

    public final int getAmmehehMotherCount() {
        return getSelectedHeirs(ammehehMotherInput, "ammehehMother");
    }

    public final int getKhalMotherCount() {
        return getSelectedHeirs(khalMotherInput, "KhalMother");
    }

    public final int getKhalehMotherCount() {
        return getSelectedHeirs(khalehMotherInput, "KhalehMother");
    }


    /**
     * The hints are set to the singular pair and the buttons are reset before branching. If no
     * radio in the group is checked, the method still ends with singular hints and firstCounter 0,
     * and leaves section visibility as it was.
     */
    public final void updateFirstSection() {
        firstLayoutHintA.setHint(R.string.SonHint);
        firstLayoutHintB.setHint(R.string.DaughterHint);
        resetFirstButtons();

        // Sons-only hides section B and offers the plus and minus buttons. The daughters field
        // gets the Done keyboard action here, while the two-section modes give it Next.
        if (sonsOnlyRadio.isChecked()) {
            firstSectionA.setVisibility(View.VISIBLE);
            firstSectionB.setVisibility(View.GONE);
            firstPlusButton.setVisibility(View.VISIBLE);
            firstMinusButton.setVisibility(View.VISIBLE);
            firstLayoutHintA.setHint(R.string.SonHint);
            firstLayoutHintB.setHint(R.string.DaughterHint);
            firstCounter = 0;
            daughtersInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else if (husbandRadio.isChecked()) {
            firstSectionA.setVisibility(View.VISIBLE);
            firstSectionB.setVisibility(View.VISIBLE);
            firstPlusButton.setVisibility(View.GONE);
            firstMinusButton.setVisibility(View.GONE);
            firstLayoutHintA.setHint(R.string.SonHint);
            firstLayoutHintB.setHint(R.string.DaughterHint);
            firstCounter = 0;
            daughtersInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if (husbandAndWifeRadio.isChecked()) {
            firstSectionA.setVisibility(View.VISIBLE);
            firstSectionB.setVisibility(View.VISIBLE);
            firstPlusButton.setVisibility(View.GONE);
            firstMinusButton.setVisibility(View.GONE);
            firstLayoutHintA.setHint(R.string.SonsHint);
            firstLayoutHintB.setHint(R.string.DaughtersHint);
            firstCounter = 1;
            daughtersInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        // Runs last so that the adjustment box reflects the counter this method just set. For
        // example, switching from husband-and-wife to husband drops firstCounter from 1 to 0,
        // which hides and unticks the box.
        updateSubmitState();
    }

    /**
     * Same layout logic as updateFirstSection, applied to the second layout with the khal and
     * khaleh hints as the default. updateSubmitState is not called because its test does not read
     * secondCounter.
     */
    public final void updateSecondSection() {
        secondLayoutHintA.setHint(R.string.KhalHint);
        secondLayoutHintB.setHint(R.string.KhalehHint);
        resetSecondButtons();

        // Wife-only hides section B, offers the counter buttons and gives the khaleh field the
        // Done action.
        if (wifeOnlyRadio.isChecked()) {
            secondSectionA.setVisibility(View.VISIBLE);
            secondSectionB.setVisibility(View.GONE);
            secondPlusButton.setVisibility(View.VISIBLE);
            secondMinusButton.setVisibility(View.VISIBLE);
            secondCounter = 0;
            khalehInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else if (bothRadio.isChecked()) {
            secondSectionA.setVisibility(View.VISIBLE);
            secondSectionB.setVisibility(View.VISIBLE);
            secondPlusButton.setVisibility(View.GONE);
            secondMinusButton.setVisibility(View.GONE);
            secondCounter = 0;
            khalehInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if (sonsAndDaughtersRadio.isChecked()) {
            secondSectionA.setVisibility(View.VISIBLE);
            secondSectionB.setVisibility(View.VISIBLE);
            secondPlusButton.setVisibility(View.GONE);
            secondMinusButton.setVisibility(View.GONE);
            secondLayoutHintA.setHint(R.string.HusbandHint);
            secondLayoutHintB.setHint(R.string.WifeHint);
            secondCounter = 1;
            khalehInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Puts the first counter at its lower end: the minus button is grey and not clickable, and the
     * plus button is purple and clickable. updateFirstSection runs this before branching, so each
     * mode starts from 0 unless the branch sets a value itself.
     */
    public final void resetFirstButtons() {
        firstCounter = 0;
        firstMinusButton.setClickable(false);
        firstMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray, null)));
        firstMinusButton.setTextColor(getResources().getColor(R.color.white, null));
        firstPlusButton.setClickable(true);
        firstPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
        firstPlusButton.setTextColor(getResources().getColor(R.color.black, null));
        // The plus button also receives its rounded background drawable here, after its tint list
        // is set.
        firstPlusButton.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bottom_right_round_button));
    }

    /**
     * Same lower-end state for the second counter's buttons; only the tint and text colour are set
     * here, not a drawable.
     */
    public final void resetSecondButtons() {
        secondCounter = 0;
        secondMinusButton.setClickable(false);
        secondMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray, null)));
        secondMinusButton.setTextColor(getResources().getColor(R.color.white, null));
        secondPlusButton.setClickable(true);
        secondPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
        secondPlusButton.setTextColor(getResources().getColor(R.color.black, null));
    }

    /**
     * The adjustment box is offered only when all of these hold: firstCounter is 1, second mode is
     * off, the step level is 0 or below, there is at most one son, and there are no daughters, amm
     * mothers or ammeheh mothers. For example, one son with firstCounter 1 shows the box, while
     * two sons make the next call return false. submit uses the return value to recheck the same
     * rule at the moment of submission.
     */
    public final boolean updateSubmitState() {
        boolean allowSub = firstCounter == 1 && !isSecondMode() && stepModel.getLevel() <= 0 && getSonsCount() <= 1 && getDaughterCount() <= 0 && getAmmMotherCount() <= 0 && getAmmehehMotherCount() <= 0;
        if (allowSub) {
            adjustCheck.setVisibility(View.VISIBLE);
        } else {
            // Unticking before hiding means getTotal and validate do not count a tick on a box
            // that is no longer visible.
            adjustCheck.setChecked(false);
            adjustCheck.setVisibility(View.GONE);
        }
        return allowSub;
    }

    @Override
    public final int getTotal() {
        // Sums every entered count plus the step level, adding one for second mode and one for a
        // ticked adjustment box. For example, level 2, second mode, 3 sons and 1 khal give 2 + 1 +
        // 3 + 1 = 7.
        return stepModel.getLevel() + (isSecondMode() ? 1 : 0) + getSonsCount() + getDaughterCount() + getAmmMotherCount() + getAmmehehMotherCount() + (adjustCheck.isChecked() ? 1 : 0) + getKhalCount() + getKhalehCount() + getKhalMotherCount() + getKhalehMotherCount();
    }

    @Override
    public final boolean validate(int step) {
        // A true result from the inherited check is returned at once, so none of the checks below
        // run or show an alert.
        if (super.validate(step)) return true;

        // The checks run in order and only the first failing one shows an alert. Amm or ammeheh
        // mothers need at least one son or daughter, so 0 children with 2 amm mothers fails here.
        if (getSonsCount() + getDaughterCount() < 1 && getAmmMotherCount() + getAmmehehMotherCount() > 0) {
            showAlert(getString(R.string.SonHintWarning), getString(R.string.StatusAlert));
            return true;
        }

        // The khal mother pair likewise needs at least one khal or khaleh, and it reuses the same
        // warning text.
        if (getKhalCount() + getKhalehCount() < 1 && getKhalMotherCount() + getKhalehMotherCount() > 0) {
            showAlert(getString(R.string.SonHintWarning), getString(R.string.StatusAlert));
            return true;
        }

        // A ticked adjustment box is accepted only with exactly one son; a tick with 0 or 2 sons
        // fails here.
        if (adjustCheck.isChecked() && getSonsCount() != 1) {
            showAlert(getString(R.string.Warning_inheritance_3), getString(R.string.StatusAlert));
            return true;
        }

        // On step 5 at least one count or a ticked box is required, and all zeros there fail with
        // the SelectFragment text. On other steps, an entry that is entirely empty passes this
        // check.
        if (getSonsCount() + getDaughterCount() + getAmmMotherCount() + getAmmehehMotherCount() + (adjustCheck.isChecked() ? 1 : 0) + getKhalCount() + getKhalehCount() + getKhalMotherCount() + getKhalehMotherCount() < 1 && this.stepModel.selectedIndex == 5) {
            showAlert(getString(R.string.SelectFragment), getString(R.string.StatusAlert));
            return true;
        }

        return false;
    }

    /**
     * Builds the result rows for the entered counts and appends one ElnoRoLayout to listThree.
     * The branch is chosen by which groups are non-empty: children, amm mothers, khal side, khal
     * mothers. The order in which row groups are added is the display order.
     */
    @Override
    public final void submit() {
        // data is passed to the ElnoRoLayout constructor, and the add*Rows helpers below append to
        // the same list object, so the rows added after construction land in the list the layout
        // was built with.
        ArrayList<ValueTriple> data = new ArrayList<>();
        float inputValue;
        // inputValue and the adjust flag are captured here, once, before any branch runs. Later
        // ratio checks test this captured inputValue but show a fresh readFloatInput().
        // ElnoRoLayout keeps the adjust flag from this moment even if updateSubmitState() below
        // unticks the box.
        ElnoRoLayout rowsList = new ElnoRoLayout(calcCount, stepModel.getLevel(), isSecondMode(), getSonsCount(), getDaughterCount(), getAmmMotherCount(), getAmmehehMotherCount(), adjustCheck.isChecked() ? 1 : 0, inputValue = this.readFloatInput(), formatHeirLabel(calcCount), getKhalCount(), getKhalehCount(), getKhalMotherCount(), getKhalehMotherCount(), data);

        // A disabled result is rejected before anything is appended to listThree, and calcCount
        // does not advance.
        if (!rowsList.enabled) {
            showAlert(getString(2131952056), getString(R.string.StatusAlert));
            return;
        }

        // Four heading rows, each with an empty middle column and a value of 0.0. The branches
        // below add them only inside the blocks they head.
        ValueTriple sonsFraction = new ValueTriple(getString(R.string.Fraction), "", String.valueOf(0.0));
        ValueTriple daughtersFraction = new ValueTriple(getString(2131951765), "", String.valueOf(0.0));
        ValueTriple childResultsFraction  = new ValueTriple(getString(R.string.Result_Fraction), "", String.valueOf(0.0));
        ValueTriple brotherFraction = new ValueTriple(getString(R.string.Brother_Fraction), "", String.valueOf(0.0));

        // The tick is read again and updateSubmitState must still pass. If it no longer passes, it
        // unticks and hides the box, and the share branches below run instead of the adjustment
        // rows.
        boolean checked = adjustCheck.isChecked();
        if (checked && updateSubmitState()) {
            String adjustLabel = getString(R.string.Adjustment);
            // The adjustment value is the captured inputValue when the field currently reads
            // positive, and 0.0 otherwise; the middle column shows rowsList.flagSingle.
            float adjustRatio = !(this.readFloatInput() > 0) ? 0.0f : inputValue;
            ValueTriple adjustRow = new ValueTriple(adjustLabel, String.valueOf(rowsList.flagSingle), String.valueOf(adjustRatio));
            data.add(adjustRow);
            // The adjustment result row always carries an empty middle column and 0.0.
            ValueTriple heirRatioRow = new ValueTriple(getString(2131951760), "", String.valueOf(0.0));
            data.add(heirRatioRow);

        } else if (getKhalMotherCount() < 1 && getKhalehMotherCount() < 1 && getKhalCount() < 1 && getKhalehCount() < 1 && (getSonsCount() > 0 || getDaughterCount() > 0) && (getAmmMotherCount() > 0 || getAmmehehMotherCount() > 0)) {
            this.addSonsSharesRowsBase(rowsList, data);
            this.addAmmMotherSharesRows(rowsList, data);
            this.addSpouseRows(rowsList, data);
            this.addAmmResultRows(rowsList, data);

            if (getSonsCount() > 0 || getDaughterCount() > 0) {
                // The first-half son and daughter block appears only when rowsList.stepLeftA is
                // positive. The amm mother, father, result and daughter-fraction rows that follow
                // are added either way.
                if (rowsList.stepLeftA > 0) {
                    data.add(sonsFraction);
                    float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                    // The middle column of this ratio row carries rowsList.secondaryCount, not a
                    // child count.
                    ValueTriple sonsResultRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                    data.add(sonsResultRow);
                    this.addSonsSharesRows(rowsList, data);
                }

                this.addAmmMotherRows(rowsList, data);
                this.addFatherRows(rowsList, data);
                this.addSonsResultRows(rowsList, data);
                data.add(daughtersFraction);

                // Second-half ratio row, with rowsList.totalSize in its middle column, followed by
                // the second-half child, ammeh mother, mother and result rows.
                float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                ValueTriple daughtersResultRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                data.add(daughtersResultRow);

                this.addDaughtersSharesRows(rowsList, data);
                this.addAmmehMotherRows(rowsList, data);
                this.addMotherRows(rowsList, data);
                this.addDaughterResultRows(rowsList, data);

                // The closing result heading is added only when rowsList.totalSize is positive,
                // after the rows above it are already in the list.
                if (rowsList.totalSize > 0) {
                    data.add(childResultsFraction);
                }
            }
        } else if (getKhalMotherCount() < 1 && getKhalehMotherCount() < 1 && getKhalCount() < 1 && getKhalehCount() < 1 && getAmmMotherCount() < 1 && getAmmehehMotherCount() < 1 && (getSonsCount() > 0 || getDaughterCount() > 0)) {
            this.addSonsSharesRowsBase(rowsList, data);
            this.addSpouseRows(rowsList, data);
            this.addAmmResultRows(rowsList, data);

            if (rowsList.stepLeftA > 0) {
                data.add(sonsFraction);

                float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                ValueTriple sonsResultRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                data.add(sonsResultRow);

                // Unlike the branch above, the father, result and whole second half sit inside the
                // stepLeftA block, so a stepLeftA of 0 leaves only the opening group.
                this.addSonsSharesRows(rowsList, data);
                this.addFatherRows(rowsList, data);
                this.addSonsResultRows(rowsList, data);
                data.add(daughtersFraction);

                float totalRatio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                ValueTriple daughtersResultRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(totalRatio));
                data.add(daughtersResultRow);

                this.addDaughtersSharesRows(rowsList, data);
                this.addMotherRows(rowsList, data);
                this.addDaughterResultRows(rowsList, data);

                if (rowsList.totalSize > 0) {
                    data.add(childResultsFraction);
                }
            }
        } else if (getKhalCount() <= 0 && getKhalehCount() <= 0 || getSonsCount() >= 1 || getDaughterCount() >= 1 || getKhalMotherCount() >= 1 || getKhalehMotherCount() >= 1 || getAmmMotherCount() >= 1 || getAmmehehMotherCount() >= 1) {
            if (getKhalCount() <= 0 && getKhalehCount() <= 0 || getKhalMotherCount() <= 0 && getKhalehMotherCount() <= 0 || getSonsCount() >= 1 || getDaughterCount() >= 1 || getAmmMotherCount() >= 1 || getAmmehehMotherCount() >= 1) {
                if (getSonsCount() <= 0 && getDaughterCount() <= 0 || getKhalCount() <= 0 && getKhalehCount() <= 0 || getKhalMotherCount() >= 1 || getKhalehMotherCount() >= 1 || getAmmMotherCount() >= 1 || getAmmehehMotherCount() >= 1) {
                    if (getSonsCount() <= 0 && getDaughterCount() <= 0 || getAmmMotherCount() <= 0 && getAmmehehMotherCount() <= 0 || getKhalCount() <= 0 && getKhalehCount() <= 0 || getKhalMotherCount() >= 1 || getKhalehMotherCount() >= 1) {
                        if (getSonsCount() <= 0 && getDaughterCount() <= 0 || getAmmMotherCount() <= 0 && getAmmehehMotherCount() <= 0 || getKhalCount() <= 0 && getKhalehCount() <= 0 || getKhalMotherCount() <= 0 && getKhalehMotherCount() <= 0) {
                            // children, khal side and khal mothers, without amm mothers
                            if ((getSonsCount() > 0 || getDaughterCount() > 0) && getAmmMotherCount() < 1 && getAmmehehMotherCount() < 1 && (getKhalCount() > 0 || getKhalehCount() > 0) && (getKhalMotherCount() > 0 || getKhalehMotherCount() > 0)) {
                                // The opening group holds child shares, the khal and khaleh rows,
                                // the khal mother rows from addDaughtersRows, the spouse row and
                                // the results.
                                this.addSonsSharesRowsBase(rowsList, data);
                                this.addAmmRows(rowsList, data);
                                this.addDaughtersRows(rowsList, data);
                                this.addSpouseRows(rowsList, data);
                                this.addAmmResultRows(rowsList, data);

                                // The khal branches gate their first half on
                                // rowsList.secondaryCount and their second half on
                                // rowsList.totalSize. Each half opens with a Ratio row that
                                // carries that count in its middle column.
                                if (rowsList.secondaryCount > 0) {
                                    data.add(brotherFraction);

                                    float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                                    ValueTriple secondaryRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                                    data.add(secondaryRatioRow);

                                    this.addSonsSharesRows(rowsList, data);
                                    this.addKhalFirstPartRows(rowsList, data);
                                    this.addKhalMotherFirstPartRows(rowsList, data);
                                    this.addFatherRows(rowsList, data);
                                    this.addSonsResultRows(rowsList, data);

                                    data.add(daughtersFraction);
                                }

                                // The second half starts directly with its ratio row; the
                                // daughter-fraction heading before it was added only inside the
                                // secondaryCount block.
                                if (rowsList.totalSize > 0) {
                                    float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                                    ValueTriple totalRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                                    data.add(totalRatioRow);

                                    this.addDaughtersSharesRows(rowsList, data);
                                    this.addKhalSecondPartRows(rowsList, data);
                                    this.addKhalMotherSecondPartRows(rowsList, data);
                                    this.addMotherRows(rowsList, data);
                                    this.addDaughterResultRows(rowsList, data);

                                    data.add(childResultsFraction);
                                }
                            }
                        } else {
                            // children, amm mothers, khal side and khal mothers
                            this.addSonsSharesRowsBase(rowsList, data);
                            this.addAmmMotherSharesRows(rowsList, data);
                            this.addAmmRows(rowsList, data);
                            this.addDaughtersRows(rowsList, data);
                            this.addSpouseRows(rowsList, data);
                            this.addAmmResultRows(rowsList, data);

                            if (rowsList.secondaryCount > 0) {
                                data.add(brotherFraction);

                                float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                                ValueTriple secondaryRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                                data.add(secondaryRatioRow);

                                this.addSonsSharesRows(rowsList, data);
                                this.addAmmMotherRows(rowsList, data);
                                this.addKhalFirstPartRows(rowsList, data);
                                this.addKhalMotherFirstPartRows(rowsList, data);
                                this.addFatherRows(rowsList, data);
                                this.addSonsResultRows(rowsList, data);

                                data.add(daughtersFraction);
                            }

                            if (rowsList.totalSize > 0) {
                                float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                                ValueTriple totalRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                                data.add(totalRatioRow);

                                this.addDaughtersSharesRows(rowsList, data);
                                this.addAmmehMotherRows(rowsList, data);
                                this.addKhalSecondPartRows(rowsList, data);
                                this.addKhalMotherSecondPartRows(rowsList, data);
                                this.addMotherRows(rowsList, data);
                                this.addDaughterResultRows(rowsList, data);

                                data.add(childResultsFraction);
                            }
                        }
                    } else {
                        // children, amm mothers and khal side, without khal mothers
                        this.addSonsSharesRowsBase(rowsList, data);
                        this.addAmmMotherSharesRows(rowsList, data);
                        this.addAmmRows(rowsList, data);
                        this.addSpouseRows(rowsList, data);
                        this.addAmmResultRows(rowsList, data);

                        if (rowsList.secondaryCount > 0) {
                            data.add(brotherFraction);

                            float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                            ValueTriple secondaryRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                            data.add(secondaryRatioRow);

                            this.addSonsSharesRows(rowsList, data);
                            this.addAmmMotherRows(rowsList, data);
                            this.addKhalFirstPartRows(rowsList, data);
                            this.addFatherRows(rowsList, data);
                            this.addSonsResultRows(rowsList, data);

                            data.add(daughtersFraction);
                        }

                        if (rowsList.totalSize > 0) {
                            float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                            ValueTriple totalRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                            data.add(totalRatioRow);

                            this.addDaughtersSharesRows(rowsList, data);
                            this.addAmmehMotherRows(rowsList, data);
                            this.addKhalSecondPartRows(rowsList, data);
                            this.addMotherRows(rowsList, data);
                            this.addDaughterResultRows(rowsList, data);

                            data.add(childResultsFraction);
                        }
                    }
                } else {
                    // children and khal side only
                    this.addSonsSharesRowsBase(rowsList, data);
                    // With no amm mothers or khal mothers, only child, khal, spouse, father,
                    // mother and result helpers contribute.
                    this.addAmmRows(rowsList, data);
                    this.addSpouseRows(rowsList, data);
                    this.addAmmResultRows(rowsList, data);

                    if (rowsList.secondaryCount > 0) {
                        data.add(brotherFraction);

                        float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                        ValueTriple secondaryRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                        data.add(secondaryRatioRow);

                        this.addSonsSharesRows(rowsList, data);
                        this.addKhalFirstPartRows(rowsList, data);
                        this.addFatherRows(rowsList, data);
                        this.addSonsResultRows(rowsList, data);

                        data.add(daughtersFraction);
                    }

                    if (rowsList.totalSize > 0) {
                        float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                        ValueTriple totalRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                        data.add(totalRatioRow);

                        this.addDaughtersSharesRows(rowsList, data);
                        this.addKhalSecondPartRows(rowsList, data);
                        this.addMotherRows(rowsList, data);
                        this.addDaughterResultRows(rowsList, data);

                        data.add(childResultsFraction);
                    }
                }
            } else {
                // khal side and khal mothers only
                this.addAmmRows(rowsList, data);
                this.addDaughtersRows(rowsList, data);
                this.addSpouseRows(rowsList, data);
                this.addAmmResultRows(rowsList, data);

                if (rowsList.secondaryCount > 0) {
                    data.add(brotherFraction);

                    float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                    ValueTriple secondaryRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                    data.add(secondaryRatioRow);

                    this.addKhalFirstPartRows(rowsList, data);
                    this.addKhalMotherFirstPartRows(rowsList, data);
                    this.addFatherRows(rowsList, data);
                    this.addSonsResultRows(rowsList, data);

                    data.add(daughtersFraction);
                }

                if (rowsList.totalSize > 0) {
                    float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                    ValueTriple totalRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                    data.add(totalRatioRow);

                    this.addKhalSecondPartRows(rowsList, data);
                    this.addKhalMotherSecondPartRows(rowsList, data);
                    this.addMotherRows(rowsList, data);
                    this.addDaughterResultRows(rowsList, data);

                    data.add(childResultsFraction);
                }
            }
        } else {
            // khal side only
            this.addAmmRows(rowsList, data);
            this.addSpouseRows(rowsList, data);
            this.addAmmResultRows(rowsList, data);

            if (rowsList.secondaryCount > 0) {
                data.add(brotherFraction);

                float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                ValueTriple secondaryRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.secondaryCount), String.valueOf(ratio));
                data.add(secondaryRatioRow);

                this.addKhalFirstPartRows(rowsList, data);
                this.addFatherRows(rowsList, data);
                this.addSonsResultRows(rowsList, data);

                data.add(daughtersFraction);
            }

            if (rowsList.totalSize > 0) {
                float ratio = inputValue > 0 ? this.readFloatInput() : 0.0f;
                ValueTriple totalRatioRow = new ValueTriple(getString(R.string.Ratio), String.valueOf(rowsList.totalSize), String.valueOf(ratio));
                data.add(totalRatioRow);

                this.addKhalSecondPartRows(rowsList, data);
                this.addMotherRows(rowsList, data);
                this.addDaughterResultRows(rowsList, data);

                data.add(childResultsFraction);
            }
        }

        // The layout is appended only after its data is complete; the early return above skips
        // both this and the increment below.
        this.listThree.add(rowsList);
        // calcCount was passed to ElnoRoLayout and formatHeirLabel before this increment, so the
        // first calculation uses 0. It only advances while multi-heir mode is on.
        if (HeirApplication.multiHeir) {
            this.calcCount++;
        }
    }

    /**
     * The clamp brings any value above 2 back to 2 before stepping. From 0, plus gives 1 (plural
     * hints, both buttons active), plus again gives 2 (InheritanceHeirs hints, plus disabled), and
     * minus twice returns to 0 (minus disabled). Any other value, such as -1, shows the singular
     * hints as 0 does.
     */
    public final void changeFirstCounter(boolean isForward) {
        if (firstCounter > 2) {
            firstCounter = 2;
        }
        if (isForward) {
            firstCounter++;
        } else {
            firstCounter--;
        }
        // At 1 both buttons are purple and clickable, so the user can move either way.
        if (firstCounter == 1) {
            firstLayoutHintA.setHint(R.string.SonsHint);
            firstLayoutHintB.setHint(R.string.DaughtersHint);
            firstPlusButton.setClickable(true);
            firstPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            firstPlusButton.setTextColor(getResources().getColor(R.color.black, null));
            firstMinusButton.setClickable(true);
            firstMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            firstMinusButton.setTextColor(getResources().getColor(R.color.black, null));
        } else if (firstCounter == 2) {
            firstLayoutHintA.setHint(R.string.InheritanceHeirs_6);
            firstLayoutHintB.setHint(R.string.InheritanceHeirs_9);
            firstPlusButton.setClickable(false);
            firstPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray, null)));
            firstPlusButton.setTextColor(getResources().getColor(R.color.white, null));
            firstMinusButton.setClickable(true);
            firstMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            firstMinusButton.setTextColor(getResources().getColor(R.color.black, null));
        } else {
            firstLayoutHintA.setHint(R.string.SonHint);
            firstLayoutHintB.setHint(R.string.DaughterHint);
            firstPlusButton.setClickable(true);
            firstMinusButton.setClickable(false);
            firstMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray, null)));
            firstMinusButton.setTextColor(getResources().getColor(R.color.white, null));
            firstPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            firstPlusButton.setTextColor(getResources().getColor(R.color.black, null));
        }
        // Rechecked so that the adjustment box follows the counter; it can be offered only at 1.
        updateSubmitState();
    }

    /**
     * Mirrors changeFirstCounter for the second layout, but does not call updateSubmitState, whose
     * test ignores secondCounter.
     */
    public final void changeSecondCounter(boolean isForward) {
        if (secondCounter > 2) {
            secondCounter = 2;
        }
        if (isForward) {
            secondCounter++;
        } else {
            secondCounter--;
        }
        if (secondCounter == 1) {
            secondLayoutHintA.setHint(R.string.HusbandHint);
            secondLayoutHintB.setHint(R.string.WifeHint);
            secondPlusButton.setClickable(true);
            secondPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            secondPlusButton.setTextColor(getResources().getColor(R.color.black, null));
            secondMinusButton.setClickable(true);
            secondMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            secondMinusButton.setTextColor(getResources().getColor(R.color.black, null));
        } else if (secondCounter == 2) {
            // The hint ids used at 2 are the same ones used for the khal mother and khaleh mother
            // row labels.
            secondLayoutHintA.setHint(2131951862);
            secondLayoutHintB.setHint(2131951865);
            secondPlusButton.setClickable(false);
            secondPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray, null)));
            secondPlusButton.setTextColor(getResources().getColor(R.color.white, null));
            secondMinusButton.setClickable(true);
            secondMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            secondMinusButton.setTextColor(getResources().getColor(R.color.black, null));
        } else {
            secondLayoutHintA.setHint(R.string.KhalHint);
            secondLayoutHintB.setHint(R.string.KhalehHint);
            secondPlusButton.setClickable(true);
            secondMinusButton.setClickable(false);
            secondMinusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_gray, null)));
            secondMinusButton.setTextColor(getResources().getColor(R.color.white, null));
            secondPlusButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple_500, null)));
            secondPlusButton.setTextColor(getResources().getColor(R.color.black, null));
        }
    }

    /**
     * Khal and khaleh rows for the cascade's first part. Only the khal ratio falls to 0.0 on
     * non-positive input, and ratioO is shown as is.
     */
    public final void addAmmRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        // One row per khal. The indexed label form is used only when there are two or more, so a
        // single khal keeps the plain hint text; readFloatInput is read again for every row.
        for (int i = 0; i < getKhalCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.KhalHint), " ");
            if (getKhalCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioN : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.stepInnerLeftA), String.valueOf(ratio)));
        }

        for (int i = 0; i < getKhalehCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.KhalehHint), " ");
            if (getKhalehCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.stepInnerRightA), String.valueOf(rows.ratioO)));
        }
    }

    /**
     * First-half khal rows carry stepInnerTopA and ratioP, with ratioP forced to 0.0 when the
     * input is not positive; khaleh rows carry moveInnerRightA and ratioQ unchanged.
     */
    public final void addKhalFirstPartRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getKhalCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.KhalHint), " ");
            if (getKhalCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioP : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.stepInnerTopA), String.valueOf(ratio)));
        }
        for (int i = 0; i < getKhalehCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.KhalehHint), " ");
            if (getKhalehCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.moveInnerRightA), String.valueOf(rows.ratioQ)));
        }
    }

    /**
     * Second-half counterpart: khal rows carry moveInnerLeftA with ratioR under the same input
     * check, and khaleh rows carry moveInnerTopA with ratioS.
     */
    public final void addKhalSecondPartRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getKhalCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.KhalHint), " ");
            if (getKhalCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioR : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.moveInnerLeftA), String.valueOf(ratio)));
        }
        for (int i = 0; i < getKhalehCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.KhalehHint), " ");
            if (getKhalehCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.moveInnerTopA), String.valueOf(rows.ratioS)));
        }
    }

    /**
     * First-half amm mother rows carry stepLeftB with ratioL, and ammeheh mother rows carry
     * stepRightB with ratioM; neither ratio is checked against the input.
     */
    public final void addAmmMotherRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getAmmMotherCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.InheritanceHeirs_6), " ");
            if (getAmmMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.stepLeftB), String.valueOf(rows.ratioL)));
        }

        for (int i = 0; i < getAmmehehMotherCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.InheritanceHeirs_9), " ");
            if (getAmmehehMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.stepRightB), String.valueOf(rows.ratioM)));
        }
    }

    /**
     * Amm mother rows of the opening group carry fadeInCountB with ratioJ, zeroed for non-positive
     * input; ammeheh mother rows carry fadeOutCountB with ratioK as is.
     */
    public final void addAmmMotherSharesRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getAmmMotherCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.InheritanceHeirs_6), " ");
            if (getAmmMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioJ : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.fadeInCountB), String.valueOf(ratio)));
        }

        for (int i = 0; i < getAmmehehMotherCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.InheritanceHeirs_9), " ");
            if (getAmmehehMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.fadeOutCountB), String.valueOf(rows.ratioK)));
        }
    }

    /**
     * Second-half amm and ammeheh mother rows. Both ratios are gated by rows.average (the amount
     * kept at construction), not by the input.
     */
    public final void addAmmehMotherRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getAmmMotherCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.InheritanceHeirs_6), " ");
            if (getAmmMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = rows.average > 0 ? rows.ratioH : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.moveLeftB), String.valueOf(ratio)));
        }

        for (int i = 0; i < getAmmehehMotherCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.InheritanceHeirs_9), " ");
            if (getAmmehehMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = rows.average > 0 ? rows.ratioI : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.moveRightB), String.valueOf(ratio)));
        }
    }

    /**
     * Opening child rows. Each son gets fadeInCountA and ratioB, zeroed for non-positive input,
     * and each daughter gets fadeOutCountA and ratioC. The son label is taken without joinWith and
     * the daughter label with it.
     */
    public final void addSonsSharesRowsBase(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getSonsCount(); i++) {
            String label = getString(R.string.SonHint);
            if (getSonsCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioB : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.fadeInCountA), String.valueOf(ratio)));
        }

        for (int i = 0; i < getDaughterCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.DaughterHint), " ");
            if (getDaughterCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.fadeOutCountA), String.valueOf(rows.ratioC)));
        }
    }

    /**
     * First-half child rows carry stepLeftA with ratioD and stepRightA with ratioE. stepLeftA is
     * also the value submit tests before adding this block in the child-only branches.
     */
    public final void addSonsSharesRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getSonsCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.SonHint), " ");
            if (getSonsCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.stepLeftA), String.valueOf(rows.ratioD)));
        }

        for (int i = 0; i < getDaughterCount(); i++) {
            String label = Ratios.joinWith(getString(R.string.DaughterHint), " ");
            if (getDaughterCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.stepRightA), String.valueOf(rows.ratioE)));
        }
    }

    /**
     * Second-half child rows. joinWith is applied after indexing here, and both ratios are gated
     * by rows.average.
     */
    public final void addDaughtersSharesRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getSonsCount(); i++) {
            String label = getString(R.string.SonHint);
            if (getSonsCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            String line = Ratios.joinWith(label, " ");
            float ratio = rows.average > 0 ? rows.ratioF : 0.0f;
            output.add(new ValueTriple(line, String.valueOf(rows.moveLeftA), String.valueOf(ratio)));
        }

        for (int i = 0; i < getDaughterCount(); i++) {
            String label = getString(R.string.DaughterHint);
            if (getDaughterCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            String text = Ratios.joinWith(label, " ");
            float ratio = rows.average > 0 ? rows.ratioG : 0.0f;
            output.add(new ValueTriple(text, String.valueOf(rows.moveRightA), String.valueOf(ratio)));
        }
    }

    /**
     * Khal mother first-part rows carry stepInnerTopB and ratioV, zeroed on non-positive input;
     * khaleh mother rows carry moveInnerRightB with ratioW.
     */
    public final void addKhalMotherFirstPartRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getKhalMotherCount(); i++) {
            String label = Ratios.joinWith(getString(2131951862), " ");
            if (getKhalMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioV : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.stepInnerTopB), String.valueOf(ratio)));
        }

        for (int i = 0; i < getKhalehMotherCount(); i++) {
            String label = Ratios.joinWith(getString(2131951865), " ");
            if (getKhalehMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.moveInnerRightB), String.valueOf(rows.ratioW)));
        }
    }

    /**
     * Second-part khal mother rows carry moveInnerLeftB with ratioX under the input check; khaleh
     * mother rows carry moveInnerTopB with ratioY.
     */
    public final void addKhalMotherSecondPartRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getKhalMotherCount(); i++) {
            String label = Ratios.joinWith(getString(2131951862), " ");
            if (getKhalMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioX : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.moveInnerLeftB), String.valueOf(ratio)));
        }

        for (int i = 0; i < getKhalehMotherCount(); i++) {
            String label = Ratios.joinWith(getString(2131951865), " ");
            if (getKhalehMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.moveInnerTopB), String.valueOf(rows.ratioY)));
        }
    }

    /**
     * Opening khal mother rows, added just after addAmmRows and before the spouse row. They carry
     * stepInnerLeftB with ratioT, zeroed for non-positive input, and stepInnerRightB with ratioU.
     */
    public final void addDaughtersRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < getKhalMotherCount(); i++) {
            String label = Ratios.joinWith(getString(2131951862), " ");
            if (getKhalMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            float ratio = this.readFloatInput() > 0 ? rows.ratioT : 0.0f;
            output.add(new ValueTriple(label, String.valueOf(rows.stepInnerLeftB), String.valueOf(ratio)));
        }

        for (int i = 0; i < getKhalehMotherCount(); i++) {
            String label = Ratios.joinWith(getString(2131951865), " ");
            if (getKhalehMotherCount() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.stepInnerRightB), String.valueOf(rows.ratioU)));
        }
    }

    /**
     * One result row per step level, so a level of 0 adds none and a level of 3 adds three indexed
     * rows. This helper shows columnBase; the daughter and amm versions show extraBase and
     * rowBase, and all three share ratioA.
     */
    public final void addSonsResultRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < stepModel.getLevel(); i++) {
            String label = Ratios.joinWith(getString(R.string.Result), " ");
            if (stepModel.getLevel() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.columnBase), String.valueOf(rows.ratioA)));
        }
    }

    public final void addDaughterResultRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < stepModel.getLevel(); i++) {
            String label = Ratios.joinWith(getString(R.string.Result), " ");
            if (stepModel.getLevel() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.extraBase), String.valueOf(rows.ratioA)));
        }
    }

    /**
     * Opening result rows; every branch adds these directly after the spouse row.
     */
    public final void addAmmResultRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        for (int i = 0; i < stepModel.getLevel(); i++) {
            String label = Ratios.joinWith(getString(R.string.Result), " ");
            if (stepModel.getLevel() > 1) {
                label = NumberFormatter.formatIndexed(i, 1, LabelText.normalize(label));
            }
            output.add(new ValueTriple(label, String.valueOf(rows.rowBase), String.valueOf(rows.ratioA)));
        }
    }

    public final void addFatherRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        // Added only in second mode, with the FatherHint label. The father row shows secondaryBase
        // with scaleB in the first half, the mother row shows tertiaryBase with scaleC in the
        // second, and the spouse row shows primaryBase with scaleA in the opening group.
        if (isSecondMode()) {
            String label = getString(R.string.FatherHint);
            output.add(new ValueTriple(label, String.valueOf(rows.secondaryBase), String.valueOf(rows.scaleB)));
        }
    }

    public final void addMotherRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        if (isSecondMode()) {
            String label = getString(R.string.FatherHint);
            output.add(new ValueTriple(label, String.valueOf(rows.tertiaryBase), String.valueOf(rows.scaleC)));
        }
    }

    public final void addSpouseRows(ElnoRoLayout rows, ArrayList<ValueTriple> output) {
        if (isSecondMode()) {
            String label = getString(R.string.FatherHint);

            // The middle column stays empty unless rows.fullscreen is set, while scaleA is always
            // shown.
            output.add(new ValueTriple(
                    label,
                    rows.fullscreen ? String.valueOf(rows.primaryBase) : "",
                    String.valueOf(rows.scaleA)
            ));
        }
    }

    /**
     * Observer of stepModel.selection, which carries the id of a checked radio (RadioListener
     * publishes it so). The section holding that radio is laid out again, as the radio's own
     * click listener does; an id of neither group, such as -1, changes nothing.
     */
    public final void effect(int checkedId) {
        // findViewById searches each group's own subtree, so an id is matched to the group that
        // contains it, and the first group is tried first.
        if (mainGroup.findViewById(checkedId) != null) {
            updateFirstSection();
        } else if (secondGroup.findViewById(checkedId) != null) {
            updateSecondSection();
        }
    }

    /**
     * Observer of stepModel.status, the yes or no answer of the status question. Both status
     * buttons are set so that exactly one of them stays checked, as their click handlers do.
     */
    public final void handleResult(boolean yes) {
        statusYes.setChecked(yes);
        statusNo.setChecked(!yes);
    }

    @Override
    public final void updateStep(int step) {
        // Steps above 6 are treated as 6, so progress never goes past 100.
        if (step > 6) step = 6;
        // Next is clickable only from step 3 onward, and on step 3 only once a status radio is
        // checked. For example, step 2, or step 3 with nothing checked (id -1), both leave it
        // unclickable.
        nextButton.setClickable(step > 2 && !(step == 3 && statusGroup.getCheckedRadioButtonId() == -1));
        // The inherited update runs before the step-specific view and progress changes below;
        // steps below 4 get none of those changes.
        super.updateStep(step);
        switch (step) {
            case 4:
                if (firstBinding != null)
                    stepContainer.addView(firstBinding.root);
                progressBar.setProgress(60);
                break;
            case 5:
                if (secondBinding != null)
                    stepContainer.addView(secondBinding.root);
                progressBar.setProgress(80);
                break;
            case 6:
                if (confirmBinding != null)
                    stepContainer.addView(confirmBinding.root);
                progressBar.setProgress(100);
                break;
        }
        // Reset visibility is refreshed after every step change.
        updateResetVisibility();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // super.onCreateView runs first; the inherited container and views used below are read
        // only after it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToRoot false and then added by hand, so the layout sits in
        // stepContainer before its children are looked up.
        View childAmm = inflater.inflate(R.layout.first_layout, stepContainer, false);
        stepContainer.addView(childAmm);

        // Each block looks up the required views of one layout; a missing view leaves the block with its id.
        int missingId;
        firstLayout:
        {
            // For example, if the check box lookup returns null, missingId still holds that box's
            // id when the block is left, and the throw after the block reports that resource name.
            missingId = 2131361904;
            Button plusView = ViewBindings.findChildViewById(childAmm, 2131361904);
            if (plusView == null) break firstLayout;
            missingId = 2131361908;
            Button minusView = ViewBindings.findChildViewById(childAmm, 2131361908);
            if (minusView == null) break firstLayout;
            missingId = 2131361925;
            CheckBox checkView = ViewBindings.findChildViewById(childAmm, 2131361925);
            if (checkView == null) break firstLayout;
            missingId = 2131362004;
            TextInputEditText ammMotherView = ViewBindings.findChildViewById(childAmm, 2131362004);
            if (ammMotherView == null) break firstLayout;
            missingId = 2131362005;
            TextInputEditText ammehehMotherView = ViewBindings.findChildViewById(childAmm, 2131362005);
            if (ammehehMotherView == null) break firstLayout;
            missingId = 2131362011;
            TextInputEditText sonsView = ViewBindings.findChildViewById(childAmm, 2131362011);
            if (sonsView == null) break firstLayout;
            missingId = 2131362012;
            TextInputEditText daughtersView = ViewBindings.findChildViewById(childAmm, 2131362012);
            if (daughtersView == null) break firstLayout;
            missingId = 2131362094;
            LinearLayout sectionAView = ViewBindings.findChildViewById(childAmm, 2131362094);
            if (sectionAView == null) break firstLayout;
            missingId = 2131362095;
            LinearLayout sectionBView = ViewBindings.findChildViewById(childAmm, 2131362095);
            if (sectionBView == null) break firstLayout;
            missingId = 2131362241;
            RadioGroup groupView = ViewBindings.findChildViewById(childAmm, 2131362241);
            if (groupView == null) break firstLayout;
            missingId = 2131362243;
            RadioButton husbandAndWifeView = ViewBindings.findChildViewById(childAmm, 2131362243);
            if (husbandAndWifeView == null) break firstLayout;
            missingId = 2131362248;
            RadioButton husbandView = ViewBindings.findChildViewById(childAmm, 2131362248);
            if (husbandView == null) break firstLayout;
            missingId = 2131362258;
            RadioButton sonsOnlyView = ViewBindings.findChildViewById(childAmm, 2131362258);
            if (sonsOnlyView == null) break firstLayout;
            missingId = 2131362363;
            TextInputLayout hintAView = ViewBindings.findChildViewById(childAmm, 2131362363);
            if (hintAView == null) break firstLayout;
            missingId = 2131362364;
            TextInputLayout hintBView = ViewBindings.findChildViewById(childAmm, 2131362364);
            if (hintBView == null) break firstLayout;
            // The root is cast to ConstraintLayout, so the top-level view of first_layout must be
            // one or this cast throws.
            firstBinding = new FirstBinding((ConstraintLayout) childAmm, plusView, minusView, checkView, ammMotherView,
                    ammehehMotherView, sonsView, daughtersView, sectionAView, sectionBView, groupView,
                    husbandAndWifeView, husbandView, sonsOnlyView, hintAView, hintBView);

            // The second layout is inflated only once the first is fully bound. Its labelled block
            // is nested inside the first, so a missing view in it reaches the inner throw with the
            // second layout's resources.
            View secondChild = inflater.inflate(R.layout.second_layout, stepContainer, false);
            stepContainer.addView(secondChild);

            secondLayout:
            {
                missingId = 2131361906;
                Button secondPlusView = ViewBindings.findChildViewById(secondChild, 2131361906);
                if (secondPlusView == null) break secondLayout;
                missingId = 2131361910;
                Button secondMinusView = ViewBindings.findChildViewById(secondChild, 2131361910);
                if (secondMinusView == null) break secondLayout;
                missingId = 2131362015;
                TextInputEditText khalView = ViewBindings.findChildViewById(secondChild, 2131362015);
                if (khalView == null) break secondLayout;
                missingId = 2131362016;
                TextInputEditText khalMotherView = ViewBindings.findChildViewById(secondChild, 2131362016);
                if (khalMotherView == null) break secondLayout;
                missingId = 2131362017;
                TextInputEditText khalehView = ViewBindings.findChildViewById(secondChild, 2131362017);
                if (khalehView == null) break secondLayout;
                missingId = 2131362018;
                TextInputEditText khalehMotherView = ViewBindings.findChildViewById(secondChild, 2131362018);
                if (khalehMotherView == null) break secondLayout;
                missingId = 2131362098;
                LinearLayout secondSectionAView = ViewBindings.findChildViewById(secondChild, 2131362098);
                if (secondSectionAView == null) break secondLayout;
                missingId = 2131362099;
                LinearLayout secondSectionBView = ViewBindings.findChildViewById(secondChild, 2131362099);
                if (secondSectionBView == null) break secondLayout;
                missingId = 2131362250;
                RadioButton bothView = ViewBindings.findChildViewById(secondChild, 2131362250);
                if (bothView == null) break secondLayout;
                missingId = 2131362253;
                RadioButton sonsAndDaughtersView = ViewBindings.findChildViewById(secondChild, 2131362253);
                if (sonsAndDaughtersView == null) break secondLayout;
                missingId = 2131362257;
                RadioButton wifeOnlyView = ViewBindings.findChildViewById(secondChild, 2131362257);
                if (wifeOnlyView == null) break secondLayout;
                missingId = 2131362268;
                RadioGroup secondGroupView = ViewBindings.findChildViewById(secondChild, 2131362268);
                if (secondGroupView == null) break secondLayout;
                missingId = 2131362369;
                TextInputLayout secondHintAView = ViewBindings.findChildViewById(secondChild, 2131362369);
                if (secondHintAView == null) break secondLayout;
                missingId = 2131362370;
                TextInputLayout secondHintBView = ViewBindings.findChildViewById(secondChild, 2131362370);
                if (secondHintBView == null) break secondLayout;
                // ChildBinding takes the same local views that are copied into the fields below.
                secondBinding = new ChildBinding(secondPlusView, secondMinusView, secondSectionAView, secondSectionBView,
                        bothView, sonsAndDaughtersView, wifeOnlyView, secondGroupView, (ConstraintLayout) secondChild,
                        khalView, khalMotherView, khalehView, khalehMotherView, secondHintAView, secondHintBView);

                // first layout
                ammMotherInput = firstBinding.ammMotherInput;
                sonsInput = firstBinding.sonsInput;
                daughtersInput = firstBinding.daughtersInput;
                ammehehMotherInput = firstBinding.ammehehMotherInput;
                adjustCheck = firstBinding.checkBox;
                firstPlusButton = firstBinding.plusButton;
                firstMinusButton = firstBinding.minusButton;
                sonsOnlyRadio = firstBinding.sonsOnlyRadio;
                mainGroup = firstBinding.mainGroup;
                husbandRadio = firstBinding.husbandRadio;
                husbandAndWifeRadio = firstBinding.husbandAndWifeRadio;
                firstSectionA = firstBinding.sectionA;
                firstSectionB = firstBinding.sectionB;
                firstLayoutHintA = firstBinding.layoutHintA;
                firstLayoutHintB = firstBinding.layoutHintB;

                //second layout
                khalInput = khalView;
                secondPlusButton = secondPlusView;
                khalehInput = khalehView;
                khalMotherInput = khalMotherView;
                khalehMotherInput = khalehMotherView;
                secondMinusButton = secondMinusView;
                secondSectionA = secondSectionAView;
                secondSectionB = secondSectionBView;
                bothRadio = bothView;
                sonsAndDaughtersRadio = sonsAndDaughtersView;
                wifeOnlyRadio = wifeOnlyView;
                secondGroup = secondGroupView;
                secondLayoutHintA = secondHintAView;
                secondLayoutHintB = secondHintBView;


                // The header text is set once the views are bound, before the inputs are
                // prefilled.
                headerText.setText(R.string.HeaderText_Respect);
                // Prefilling uses the same keys as the count getters. A stored count of 0 leaves
                // the field untouched instead of writing "0".
                int sons = stepModel.getCountByName("Sons");
                if (sons != 0) {
                    sonsInput.setText(String.valueOf(sons));
                }

                int daughters = stepModel.getCountByName("Daughter");
                if (daughters != 0) {
                    daughtersInput.setText(String.valueOf(daughters));
                }

                int khal = stepModel.getCountByName("Khal");
                if (khal != 0) {
                    khalInput.setText(String.valueOf(khal));
                }

                int khaleh = stepModel.getCountByName("Khaleh");
                if (khaleh != 0) {
                    khalehInput.setText(String.valueOf(khaleh));
                }

                int ammMother = stepModel.getCountByName("ammMother");
                if (ammMother != 0) {
                    ammMotherInput.setText(String.valueOf(ammMother));
                }
                int ammehehMother = stepModel.getCountByName("ammehehMother");
                if (ammehehMother != 0) {
                    ammehehMotherInput.setText(String.valueOf(ammehehMother));
                }
                int khalMother = stepModel.getCountByName("KhalMother");
                if (khalMother != 0) {
                    khalMotherInput.setText(String.valueOf(khalMother));
                }
                int khalehMother = stepModel.getCountByName("KhalehMother");
                if (khalehMother != 0) {
                    khalehMotherInput.setText(String.valueOf(khalehMother));
                }

                // Runs once all fields are assigned, so the bindings and step views it touches are
                // ready.
                updateStep(stepModel.selectedIndex);

                // Counter buttons and mode radios use click listeners, which setChecked from code
                // does not trigger; selections published through stepModel.selection reach the
                // same section updates through effect.
                firstPlusButton.setOnClickListener(v -> changeFirstCounter(true));

                firstMinusButton.setOnClickListener(v -> changeFirstCounter(false));

                sonsOnlyRadio.setOnClickListener(v -> updateFirstSection());

                secondMinusButton.setOnClickListener(v -> changeSecondCounter(false));

                secondPlusButton.setOnClickListener(v -> changeSecondCounter(true));

                husbandRadio.setOnClickListener(v -> updateFirstSection());

                husbandAndWifeRadio.setOnClickListener(v -> updateFirstSection());

                wifeOnlyRadio.setOnClickListener(v -> updateSecondSection());

                bothRadio.setOnClickListener(v -> updateSecondSection());

                sonsAndDaughtersRadio.setOnClickListener(v -> updateSecondSection());

                undoImage.setOnClickListener(v -> {
                    // Comparing the index before and after shows whether goBack moved the step.
                    // For example, if goBack leaves step 4 unchanged, the handler lowers it to 3
                    // itself, while at step 1 it stays at 1; only a step that goBack moved is
                    // animated.
                    int before = stepModel.selectedIndex;
                    super.goBack();
                    int after = stepModel.selectedIndex;
                    if (before != after) {
                        updateStep(after);
                        animateViews();
                    } else {
                        // Going back did not change the step, so step back by hand
                        if (stepModel.selectedIndex > 1) {
                            stepModel.selectedIndex = stepModel.selectedIndex - 1;
                        }
                        updateStep(stepModel.selectedIndex);
                    }
                });

                helpImage.setOnClickListener(v -> {
                    // On step 6, restart() runs before goForward(6), so pressing this on the
                    // last step finishes and then redraws step 6.
                    if (stepModel.selectedIndex == 6) {
                        restart();
                    }
                    // The step is redrawn from whatever selectedIndex goForward leaves.
                    super.goForward(6);
                    updateStep(stepModel.selectedIndex);
                });

                // Check changes in either group only resync the radios through inherited methods;
                // the click listeners and effect redraw the sections.
                mainGroup.setOnCheckedChangeListener((group, checkedId) -> syncModeRadios());

                secondGroup.setOnCheckedChangeListener((group, checkedId) -> syncStatusRadios());

                // Both observers are bound to the view lifecycle owner, so LiveData stops
                // delivering to them once the fragment's view is destroyed. The raw
                // MutableLiveData types are why the lambdas cast their values.
                MutableLiveData selection = stepModel.selection;
                LifecycleOwner owner = getViewLifecycleOwner();
                selection.observe(owner, value -> effect((int) value));

                MutableLiveData status = stepModel.status;
                LifecycleOwner statusOwner = getViewLifecycleOwner();
                status.observe(statusOwner, value -> handleResult((boolean) value));

                // amountInput gets an InputWatcher built with this fragment and that field.
                amountInput.addTextChangedListener(new InputWatcher(this, amountInput, 1));

                // Sections are laid out from the radios' current states first. resetFirstButtons
                // and resetSecondButtons run near the end, so both counters are 0 and both minus
                // buttons are disabled when the view first appears.
                updateFirstSection();
                updateSecondSection();

                updateButtonTint();
                syncStatusRadios();
                syncModeRadios();
                animateViews();
                resetFirstButtons();
                resetSecondButtons();
                updateResetVisibility();
                // Focus listeners go on all eight count inputs.
                setFocusListeners(ammMotherInput, ammehehMotherInput, sonsInput, daughtersInput, khalInput, khalehInput, khalMotherInput, khalehMotherInput);
                return rootView;
            }
            // Reached only when the second layout's block is left by a break; the message uses
            // that layout's resources to name missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(secondChild.getResources().getResourceName(missingId)));
        }
        // Reached only when a first-layout view is missing; a complete binding returns from inside
        // the inner block and never gets here.
        throw new NullPointerException("Missing required view with ID: ".concat(childAmm.getResources().getResourceName(missingId)));
    }
}
