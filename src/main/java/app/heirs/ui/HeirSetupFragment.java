/*
 * Builds one step of a multi-step form in which the user enters counts of relatives, then turns
 * those counts into labelled rows through an ItemSizer. onCreateView inflates three extra sections
 * into the inherited stepContainer, copies their views into fields, restores values from stepModel
 * and attaches listeners. The static goBack and goForward move stepModel.selectedIndex, and they
 * jump straight between steps 5 and 7 when isSkipAllowed holds, clearing the four fields of the
 * third section. updateStep then adds the section for the new step and sets the progress bar.
 * submit reads every count, records the ItemSizer in HeirApplication.heirsBackup and fills its row
 * list, while wifeCount, set by the radio choice and by changeWives, shapes both the labels and
 * the rows.
 */
package app.heirs.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

import app.family.NumberFormatter;
import app.heir.ui.HeirStepFragment;
import app.heir.ui.RelationItem;
import app.heir.ui.ValueTriple;
import dialogs.DialogRunnable;
import layouts.CheckboxBinding;
import welsaNor.HeirApplication;

/**
 * Builds on HeirStepFragment, which supplies stepModel, stepContainer, nextButton, countText,
 * progressBar and the other shared views and helpers used here; they are inherited because this
 * class never declares them.
 */
public class HeirSetupFragment extends HeirStepFragment {

    /**
     * Views of the first inflated section: the sons, daughters, males and females fields, the
     * wives and heirs rows, the radio choice and the two side buttons.
     */
    public bindings.MaleBinding maleBinding;
    /**
     * Views of the third inflated section: the khal, brothers, sisters and nephews fields.
     */
    public bindings.ChildBinding femaleBinding;
    /**
     * The four checkboxes of the second section; onCreateView casts its first to fourth entries to
     * CheckBox.
     */
    public CheckboxBinding checkboxBinding;
    /**
     * Passed to ItemSizer and formatHeirLabel in submit, and incremented there after a valid
     * submit only while HeirApplication.multiHeir is set.
     */
    public int calcCount;

    /**
     * Shortcut fields copied out of the three bindings in onCreateView, so every other method
     * reads them directly; they stay null until onCreateView has run.
     */
    public LinearLayout heirsLayout;
    public LinearLayout wivesLayout;
    public RadioButton bothParentsRadio;
    public RadioButton wivesRadio;
    public RadioButton noHeirsRadio;
    public RadioGroup choiceGroup;
    public Button nextSideButton;
    public Button previousButton;
    public TextInputEditText sonsInput;
    public TextInputEditText daughtersInput;
    public TextInputEditText malesInput;
    public TextInputEditText femalesInput;
    public TextInputLayout sonsLayout;
    public TextInputLayout daughtersLayout;

    public TextInputEditText khalInput;
    public TextInputEditText brothersInput;
    public TextInputEditText sistersInput;
    public TextInputEditText nephewsInput;
    public CheckBox grandfatherBox;
    public CheckBox grandmotherBox;
    public CheckBox parentalGrandfatherBox;
    public CheckBox parentalGrandmotherBox;

    /**
     * Drives hints and button states in changeWives and updateRadioVisibility, and submit passes
     * wifeCount >= 2 and wifeCount == 2 to ItemSizer. resetButtons sets it back to 0.
     */
    public int wifeCount = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // stepContainer is read straight after the superclass call, so that call must already have
        // set it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup stepContainer = this.stepContainer;


