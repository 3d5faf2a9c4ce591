package app.heir.ui;

import android.util.TypedValue;
import android.view.View;

/**
 * One class serves four buttons. Action 0 or 1 raises or lowers the text size, and action 2 or 3
 * raises or lowers the count.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final TextSizeFragment fragment;

    public ControlClickListener(TextSizeFragment textSizeFragment, int action) {
        this.action = action;
        this.fragment = textSizeFragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TextSizeFragment textSizeFragment = this.fragment;
                textSizeFragment.textSize += 2.0f;
                // Size moves in steps of 2 and is capped at 40, so from the starting 14 it takes
                // 13 presses to reach 40.
                if (textSizeFragment.textSize >= 40.0f) {
                    textSizeFragment.textSize = 40.0f;
                }
                textSizeFragment.sizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFragment.textSize);
                return;
            case 1:
                TextSizeFragment textSizeFragment2 = this.fragment;
                textSizeFragment2.textSize -= 2.0f;
                // The floor is 10, so from 14 two presses reach it.
                if (textSizeFragment2.textSize <= 10.0f) {
                    textSizeFragment2.textSize = 10.0f;
                }
                textSizeFragment2.sizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFragment2.textSize);
                return;
            case 2:
                TextSizeFragment textSizeFragment3 = this.fragment;
                textSizeFragment3.count++;
                if (textSizeFragment3.count > 24) {
                    textSizeFragment3.count = 24;
                }
                // Runs before the label is set, because updateCount also restores the button tints
                // and rewrites count.
                textSizeFragment3.updateCount(textSizeFragment3.count);
                textSizeFragment3.countLabel.setText(String.valueOf(textSizeFragment3.count));
                return;
            default:
                TextSizeFragment textSizeFragment4 = this.fragment;
                textSizeFragment4.count--;
                if (textSizeFragment4.count < 1) {
                    textSizeFragment4.count = 1;
                }
                textSizeFragment4.updateCount(textSizeFragment4.count);
                textSizeFragment4.countLabel.setText(String.valueOf(textSizeFragment4.count));
                return;
        }
    }
}
