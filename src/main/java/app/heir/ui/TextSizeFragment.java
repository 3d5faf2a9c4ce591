/*
 * Shows a screen with two pairs of step buttons that share state with ControlClickListener through
 * public fields. One pair changes the sp text size of sizeLabel. The other pair steps count
 * between 1 and 24, and updateCount turns the count into a word in sizeLabel and tints whichever
 * button sits at a limit with accentColor. onCreateView must run before any click, because it
 * binds every view field and accentColor that the listener and updateCount read.
 */
package app.heir.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class TextSizeFragment extends Fragment {
    public int accentColor;
    public TextView countLabel;
    /**
     * Text size in sp; it starts at 14, and ControlClickListener keeps it between 10 and 40 in
     * steps of 2.
     */
    public float textSize = 14.0f;
    /**
     * Chosen count, kept within 1 to 24; ControlClickListener changes it first, and updateCount
     * stores the clamped value again.
     */
    public int count = 1;
    public ImageButton decreaseButton;
    public ImageButton increaseButton;
    public TextView sizeLabel;

    /**
     * Clamps newCount into 1 to 24. It tints the increase button with accentColor at 24 and the
     * decrease button at 1, and both revert to the outline colour otherwise. It then writes the
     * matching word string into sizeLabel and stores the clamped value in count; for example, 0
     * becomes 1, tints the decrease button and shows the_heir. It calls requireActivity, so it
     * throws IllegalStateException when the fragment is not attached.
     */
    public final void updateCount(int newCount) {
        int defaultTint = ContextCompat.getColor(requireActivity(), R.color.md_theme_outline);
        if (newCount < 1) {
            newCount = 1;
        } else if (newCount > 24) {
            newCount = 24;
        }
        if (newCount == 24) {
            this.increaseButton.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
        } else {
            this.increaseButton.setBackgroundTintList(ColorStateList.valueOf(defaultTint));
        }
        if (newCount == 1) {
            this.decreaseButton.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
        } else {
            this.decreaseButton.setBackgroundTintList(ColorStateList.valueOf(defaultTint));
        }
        // Each case sets the label text and then count. After the clamp every value reaches one of
        // the cases, so count always ends equal to the clamped input.
        switch (newCount) {
            case 1:
                this.sizeLabel.setText(getString(R.string.the_heir));
                this.count = 1;
                return;
            case 2:
                this.sizeLabel.setText(getString(R.string.two));
                this.count = 2;
                return;
            case 3:
                this.sizeLabel.setText(getString(R.string.three));
                this.count = 3;
                return;
            case 4:
                this.sizeLabel.setText(getString(R.string.four));
                this.count = 4;
                return;
            case 5:
                this.sizeLabel.setText(getString(R.string.five));
                this.count = 5;
                return;
            case 6:
                this.sizeLabel.setText(getString(R.string.six));
                this.count = 6;
                return;
            case 7:
                this.sizeLabel.setText(getString(R.string.seven));
                this.count = 7;
                return;
            case 8:
                this.sizeLabel.setText(getString(R.string.eight));
                this.count = 8;
                return;
            case 9:
                this.sizeLabel.setText(getString(R.string.nine));
                this.count = 9;
                return;
            case 10:
                this.sizeLabel.setText(getString(R.string.ten));
                this.count = 10;
                return;
            case 11:
                this.sizeLabel.setText(getString(R.string.eleven));
                this.count = 11;
                return;
            case 12:
                this.sizeLabel.setText(getString(R.string.twelve));
                this.count = 12;
                return;
            case 13:
                this.sizeLabel.setText(getString(R.string.thirteen));
                this.count = 13;
                return;
            case 14:
                this.sizeLabel.setText(getString(R.string.fourteen));
                this.count = 14;
                return;
            case 15:
                this.sizeLabel.setText(getString(R.string.fifteen));
                this.count = 15;
                return;
            case 16:
                this.sizeLabel.setText(getString(R.string.sixteen));
                this.count = 16;
                return;
            case 17:
                this.sizeLabel.setText(getString(R.string.seventeen));
                this.count = 17;
                return;
            case 18:
                this.sizeLabel.setText(getString(R.string.eighteen));
                this.count = 18;
                return;
            case 19:
                this.sizeLabel.setText(getString(R.string.nineteen));
                this.count = 19;
                return;
            case 20:
                this.sizeLabel.setText(getString(R.string.twenty));
                this.count = 20;
                return;
            case 21:
                this.sizeLabel.setText(getString(R.string.twenty_one));
                this.count = 21;
                return;
            case 22:
                this.sizeLabel.setText(getString(R.string.twenty_two));
                this.count = 22;
                return;
            case 23:
                this.sizeLabel.setText(getString(R.string.twenty_three));
                this.count = 23;
                return;
            case 24:
                this.sizeLabel.setText(getString(R.string.twenty_four));
                this.count = 24;
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_text_size, viewGroup, false);
        // These two buttons drive the text size (actions 0 and 1). The fields bound from
        // increaseBtn_ and decreaseBtn_ drive count (actions 2 and 3), and those are the buttons
        // updateCount tints.
        View textIncreaseButton = (ImageButton) view.findViewById(R.id.increaseBtn);
        View textDecreaseButton = (ImageButton) view.findViewById(R.id.decreaseBtn);
        this.countLabel = view.findViewById(R.id.count_label);
        this.increaseButton = view.findViewById(R.id.increaseBtn_);
        this.decreaseButton = view.findViewById(R.id.decreaseBtn_);
        this.accentColor = ContextCompat.getColor(requireActivity(), R.color.soft_primary);
        // Only the decrease button is tinted here, matching the starting count of 1; the increase
        // button keeps its layout tint until updateCount first runs.
        this.decreaseButton.setBackgroundTintList(ColorStateList.valueOf(this.accentColor));
        this.sizeLabel = view.findViewById(R.id.size_label);
        // sizeLabel is given no word and no size here, so it shows its layout text until the first
        // click.
        this.countLabel.setText(String.valueOf(this.count));
        textIncreaseButton.setOnClickListener(new ControlClickListener(this, 0));
        textDecreaseButton.setOnClickListener(new ControlClickListener(this, 1));
        this.increaseButton.setOnClickListener(new ControlClickListener(this, 2));
        this.decreaseButton.setOnClickListener(new ControlClickListener(this, 3));
        return view;
    }
}