        // Each section is inflated with attachToRoot false and then added by hand, so the inflated
        // root is returned and can be cast to ConstraintLayout when the binding is built.
        View maleLayout = inflater.inflate(2131558447, stepContainer, false);
        stepContainer.addView(maleLayout);
        // Look up every required view; the first missing one is reported by its resource name
        TextInputLayout sonsLayoutView = ViewBindings.findChildViewById(maleLayout, 2131361899);
        if (sonsLayoutView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131361899)));
        Button nextButtonView = ViewBindings.findChildViewById(maleLayout, 2131361905);
        if (nextButtonView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131361905)));
        Button previousButtonView = ViewBindings.findChildViewById(maleLayout, 2131361909);
        if (previousButtonView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131361909)));
        TextInputEditText malesText = ViewBindings.findChildViewById(maleLayout, 2131362007);
        if (malesText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362007)));
        TextInputEditText sonsText = ViewBindings.findChildViewById(maleLayout, 2131362013);
        if (sonsText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362013)));
        TextInputEditText daughtersText = ViewBindings.findChildViewById(maleLayout, 2131362014);
        if (daughtersText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362014)));
        TextInputEditText femalesText = ViewBindings.findChildViewById(maleLayout, 2131362019);
        if (femalesText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362019)));
        LinearLayout wivesRow = ViewBindings.findChildViewById(maleLayout, 2131362096);
        if (wivesRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362096)));
        LinearLayout heirsRow = ViewBindings.findChildViewById(maleLayout, 2131362097);
        if (heirsRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362097)));
        RadioButton wivesButton = ViewBindings.findChildViewById(maleLayout, 2131362244);
        if (wivesButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362244)));
        RadioButton bothParentsButton = ViewBindings.findChildViewById(maleLayout, 2131362249);
        if (bothParentsButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362249)));
        RadioButton noHeirsButton = ViewBindings.findChildViewById(maleLayout, 2131362259);
        if (noHeirsButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362259)));
        RadioGroup choiceRadioGroup = ViewBindings.findChildViewById(maleLayout, 2131362266);
        if (choiceRadioGroup == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362266)));
        TextInputLayout daughtersLayoutView = ViewBindings.findChildViewById(maleLayout, 2131362372);
        if (daughtersLayoutView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(maleLayout.getResources().getResourceName(2131362372)));
        // The binding takes the inflated root as its root, which animateViews and updateStep later
        // use.
        maleBinding = new bindings.MaleBinding(nextButtonView, previousButtonView, wivesRow, heirsRow,
                wivesButton, bothParentsButton, noHeirsButton, choiceRadioGroup,
                (ConstraintLayout) maleLayout, malesText, sonsText, daughtersText,
                femalesText, sonsLayoutView, daughtersLayoutView);

        // The second section holds the four checkboxes; one more view is checked for presence but
        // not kept in the binding.
        View checkboxLayout = inflater.inflate(2131558451, stepContainer, false);
        stepContainer.addView(checkboxLayout);
        CheckBox firstBox = ViewBindings.findChildViewById(checkboxLayout, 2131361926);
        if (firstBox == null)
            throw new NullPointerException("Missing required view with ID: ".concat(checkboxLayout.getResources().getResourceName(2131361926)));
        CheckBox secondBox = ViewBindings.findChildViewById(checkboxLayout, 2131361927);
        if (secondBox == null)
            throw new NullPointerException("Missing required view with ID: ".concat(checkboxLayout.getResources().getResourceName(2131361927)));
        CheckBox thirdBox = ViewBindings.findChildViewById(checkboxLayout, 2131361928);
        if (thirdBox == null)
            throw new NullPointerException("Missing required view with ID: ".concat(checkboxLayout.getResources().getResourceName(2131361928)));
        CheckBox fourthBox = ViewBindings.findChildViewById(checkboxLayout, 2131361929);
        if (fourthBox == null)
            throw new NullPointerException("Missing required view with ID: ".concat(checkboxLayout.getResources().getResourceName(2131361929)));
        if (ViewBindings.findChildViewById(checkboxLayout, 2131362419) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(checkboxLayout.getResources().getResourceName(2131362419)));
        checkboxBinding = new CheckboxBinding((ConstraintLayout) checkboxLayout, firstBox,
                secondBox, thirdBox, fourthBox, 5);

        // The third section follows the same pattern, with two extra views checked only for
        // presence.
        View femaleLayout = inflater.inflate(2131558453, stepContainer, false);
        stepContainer.addView(femaleLayout);
        TextInputEditText brothersText = ViewBindings.findChildViewById(femaleLayout, 2131362008);
        if (brothersText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(femaleLayout.getResources().getResourceName(2131362008)));
        TextInputEditText nephewsText = ViewBindings.findChildViewById(femaleLayout, 2131362009);
        if (nephewsText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(femaleLayout.getResources().getResourceName(2131362009)));
        TextInputEditText khalText = ViewBindings.findChildViewById(femaleLayout, 2131362020);
        if (khalText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(femaleLayout.getResources().getResourceName(2131362020)));
        TextInputEditText sistersText = ViewBindings.findChildViewById(femaleLayout, 2131362021);
        if (sistersText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(femaleLayout.getResources().getResourceName(2131362021)));
        if (ViewBindings.findChildViewById(femaleLayout, 2131362094) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(femaleLayout.getResources().getResourceName(2131362094)));
        if (ViewBindings.findChildViewById(femaleLayout, 2131362364) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(femaleLayout.getResources().getResourceName(2131362364)));
        femaleBinding = new bindings.ChildBinding((ConstraintLayout) femaleLayout, brothersText,
                nephewsText, khalText, sistersText);

        // From here on, the rest of the class works through these fields rather than through
        // maleBinding.
        sonsInput = maleBinding.sonsInput;
        daughtersInput = maleBinding.daughtersInput;
        malesInput = maleBinding.malesInput;
        femalesInput = maleBinding.femalesInput;

        previousButton = maleBinding.previousButton;
        nextSideButton = maleBinding.nextButton;
        noHeirsRadio = maleBinding.noHeirsRadio;
        choiceGroup = maleBinding.choiceGroup;
        bothParentsRadio = maleBinding.bothParentsRadio;
        wivesRadio = maleBinding.wivesRadio;
        heirsLayout = maleBinding.heirsLayout;
        wivesLayout = maleBinding.wivesLayout;
        sonsLayout = maleBinding.sonsLayout;
        daughtersLayout = maleBinding.daughtersLayout;

        khalInput = khalText;
        brothersInput = brothersText;
        sistersInput = sistersText;
        nephewsInput = nephewsText;
        // The binding's entries are cast, so each of the first four views of that layout must
        // really be a CheckBox.
        grandfatherBox = (CheckBox) checkboxBinding.first;
        grandmotherBox = (CheckBox) checkboxBinding.second;
        parentalGrandfatherBox = (CheckBox) checkboxBinding.third;
        parentalGrandmotherBox = (CheckBox) checkboxBinding.fourth;

        // updateStep runs only after all three bindings exist, so it can add the section for the
        // restored index.
        headerText.setText(2131951868);
        updateStep(stepModel.selectedIndex);


        // The keys here must match the ones the count getters pass to getSelectedHeirs, including
        // the singular "Daughter". A stored count of 0 leaves the field empty, so its hint stays
        // visible.
        int sonsCount = this.stepModel.getCountByName("Sons");
        int daughtersCount = this.stepModel.getCountByName("Daughter");
        int males = this.stepModel.getCountByName("Males");
        int females = this.stepModel.getCountByName("Females");
        int khalCount = this.stepModel.getCountByName("Khal");
        if (khalCount != 0) {
            khalInput.setText(String.valueOf(khalCount));
        }
        if (sonsCount != 0) {
            sonsInput.setText(String.valueOf(sonsCount));
        }
        if (daughtersCount != 0) {
            daughtersInput.setText(String.valueOf(daughtersCount));
        }
        if (males != 0) {
            malesInput.setText(String.valueOf(males));
        }
        if (females != 0) {
            femalesInput.setText(String.valueOf(females));
        }

        // Restore radio state
        if (this.stepModel.changed) {
            // Only the true case is restored; when changed is false, the radio group keeps its
            // inflated default.
            bothParentsRadio.setChecked(true);
        }

        // The observer is tied to the view lifecycle, so it stops receiving selection updates when
        // this view is destroyed.
        this.stepModel.selection.observe(getViewLifecycleOwner(), new SelectionObserver(16, this));

        // ButtonClickListener and RadioListener get a distinct integer for each control, so one
        // listener type can serve several controls.
        undoImage.setOnClickListener(new ButtonClickListener(this,  0));
        helpImage.setOnClickListener(new ButtonClickListener(this,  1));

        // Set initial count
        countText.setText(String.valueOf(getTotal()));

        // modeGroup uses RadioListener code 0 and choiceGroup code 1.
        modeGroup.setOnCheckedChangeListener(new RadioListener(this,  0));

        // The watcher is given both this fragment and the field it watches.
        amountInput.addTextChangedListener(new InputWatcher(this, amountInput, 0));

        // Restore checkbox state
        grandfatherBox.setChecked(((RelationItem) stepModel.itemsByName.get("Grandfather")).selected);
        // itemsByName must hold all four names at this point, because each lookup is cast and
        // dereferenced without a null check. These states are restored before the listeners are
        // attached below, so restoring them does not fire CheckBoxListener.
        grandmotherBox.setChecked(((RelationItem) stepModel.itemsByName.get("Grandmother")).selected);
        parentalGrandfatherBox.setChecked(((RelationItem) stepModel.itemsByName.get("ParentalGrandfather")).selected);
        parentalGrandmotherBox.setChecked(((RelationItem) stepModel.itemsByName.get("ParentalGrandmother")).selected);

        // Set listeners for checkboxes
        grandfatherBox.setOnCheckedChangeListener(new CheckBoxListener(this, "Grandfather"));
        // Each CheckBoxListener carries the same name that is used to look up the item in
        // stepModel.itemsByName.
        grandmotherBox.setOnCheckedChangeListener(new CheckBoxListener(this,  "Grandmother"));

        parentalGrandfatherBox.setOnCheckedChangeListener(new CheckBoxListener(this,  "ParentalGrandfather"));
        parentalGrandmotherBox.setOnCheckedChangeListener(new CheckBoxListener(this, "ParentalGrandmother"));

        // nextSideButton and previousButton are the side buttons from the first section, separate
        // from the inherited nextButton.
        nextSideButton.setOnClickListener(new ButtonClickListener(this, 2));

        previousButton.setOnClickListener(new ButtonClickListener(this, 3));

        // Codes 4, 5 and 6 go to the three radio buttons of choiceGroup, which also has its own
        // checked-change listener.
        noHeirsRadio.setOnClickListener(new ButtonClickListener(this, 4));
        if (bothParentsRadio != null)
            bothParentsRadio.setOnClickListener(new ButtonClickListener(this, 5));

        wivesRadio.setOnClickListener(new ButtonClickListener(this,  6));
        choiceGroup.setOnCheckedChangeListener(new RadioListener(this, 1));

        // Set initial state
        animateViews();
        animateViews();
        // updateRadioVisibility sets visibility and hints from whichever radio is checked.
        // resetButtons runs after it, so wifeCount is 0 when onCreateView returns.
        updateRadioVisibility();
        resetButtons();
        // The four fields of the first section share one focus setup.
        setFocusListeners(sonsInput, daughtersInput, malesInput, femalesInput); // focus listeners

        return view;
    }


    /**
     * Lets the inherited goBack move the index first, and only when it leaves the index unchanged
     * does it step back here. Example: at 7 with isSkipAllowed true, the third section is cleared
     * and the index jumps to 5. At 4 the index becomes 3. At 1 or lower the index is left alone,
     * but the step is still redrawn.
     */
    public static void goBack(HeirSetupFragment me) {
        int lastStep = me.stepModel.selectedIndex, nextStep;
        // If goBack moved the index, only the view needs refreshing.
        me.goBack();
        nextStep = me.stepModel.selectedIndex;
        if (lastStep != nextStep) {
            me.updateStep(nextStep);
            me.animateViews();
        } else {
            // Mirrors the forward jump from 5 to 7, so the third section is skipped in both
            // directions and its fields are emptied each time.
            if (me.stepModel.selectedIndex == 7 && me.isSkipAllowed()) {
                me.khalInput.setText("");
                me.brothersInput.setText("");
                me.sistersInput.setText("");
                me.nephewsInput.setText("");
                me.stepModel.setSelectedIndex(5);
            } else if (me.stepModel.selectedIndex > 1)
                me.stepModel.selectedIndex--;
            me.updateStep(me.stepModel.selectedIndex);
            me.animateViews();
        }
    }

    /**
     * From step 7 the form is restarted before validation. A true result from validate means the
     * move is blocked, for example by the confirm dialog, so nothing else changes.
     */
    public static void goForward(HeirSetupFragment me) {
        if (me.stepModel.selectedIndex == 7) {
            me.restart();
        }
        int lastStep = me.stepModel.selectedIndex;
        if (me.validate(lastStep)) {
            return;
        } else {
            // At step 5 with isSkipAllowed true, the third section's fields are cleared and the
            // index is set to 7 before goForward(7) runs.
            if (me.stepModel.selectedIndex == 5 && me.isSkipAllowed()) {
                me.khalInput.setText("");
                me.brothersInput.setText("");
                me.sistersInput.setText("");
                me.nephewsInput.setText("");
                me.stepModel.setSelectedIndex(7);
            }
            me.goForward(7);
            me.nextButton.setBackgroundResource(2131230988);
            // countText is refreshed here because the counts may have changed on the step just
            // left.
            me.countText.setText(String.valueOf(me.getTotal()));
            me.nextButton.setBackgroundResource(2131230988);
            me.updateStep(me.stepModel.selectedIndex);
        }
    }

    @Override
    public final void animateViews() {

        // One loaded Animation instance is started on both the first and second section roots; the
        // third section is not animated.
        Animation animation = AnimationUtils.loadAnimation(requireActivity(), 2130771981);
        maleBinding.root.startAnimation(animation);
        checkboxBinding.root.startAnimation(animation);
    }

    @Override
    public final void submit() {
        // This same list object is passed to the ItemSizer constructor and then filled below, so
        // every row ends up in the list the ItemSizer was given.
        ArrayList<ValueTriple> rows = new ArrayList<>();
        RelationItem grandfatherItem = (RelationItem) stepModel.itemsByName.get("Grandfather");
        RelationItem grandmotherItem = (RelationItem) stepModel.itemsByName.get("Grandmother");
        // Grandfather and grandmother come from stepModel items, with a missing item counted as
        // unselected. The parental pair is read straight from the checkboxes. wifeCount is reduced
        // to the two flags >= 2 and == 2.
        ItemSizer param = new ItemSizer(this.calcCount, stepModel.getLevel(),
                isSecondMode(), getSelectedHeirs(sonsInput, "Sons"),
                countDaughters(), countMales(), countFemales(),
                grandfatherItem != null && grandfatherItem.selected, grandmotherItem != null && grandmotherItem.selected,
                parentalGrandfatherBox.isChecked(), parentalGrandmotherBox.isChecked(), countKhal(), countBrothers(), countSisters(), countNephews(),
                readFloatInput(), this.wifeCount >= 2, this.wifeCount == 2, formatHeirLabel(calcCount), rows, (AppCompatActivity) getActivity());
        // When param is invalid, an alert is shown, no rows are built, nothing is added to
        // HeirApplication.heirsBackup, and calcCount stays unchanged.
        if (!param.visible) {
            showAlert(getString(2131952056), getString(2131951997));
            return;
        }
        String relation;
        // The bound is re-read from the field on each pass. Example: 3 sons give three rows
        // numbered by appendNumber with i = 0, 1, 2, while 1 son gives one row with the plain
        // label. The value is blank when leftCount is 0.
        for (int i = 0; i < getSelectedHeirs(sonsInput, "Sons"); i++) {
            relation = getString(2131951781);
            if (getSelectedHeirs(sonsInput, "Sons") > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            rows
                    .add(new ValueTriple(relation, (param.leftCount > 0) ? String.valueOf(param.primarySize) : "",
                        String.valueOf(param.primaryWidth)));
        }
        RelationItem grandfather = (RelationItem) stepModel.itemsByName.get("Grandfather");
        if(grandfather != null && grandfather.selected){
        relation = getString(2131952002);
        // The value is primaryStart followed by a space.
        rows.add(new ValueTriple(relation, param.primaryStart + " ", String.valueOf(param.primaryStartWidth)));
        }
        for (int i = 0; i < countDaughters(); i++) {
            relation = getString(2131951783);
            if (countDaughters() > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            // The value is shown when rightCount plus 1 for hasIcon is positive. Example:
            // rightCount 0 with hasIcon true gives 1, so secondarySize is shown; rightCount 0 with
            // hasIcon false leaves it blank.
            rows
                    .add(new ValueTriple(relation, param.rightCount + (param.hasIcon ? 1 : 0)
                        > 0 ? param.secondarySize + "" : "", String.valueOf(param.secondaryWidth)));
        }
        // The label is prepared before the check and is used only when the grandmother item is
        // selected.
        relation = getString(2131952004);

        RelationItem grandmother = (RelationItem) stepModel.itemsByName.get("Grandmother");
        if (grandmother != null && grandmother.selected)
            rows.add(
                    new ValueTriple(relation, param.secondaryStart + " ", String.valueOf(param.secondaryStartWidth)));
        // The loop always runs countMales times, but when leftSize is 0 none of its rows is added.
        if (countMales() > 0) {
            for (int i = 0; i < countMales(); i++) {
                relation = getString(2131951915);
                if (countMales() > 1)
                    relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
                ValueTriple item = new ValueTriple(relation,
                        String.valueOf(param.leftSize),
                        String.valueOf(param.leftWidth));
                if (param.leftSize > 0)
                    rows.add(item);
            }
        }
        // Female rows likewise depend on rightSize being above 0.
        for (int i = 0; i < countFemales(); i++) {
            relation = util.Ratios.join(getString(2131951916), " ");
            if (countFemales() > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            ValueTriple item = new ValueTriple(relation,
                    String.valueOf(param.rightSize),
                    String.valueOf(param.rightWidth));
            if (param.rightSize > 0)
                rows.add(item);
        }
        // Khal and brother rows share leftSpan and leftSpanWidth, while sister and nephew rows
        // share rightSpan and rightSpanWidth.
        for (int i = 0; i < countKhal(); i++) {
            relation = util.Ratios.join(getString(2131951919), " ");
            if (countKhal() > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.leftSpan), String.valueOf(param.leftSpanWidth)));
        }
        for (int i = 0; i < countBrothers(); i++) {
            relation = util.Ratios.join(getString(2131951742), " ");
            if (countBrothers() > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.leftSpan), String.valueOf(param.leftSpanWidth)));
        }
        for (int i = 0; i < countSisters(); i++) {
            relation = util.Ratios.join(getString(2131952037), " ");
            if (countSisters() > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.rightSpan), String.valueOf(param.rightSpanWidth)));
        }
        for (int i = 0; i < countNephews(); i++) {
            relation = util.Ratios.join(getString(2131951743), " ");
            if (countNephews() > 1)
                relation = NumberFormatter.appendNumber(i, 1, strings.LabelText.normalize(relation));
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.rightSpan), String.valueOf(param.rightSpanWidth)));
        }
        // The label is built every time; a row is added only when the matching checkbox is
        // checked.
        relation = util.Ratios.join(getString(2131951887), " ");
        if (parentalGrandfatherBox.isChecked())
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.topSpan), String.valueOf(param.topWidth)));
        relation = util.Ratios.join(getString(2131951889), " ");
        if (parentalGrandmotherBox.isChecked())
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.bottomSpan), String.valueOf(param.bottomWidth)));
        // Second mode adds one extra row, which matches the +1 that getTotal counts for it.
        if (isSecondMode()) {
            rows.add(
                    new ValueTriple(getString(2131952046), String.valueOf(param.maxSize), String.valueOf(param.maxWidth)));
        }
        // One row per level, numbered only when the level is above 1.
        for (int i = 0; i < stepModel.getLevel(); i++) {
            relation = util.Ratios.join(getString(2131952054), " ");
            if (stepModel.getLevel() > 1)
                relation = NumberFormatter.appendNumber(i, 1,
                        strings.LabelText.normalize(relation));
            rows.add(
                    new ValueTriple(relation, String.valueOf(param.lineCount), String.valueOf(param.lineWidth)));
        }
        // The residue section is appended only when param.fixed is set. The header row with zero
        // values is also left out when there are two or more wives.
        if (param.fixed) {
            relation = getString(2131952033);
            if (wifeCount < 2)
                rows.add(new ValueTriple(relation, "0.0", "0.0"));
        }
        // The totals row and every fixed row below are added only when param.fixed is set.
        relation = getString(2131952051);
        ValueTriple item = new ValueTriple(relation,
                String.valueOf(param.fixedTotal),
                String.valueOf(param.aspectRatio));
        if (param.fixed)
            rows.add(item);
        // With exactly one wife the label switches to the same string resource that
        // updateRadioVisibility uses as the daughters hint in wives mode.
        if (countDaughters() > 0) {
            relation = getString(2131951783);
            if (wifeCount == 1) {
                relation = getString(2131952009);
            }
            item = new ValueTriple(relation, String.valueOf(param.fixedPrimary),
                    String.valueOf(param.fixedPrimaryWidth));
            if (param.fixed)
                rows.add(item);
        }
        // Fixed rows for the parental pair again follow the checkbox state, not stepModel.
        relation = util.Ratios.join(getString(2131951887), " ");
        if (parentalGrandfatherBox.isChecked()) {
            item = new ValueTriple(relation, String.valueOf(param.fixedTopSize),
                    String.valueOf(param.fixedTopWidth));
            if (param.fixed)
                rows.add(item);
        }
        relation = util.Ratios.join(getString(2131951889), " ");
        if (parentalGrandmotherBox.isChecked()) {
            item = new ValueTriple(relation, String.valueOf(param.fixedBottomSize),
                    String.valueOf(param.fixedBottomWidth));
            if (param.fixed)
                rows.add(item);
        }

        // A zero-valued closing row ends the fixed section.
        if (param.fixed)
            rows.add(
                    new ValueTriple(getString(2131952034), "0.0", "0.0"));

        // Every submit that passes the visibility check adds its ItemSizer, whether or not
        // multiHeir is set.
        HeirApplication.heirsBackup.add(param);
        if (HeirApplication.multiHeir)
            calcCount++;
    }

    @Override
    public final int getTotal() {
        int count = stepModel.getLevel();
        count += (this.isSecondMode()) ? 1 : 0;
        count += getSelectedHeirs(sonsInput, "Sons");
        count += countDaughters();
        count += countMales();
        count += countFemales();
        RelationItem grandfather = (RelationItem) stepModel.itemsByName.get("Grandfather");
        if (grandfather != null && grandfather.selected)
            count += 1;
        RelationItem grandmother = (RelationItem) stepModel.itemsByName.get("Grandmother");
        if (grandmother != null && grandmother.selected)
            count += 1;
        count += (parentalGrandfatherBox.isChecked()) ? 1 : 0;
        count += (parentalGrandmotherBox.isChecked()) ? 1 : 0;
        count += countKhal();
        count += countBrothers();
        count += countSisters();
        count += countNephews();
        return count;
    }

    @Override
    public final boolean validate(int step) {
        if (super.validate(step))
            return true;
        if (step == 5 && (getSelectedHeirs(sonsInput, "Sons") + countDaughters() <= 0)) {
            RelationItem grandfather = (RelationItem) stepModel.itemsByName.get("Grandfather");
            RelationItem grandmother = (RelationItem) stepModel.itemsByName.get("Grandmother");
            if ((grandfather == null || !grandfather.selected)
                    && (grandmother == null || !grandmother.selected)
                    && (!parentalGrandfatherBox.isChecked())
                    && (!parentalGrandmotherBox.isChecked())
                    && (countMales() + countFemales() <= 0)) {
                showConfirmDialog(
                        getString(2131951739),
                        getString(2131951993),
                        new DialogRunnable(16, this),
                        new dialogs.DialogAction(
                            1)
                );
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updateStep(int step) {

        super.updateStep(step);
        // Example: at step 3 with no status radio checked, getCheckedRadioButtonId returns -1, so
        // the next button cannot be clicked. At steps 1 and 2 it never can.
        nextButton.setClickable(step > 2 && (step != 3 || statusGroup.getCheckedRadioButtonId() != -1));
        helpImage.setClickable(step < 8);
        // Steps 4 to 7 add their section root and set progress to 50, 66, 83 and 100. The null
        // checks skip a section whose binding has not been built yet, and other steps only get the
        // click and reset updates.
        switch (step) {
            case 4:
                if (maleBinding != null)
                    stepContainer.addView(maleBinding.root);
                progressBar.setProgress(50);
                break;
            case 5:
                if (checkboxBinding != null)
                    stepContainer.addView(checkboxBinding.root);
                stepContainer.requestLayout();
                progressBar.setProgress(66);
                break;
            case 6:
                if (femaleBinding != null)
                    stepContainer.addView(femaleBinding.root);
                progressBar.setProgress(83);
                break;
            case 7:
                if (confirmBinding != null)
                    stepContainer.addView(confirmBinding.root);
                progressBar.setProgress(100);
                break;
        }
        updateResetVisibility();
    }

    public final void updateRadioVisibility() {
        // The default hints are restored first, and resetButtons zeroes wifeCount, so only the
        // wives branch leaves a nonzero count. When no radio is checked, both rows keep their
        // current visibility.
        sonsLayout.setHint(2131951781);
        daughtersLayout.setHint(2131951783);
        resetButtons();

        if (noHeirsRadio.isChecked()) {
            heirsLayout.setVisibility(View.VISIBLE);
            wivesLayout.setVisibility(View.GONE);
            nextSideButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            wifeCount = 0;
            // Done, because the daughters field is the last input when the wives row is hidden.
            daughtersInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else if (bothParentsRadio != null && bothParentsRadio.isChecked()) {
            heirsLayout.setVisibility(View.VISIBLE);
            wivesLayout.setVisibility(View.VISIBLE);
            nextSideButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            wifeCount = 0;
            // Next, so focus moves on to the visible wives row.
            daughtersInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if (wivesRadio.isChecked()) {
            // Wives mode swaps both hints and starts wifeCount at 1, which matches the first
            // branch of changeWives.
            heirsLayout.setVisibility(View.VISIBLE);
            wivesLayout.setVisibility(View.VISIBLE);
            nextSideButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            sonsLayout.setHint(2131952008);
            daughtersLayout.setHint(2131952009);
            wifeCount = 1;
            daughtersInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

    }

    // Input value getters
    public final int countDaughters() {
        // The name must match the key used when restoring the field from stepModel in
        // onCreateView.
        return getSelectedHeirs(daughtersInput, "Daughter");
    }

    public final int countMales() {
        return getSelectedHeirs(malesInput, "Males");
    }

    public final int countFemales() {
        return getSelectedHeirs(femalesInput, "Females");
    }

    public final int countKhal() {
        // Blank text gives 0. Other text is parsed without trimming, so surrounding spaces or
        // non-digits throw NumberFormatException, and null text throws NullPointerException from
        // requireNonNull. The same holds for the three getters below.
        return Objects.requireNonNull(khalInput.getText()).toString().trim().isEmpty() ? 0
            : Integer.parseInt(khalInput.getText().toString());
    }

    public final int countBrothers() {
        return Objects.requireNonNull(brothersInput.getText()).toString().trim().isEmpty() ? 0
            : Integer.parseInt(brothersInput.getText().toString());
    }

    public final int countSisters() {
        return Objects.requireNonNull(sistersInput.getText()).toString().trim().isEmpty() ? 0
            : Integer.parseInt(sistersInput.getText().toString());
    }

    public final int countNephews() {
        return Objects.requireNonNull(nephewsInput.getText()).toString().trim().isEmpty() ? 0
            : Integer.parseInt(nephewsInput.getText().toString());
    }

    /**
     * @param increment true to increment the wife count, false to decrement it
     */
    public final void changeWives(boolean increment) {
        if (wifeCount > 2)
            wifeCount = 2;

        wifeCount = (increment) ? wifeCount + 1 : wifeCount - 1;

        if (wifeCount == 1) {
            sonsLayout.setHint(2131952008);
            daughtersLayout.setHint(2131952009);
            // A clickable side button gets the 2131099757 and 2131100442 colour pair, and a
            // non-clickable one gets 2131099758 and 2131099682. With one wife, previousButton
            // takes the first pair but keeps its earlier clickable flag.
            nextSideButton.setClickable(true);
            nextSideButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099757, null)));
            nextSideButton.setTextColor(getResources().getColor(2131100442, null));

            previousButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099757, null)));
            previousButton.setTextColor(getResources().getColor(2131100442, null));

        } else if (wifeCount == 2) {
            sonsLayout.setHint(2131951915);
            daughtersLayout.setHint(2131951916);
            nextSideButton.setClickable(false);
            nextSideButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099758, null)));
            nextSideButton.setTextColor(getResources().getColor(2131099682, null));

            previousButton.setClickable(true);
            previousButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099757, null)));
            previousButton.setTextColor(getResources().getColor(2131100442, null));

        } else {
            sonsLayout.setHint(2131951781);
            daughtersLayout.setHint(2131951783);
            nextSideButton.setClickable(true);

            previousButton.setClickable(false);
            previousButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099758, null)));
            previousButton.setTextColor(getResources().getColor(2131099682, null));

            nextSideButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099757, null)));
            nextSideButton.setTextColor(getResources().getColor(2131100442, null));
        }
    }

    /**
     * Returns false only when fewer than two wives are counted, neither grandparent item is
     * selected, second mode is off, at least one parental box is checked, the level is 0 and there
     * are no males or females. goBack and goForward use it to jump over the third section and
     * clear it.
     */
    public final boolean isSkipAllowed() {
        if (this.wifeCount >= 2)
            return true;
        RelationItem grandfather = (RelationItem) this.stepModel.itemsByName.get("Grandfather");
        RelationItem grandmother = (RelationItem) this.stepModel.itemsByName.get("Grandmother");
        if ((grandfather != null && grandfather.selected) || (grandmother != null && grandmother.selected)
                || this.isSecondMode()
                || !(parentalGrandfatherBox.isChecked() || parentalGrandmotherBox.isChecked())
                || this.stepModel.getLevel() > 0 || (countMales() + countFemales() > 0))
            return true;
        return false;
    }

    public final void resetButtons() {
        // Sets the state that matches wifeCount 0 in changeWives and also replaces
        // nextSideButton's background drawable. Each step is null-checked so it can run before the
        // fields are assigned, but getResources and requireActivity still need the fragment to be
        // attached.
        this.wifeCount = 0;
        if (previousButton != null)
            previousButton.setClickable(false);
        if (previousButton != null)
            previousButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099758, null)));
        if (previousButton != null)
            previousButton.setTextColor(getResources().getColor(2131099682, null));
        if (nextSideButton != null)
            nextSideButton.setClickable(true);
        if (nextSideButton != null)
            nextSideButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099757, null)));
        if (nextSideButton != null)
            nextSideButton.setTextColor(getResources().getColor(2131100442, null));
        if (nextSideButton != null)
            nextSideButton.setBackground(ContextCompat.getDrawable(requireActivity(), 2131230991));

    }
}
