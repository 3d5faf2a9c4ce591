/*
 * Base screen for a multi-step heir entry form. onCreateView inflates a main layout with a
 * navigation panel plus four separate step layouts, checks that every required view exists, copies
 * the views into public fields, wires click handlers and restores a saved step. The current step
 * lives in a RelationViewModel (selectedIndex, level, minDegree, maxDegree); navigation methods
 * move it forward or back, and updateStep puts one step layout into a shared container. Subclasses
 * supply submit and getTotal, and restart validates, may clear three lists shared through
 * HeirApplication, calls submit and adds a RelationsFragment on top. Heir counts typed by the user
 * are written back into the view model's items and republished as a new list.
 */
package app.heir.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.family.RadioHandler;
import choices.ChildBinding;
import choices.RadioBinding;
import enums.Ordinals;
import focus.FocusHandler;
import panels.HeirPanelBinding;
import pickers.SpinnerBinding;
import screens.HeirStepBinding;
import welsaNor.HeirApplication;
import spinners.OnItemSelectedHandler;

public abstract class HeirStepFragment extends Fragment {

    public TextView headerText;
    public ImageButton prevButton, stepButton, nextButton;
    public TextView countText;
    public TextView stepTitle;
    public ImageView undoImage, helpImage;
    public RadioButton modeA, modeB, statusYes, statusNo;
    public FrameLayout stepContainer;
    public Spinner heirSpinner;
    public TextInputEditText amountInput;
    public Button saveButton, resetButton;
    public ProgressBar progressBar;
    public RadioGroup statusGroup, modeGroup;
    public TextView helpLabel;
    /**
     * These three fields refer to the same list objects held statically by HeirApplication, not
     * copies, so clearing them in restart empties them for every user of those lists;
     * updateResetVisibility reads them too.
     */
    public final ArrayList listOne = HeirApplication.heirsList;
    public final ArrayList listTwo = HeirApplication.heirsBackup;
    public final ArrayList listThree = HeirApplication.heirsCache;
    /**
     * restart sets this back to 0 when not in multi-heir mode.
     */
    public int currentStep = 0;
    /**
     * Called by restart after the optional list reset; any exception it throws is caught there and
     * shown as an alert.
     */
    public abstract void submit() throws Exception;
    /**
     * Its value is written into countText by goForward and setStep.
     */
    public abstract int getTotal();
    public RelationViewModel stepModel;
    public HeirStepBinding mainBinding;
    public RadioBinding modeBinding;
    public SpinnerBinding spinnerBinding;
    public RadioBinding statusBinding;
    public ChildBinding confirmBinding;
    /**
     * Both colors are loaded in inflateLayouts and applied to undoImage by updateStep once the
     * step is past 1; updateButtonTint uses the same two color resources.
     */
    public int activeColor;
    public int activeTint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {

        // Order matters: bindViews reads the bindings built by inflateLayouts, setupListeners
        // needs the fields set by bindViews, and initUI needs both the view model and the bound
        // views.
        setupViewModel();
        inflateLayouts(inflater, parent);
        bindViews();
        setupListeners();
        initUI();
        return mainBinding.root;
    }

    // ---------------------------------------------------------------- VIEW MODEL

    private void setupViewModel() {
        // The view model is scoped to this fragment, so its step state outlives a recreated view,
        // such as after rotation, while the fragment lives.
        ViewModelProvider provider = new ViewModelProvider(this);
        stepModel = provider.get(RelationViewModel.class);
    }

    // ---------------------------------------------------------------- INFLATE

    private void inflateLayouts(LayoutInflater inflater, ViewGroup parent) {
        // Every required view is checked before use, and the first one absent aborts creation with
        // a NullPointerException naming its resource.
        View view = inflater.inflate(2131558458, parent, false);
        // Some views, like this one, are only checked for presence and are not kept.
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362042) == null) {
            throw missingView(view, 2131362042);
        }
        TextView header = ViewBindings.findChildViewById(view, 2131362086);
        if (header == null) {
            throw missingView(view, 2131362086);
        }
        FrameLayout rootLayout = (FrameLayout) view;
        // The panel's controls are looked up inside the included panel view, not in the root.
        View panelView = ViewBindings.findChildViewById(view, 2131362104);
        if (panelView == null) {
            throw missingView(view, 2131362104);
        }
        ProgressBar bar = ViewBindings.findChildViewById(panelView, 2131362237);
        if (bar == null) {
            throw missingView(panelView, 2131362237);
        }
        ImageButton prev = ViewBindings.findChildViewById(panelView, 2131362334);
        if (prev == null) {
            throw missingView(panelView, 2131362334);
        }
        ImageButton step = ViewBindings.findChildViewById(panelView, 2131362335);
        if (step == null) {
            throw missingView(panelView, 2131362335);
        }
        ImageButton next = ViewBindings.findChildViewById(panelView, 2131362336);
        if (next == null) {
            throw missingView(panelView, 2131362336);
        }
        TextView helpText = ViewBindings.findChildViewById(panelView, 2131362338);
        if (helpText == null) {
            throw missingView(panelView, 2131362338);
        }
        TextView countView = ViewBindings.findChildViewById(panelView, 2131362339);
        if (countView == null) {
            throw missingView(panelView, 2131362339);
        }
        TextView titleView = ViewBindings.findChildViewById(panelView, 2131362340);
        if (titleView == null) {
            throw missingView(panelView, 2131362340);
        }
        HeirPanelBinding panel = new HeirPanelBinding(bar, prev, step, next, helpText, countView, titleView);
        ImageView helpView = ViewBindings.findChildViewById(view, 2131362189);
        if (helpView == null) {
            throw missingView(view, 2131362189);
        }
        ImageView undoView = ViewBindings.findChildViewById(view, 2131362236);
        if (undoView == null) {
            throw missingView(view, 2131362236);
        }
        FrameLayout container = ViewBindings.findChildViewById(view, 2131362337);
        if (container == null) {
            throw missingView(view, 2131362337);
        }
        mainBinding = new HeirStepBinding(rootLayout, header, panel, helpView, undoView, container);

        activeColor = ContextCompat.getColor(requireActivity(), 2131099757);
        activeTint = ContextCompat.getColor(requireActivity(), 2131100442);

        // The step layouts take layout parameters from the container but are not attached to it;
        // updateStep adds one at a time.
        View modeView = inflater.inflate(2131558450, container, false);
        RadioButton modeFirst = ViewBindings.findChildViewById(modeView, 2131362247);
        if (modeFirst == null) {
            throw missingView(modeView, 2131362247);
        }
        RadioButton modeSecond = ViewBindings.findChildViewById(modeView, 2131362254);
        if (modeSecond == null) {
            throw missingView(modeView, 2131362254);
        }
        RadioGroup modeRadios = ViewBindings.findChildViewById(modeView, 2131362267);
        if (modeRadios == null) {
            throw missingView(modeView, 2131362267);
        }
        if ((TextView) ViewBindings.findChildViewById(modeView, 2131362419) == null) {
            throw missingView(modeView, 2131362419);
        }
        modeBinding = new RadioBinding((ConstraintLayout) modeView, modeFirst, modeSecond, modeRadios);

        View spinnerView = inflater.inflate(2131558456, container, false);
        if ((TextView) ViewBindings.findChildViewById(spinnerView, 2131362425) == null) {
            throw missingView(spinnerView, 2131362425);
        }
        Spinner spinner = ViewBindings.findChildViewById(spinnerView, 2131362448);
        if (spinner == null) {
            throw missingView(spinnerView, 2131362448);
        }
        spinnerBinding = new SpinnerBinding((ConstraintLayout) spinnerView, spinner, 23, false);

        View statusView = inflater.inflate(2131558455, container, false);
        RadioButton statusFirst = ViewBindings.findChildViewById(statusView, 2131362251);
        if (statusFirst == null) {
            throw missingView(statusView, 2131362251);
        }
        RadioButton statusSecond = ViewBindings.findChildViewById(statusView, 2131362252);
        if (statusSecond == null) {
            throw missingView(statusView, 2131362252);
        }
        RadioGroup statusRadios = ViewBindings.findChildViewById(statusView, 2131362269);
        if (statusRadios == null) {
            throw missingView(statusView, 2131362269);
        }
        if ((TextView) ViewBindings.findChildViewById(statusView, 2131362430) == null) {
            throw missingView(statusView, 2131362430);
        }
        statusBinding = new RadioBinding((ConstraintLayout) statusView, statusFirst, statusSecond, statusRadios);

        View confirmView = inflater.inflate(2131558454, container, false);
        TextInputEditText countInput = ViewBindings.findChildViewById(confirmView, 2131361804);
        if (countInput == null) {
            throw missingView(confirmView, 2131361804);
        }
        Button reset = ViewBindings.findChildViewById(confirmView, 2131361900);
        if (reset == null) {
            throw missingView(confirmView, 2131361900);
        }
        Button save = ViewBindings.findChildViewById(confirmView, 2131361911);
        if (save == null) {
            throw missingView(confirmView, 2131361911);
        }
        if ((TextInputLayout) ViewBindings.findChildViewById(confirmView, 2131362371) == null) {
            throw missingView(confirmView, 2131362371);
        }
        confirmBinding = new ChildBinding((ConstraintLayout) confirmView, countInput, reset, save);
        resetButton = reset;
        saveButton = save;
        amountInput = countInput;
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw missingView(...);
     * getResourceName throws Resources.NotFoundException if the ID has no resource.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ---------------------------------------------------------------- BIND VIEWS

    private void bindViews() {
        headerText = mainBinding.headerText;
        HeirPanelBinding panel = mainBinding.panel;
        progressBar = panel.progressBar;
        helpLabel = panel.helpLabel;
        prevButton = panel.prevButton;
        stepButton = panel.stepButton;
        nextButton = panel.nextButton;
        stepTitle = panel.stepTitle;
        countText = panel.countText;
        undoImage = mainBinding.undoImage;
        helpImage = mainBinding.helpImage;
        stepContainer = mainBinding.stepContainer;
        modeGroup = modeBinding.group;
        statusYes = modeBinding.second;
        statusNo = modeBinding.first;
        heirSpinner = (Spinner) spinnerBinding.spinner;
        statusGroup = statusBinding.group;
        modeA = statusBinding.first;
        modeB = statusBinding.second;
    }

    // ---------------------------------------------------------------- INIT

    private void initUI(){
        // Radios and tint are synced from the view model first; progress starts at 20, the step 1
        // value, and changes only if a level is restored below.
        syncStatusRadios();
        syncModeRadios();
        updateButtonTint();
        updateResetVisibility();
        progressBar.setProgress(20);

        // A saved level of 2, for example, gives displayIndex 3: the spinner selects item 3 and
        // setStep(3) stores level 2 again, so the value stays stable across recreations.
        if (stepModel.getLevel() > 0) {

            int displayIndex = stepModel.getLevel() + 1;
            heirSpinner.setSelection(displayIndex);
            setStep(displayIndex);
        }
    }

    // ---------------------------------------------------------------- LISTENERS

    private void setupListeners() {
        // Each MenuClickListener gets this fragment plus its own code; the twelve codes 0 to 11
        // are all different.
        helpLabel.setOnClickListener(new MenuClickListener(this, 4));
        stepTitle.setOnClickListener(new MenuClickListener(this, 7));
        countText.setOnClickListener(new MenuClickListener(this, 8));
        statusYes.setOnClickListener(new MenuClickListener(this, 9));
        statusNo.setOnClickListener(new MenuClickListener(this, 10));
        prevButton.setOnClickListener(new MenuClickListener(this, 11));
        stepButton.setOnClickListener(new MenuClickListener(this, 0));
        nextButton.setOnClickListener(new MenuClickListener(this, 1));
        modeA.setOnClickListener(new MenuClickListener(this, 2));
        modeB.setOnClickListener(new MenuClickListener(this, 3));
        // Checked changes on the status group and spinner selections go to separate handler
        // classes rather than to MenuClickListener.
        statusGroup.setOnCheckedChangeListener(new RadioHandler(this,2));
        resetButton.setOnClickListener(new MenuClickListener(this, 5));
        heirSpinner.setOnItemSelectedListener(new OnItemSelectedHandler(1,this));
        saveButton.setOnClickListener(new MenuClickListener(this, 6));
    }

    // ---------------------------------------------------------------- STEP DATA

    public final int getSelectedHeirs(TextInputEditText edit, String name) {

        // A null field or null text yields 0 without touching the view model.
        if (edit == null || edit.getText() == null) return 0;

        String txt = edit.getText().toString();
        int count = 0;

        // Empty text keeps 0. "-2" sets an error and falls back to 0. "abc" sets an error and
        // count stays 0. In each case the result is still stored below.
        if (!txt.isEmpty()) {
            try {
                count = Integer.parseInt(txt);
                if (count < 0) {
                    edit.setError("Number of heirs cannot be negative");
                    count = 0;
                }
            } catch (NumberFormatException e) {
                edit.setError("Please enter a valid number");
            }
        }

        // An unknown name leaves the model unchanged but still returns the parsed count.
        HashMap<String, RelationItem> modelMap = stepModel.itemsByName;
        RelationItem item = modelMap.get(name);

        if (item != null) {
            item.count = count;
            item.selected = false;
            // relations receives a fresh list on each call, built from the map values, so the list
            // order follows HashMap iteration order.
            ArrayList<RelationItem> newList = new ArrayList<>(modelMap.values());
            stepModel.relations.setValue(newList);
        }
        return count;
    }

    public final boolean isSecondMode() {
        // True only when minDegree is exactly 2.
        return (stepModel.minDegree == 2);
    }

    // ---------------------------------------------------------------- VALIDATION

    public boolean validate(int step) {
        // Returns true when the given step fails a check, after showing an alert, and callers stop
        // on true. The mode group must be checked at every step, the spinner must be past its
        // first item at step 2, and the status group must be checked at step 3.
        if (modeGroup.getCheckedRadioButtonId() == -1) {
            showAlert(getString(2131951784), getString(2131951997));
            return true;
        }
        if (step == 2 && heirSpinner.getSelectedItemPosition() == 0) {
            showAlert(getString(2131952055), getString(2131951997));
            return true;
        }
        if (step == 3 && statusGroup.getCheckedRadioButtonId() == -1) {
            showAlert(getString(2131951740), getString(2131951997));
            return true;
        }
        return false;
    }

    /**
     * Clickability comes from the step number: step 1 disables prev, step and undo, step 6 and
     * above disable next, and step 7 and above disable help. The method then shows the layout for
     * steps 1 to 3 and records the step; for any other value the container stays empty after
     * removeAllViews.
     */
    public void updateStep(int step) {

        prevButton.setClickable(step > 1);
        stepButton.setClickable(step > 1);
        nextButton.setClickable(step < 6);
        undoImage.setClickable(step > 1);
        helpImage.setClickable(step < 7);
        if (step > 1) {
            undoImage.setBackgroundColor(activeColor);
            undoImage.setColorFilter(activeTint);
            // setBackground replaces the color background set two lines up with this drawable, and
            // the color filter stays.
            undoImage.setBackground(ContextCompat.getDrawable(requireActivity(), 2131230991));
        }

        stepContainer.removeAllViews();

        switch (step) {
            case 1:
                stepContainer.addView(modeBinding.root);
                // Step 1 restores undoImage's inactive background and filter, reversing what a
                // later step applied.
                prevButton.setClickable(false);
                undoImage.setClickable(false);
                progressBar.setProgress(20);
                undoImage.setBackgroundResource(2131230853);
                undoImage.setColorFilter(activeColor);

                break;
            case 2:
                stepContainer.addView(spinnerBinding.root);
                progressBar.setProgress(40);
                break;
            case 3:
                stepContainer.addView(statusBinding.root);
                progressBar.setProgress(60);
                break;
        }
        stepModel.setSelectedIndex(step);
    }

    // ---------------------------------------------------------------- HELPERS

    public final float readFloatInput() {
        // A null Editable makes requireNonNull throw. Empty text gives 0, and text such as "1,5"
        // fails Float.parseFloat, shows the exception text in an alert and also gives 0, so a
        // returned 0 may mean empty, zero or invalid input.
        Editable text = amountInput.getText();
        Objects.requireNonNull(text);
        String txt = text.toString();
        if (txt.isEmpty()) return 0f;
        try {
            return Float.parseFloat(txt);
        } catch (NumberFormatException e) {
            showAlert(e.toString(), getString(2131951997));
            return 0f;
        }
    }

    public final void setFocusListeners(TextInputEditText... texts) {
        for (TextInputEditText text : texts) {
            // Each field gets its own FocusHandler, and all of them carry code 2 and this
            // fragment.
            text.setOnFocusChangeListener(new FocusHandler(2, this));
        }
    }

    // ---------------------------------------------------------------- NAVIGATION

    public void goBack() {
        // Back moves depend on maxDegree. With 1, step 4 returns to 2. With 2, step 4 returns to 3
        // and step 3 returns to 1. Any other step or degree keeps the index. The method then
        // empties the container and animates, but does not call updateStep.
        int step = stepModel.selectedIndex;
        int legacy = stepModel.maxDegree;

        if (legacy == 1) {
            if (step == 4) {
                stepModel.setSelectedIndex(2);
            }
        } else if (legacy == 2) {
            if (step == 4) {
                stepModel.setSelectedIndex(3);
            } else if (step == 3) {
                stepModel.setSelectedIndex(1);
            }
        }

        stepContainer.removeAllViews();
        animateViews();
    }

    public void goForward(int maxSteps) {
        int step = stepModel.selectedIndex;
        // A failed check has already shown an alert, and the step does not move.
        if (validate(step)) return;

        int legacy = stepModel.maxDegree;

        // The first flow skips step 3, the second skips step 2
        if (legacy == 1) {
            if (step == 1) {
                stepModel.setSelectedIndex(2);

            } else if (step == 2) {
                stepModel.setSelectedIndex(4);

            } else if (stepModel.selectedIndex < maxSteps) {
                // Apart from the skips, steps advance by one up to maxSteps; with maxSteps 6, step
                // 4 goes to 5 and step 6 stays. This branch assigns the field directly instead of
                // calling setSelectedIndex.
                stepModel.selectedIndex = stepModel.selectedIndex + 1;
            }
        } else if (legacy == 2) {
            if (step == 1) {
                stepModel.setSelectedIndex(3);
            } else if (step < maxSteps) {
                stepModel.selectedIndex = stepModel.selectedIndex + 1;
            }
        }

        // After the move, the next button's background and the count from getTotal are refreshed,
        // then the container is cleared and the step layouts animated.
        nextButton.setBackgroundResource(2131230988);
        countText.setText(String.valueOf(getTotal()));
        stepContainer.removeAllViews();
        animateViews();
    }

    public final void goToHeirStep() {
        // Jumps straight to step 2 when maxDegree is 1 or step 3 when it is 2, updating both the
        // view model and the views; other degrees do nothing.
        int legacy = stepModel.maxDegree;

        if (legacy == 1) {
            stepModel.setSelectedIndex(2);
            updateStep(2);
        } else if (legacy == 2) {
            stepModel.setSelectedIndex(3);
            updateStep(3);
        }
    }

    public void animateViews() {
        // One Animation instance is started on all four step roots, whether or not they are
        // attached to the container.
        Animation anim = AnimationUtils.loadAnimation(requireActivity(), 2130771981);
        modeBinding.root.startAnimation(anim);
        spinnerBinding.root.startAnimation(anim);
        statusBinding.root.startAnimation(anim);
        confirmBinding.root.startAnimation(anim);
    }

    // ---------------------------------------------------------------- STEP LABELS

    public final String formatHeirLabel(int pos) {

        // pos 2 gives "3". pos 0 or a negative value gives an empty suffix, which leaves a
        // trailing space after the formatted text.
        String posText = pos > 0 ? String.valueOf(pos + 1) : "";

        int legacy = stepModel.maxDegree;
        boolean isLegacy = legacy == 1;

        // maxDegree 1 picks the first string and any other value the second; the choice is
        // lowercased with Locale.ROOT before it goes into the format string.
        String heirText = getString(isLegacy ? 2131951748 : 2131951745).toLowerCase(Locale.ROOT);

        return getResources().getString(2131951671, heirText) + " " + posText;
    }

    public final void setStep(int position) {
        // Positions 1 to 5 each pick a different step button background, and other positions leave
        // it unchanged. Afterwards level and the count text are refreshed, so position 3, for
        // example, stores level 2.
        stepTitle.setText(2131952049);

        // Any positive position moves the form to step 4.
        if (position > 0) {
            stepModel.setSelectedIndex(4);
            updateStep(4);
        }
        switch (position) {
            case 1:
                stepButton.setBackgroundResource(2131231003);
                break;
            case 2:
                stepButton.setBackgroundResource(2131230987);
                break;
            case 3:
                stepButton.setBackgroundResource(2131231000);
                break;
            case 4:
                stepButton.setBackgroundResource(2131230997);
                break;
            case 5:
                stepButton.setBackgroundResource(2131230887);
                break;
        }
        nextButton.setBackgroundResource(2131230988);

        // position of 0 stores -1. initUI only restores a level above 0.
        stepModel.level = position - 1;

        countText.setText(String.valueOf(getTotal()));
    }

    public final void syncModeRadios() {
        // The index from Ordinals.toIndex(minDegree) checks modeA for 1 and modeB for 2; any other
        // value clears both.
        int legacy = stepModel.minDegree;

        int checkId = Ordinals.toIndex(legacy);

        switch (checkId) {
            case 1:
                modeA.setChecked(true);
                modeB.setChecked(false);
                break;
            case 2:
                modeA.setChecked(false);
                modeB.setChecked(true);
                break;
            default:
                modeA.setChecked(false);
                modeB.setChecked(false);
        }
    }

    public final void syncStatusRadios() {

        // Unlike syncModeRadios, the cases here are 0 and 1: 0 checks statusYes, 1 checks
        // statusNo, and anything else clears both.
        int legacy = stepModel.maxDegree;

        int checkId = Ordinals.toIndex(legacy);
        switch (checkId) {
            case 0:
                statusYes.setChecked(true);
                statusNo.setChecked(false);
                break;
            case 1:
                statusYes.setChecked(false);
                statusNo.setChecked(true);
                break;
            default:
                statusYes.setChecked(false);
                statusNo.setChecked(false);
        }
    }

    public final void updateButtonTint() {

        // In night mode the three buttons get the color resource that was loaded into activeTint,
        // otherwise the one loaded into activeColor.
        if ((requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES) {
            prevButton.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), 2131100442));
            stepButton.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), 2131100442));
            nextButton.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), 2131100442));
        } else {
            prevButton.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), 2131099757));
            stepButton.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), 2131099757));
            nextButton.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), 2131099757));
        }
    }

    public final void restart() {
        // Runs only when validate passes; a failed check leaves lists, step and fragment
        // unchanged.
        if (!validate(stepModel.selectedIndex)) {
            try {
                // The lists are only reset outside shared mode
                if (!HeirApplication.multiHeir) {
                    listOne.clear();
                    listTwo.clear();
                    listThree.clear();
                    if (!HeirApplication.multiHeir) {
                        listTwo.clear();
                    }
                    currentStep = 0;
                }
                // submit runs after the lists are cleared and before the fragment switch. If it
                // throws, the switch is skipped and the message shown, but the lists stay cleared.
                submit();
                replaceFragment(new RelationsFragment(), true);
            } catch (Exception e) {
                showAlert("An error occurred: " + e.getMessage(), getString(2131951997));
            }
        }
    }

    public final void updateResetVisibility() {
        if (resetButton != null) {
            // Visible only in multi-heir mode with at least one non-empty shared list; INVISIBLE
            // keeps the button's layout space.
            resetButton.setVisibility( HeirApplication.multiHeir && (!listOne.isEmpty() || !listTwo.isEmpty() || !listThree.isEmpty()) ?
                    View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Message comes first, title second. Nothing is shown unless isAdded() is true and getContext()
     * is non-null, and callers get no signal either way.
     */
    public final void showAlert(String msg, String title) {
        if (isAdded() && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.create().show();
        }
    }

    public final void showConfirmDialog(String title, String message, Runnable onConfirm, Runnable onReject) {
        // Must be called while the fragment is attached, since getString and requireContext throw
        // IllegalStateException otherwise. Closing the dialog without pressing a button runs
        // neither callback.
        String confirmText = getString(2131951738);
        String rejectText = getString(2131951750);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(confirmText, (dialog, which) -> onConfirm.run());
        builder.setNegativeButton(rejectText, (dialog, which) -> onReject.run());
        builder.create().show();
    }

    public final void replaceFragment(Fragment frag, boolean addToBackStack) {
        // The new fragment is added over the old one. The old fragment stays in the manager,
        // hidden rather than removed, so popping the back stack shows it again with its state.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setReorderingAllowed(true);
        Fragment mainFragment = fm.findFragmentById(2131362041);

        // Hide the fragment currently in the container before adding the new one
        if (mainFragment != null) {
            ft.hide(mainFragment);
        }
        ft.add(2131362041, frag, null);
        if (addToBackStack) {
            // The transaction must allow the back stack, otherwise this throws
            // IllegalStateException.
            ft.addToBackStack(null);
        }

        // commit is asynchronous and throws IllegalStateException if the activity has already
        // saved its state.
        ft.commit();
    }

}
