/*
 * Handles the four buttons of TextSizeFragment by changing its public fields directly. Action 0
 * and action 1 step the sp text size of sizeLabel up or down by 2, kept within 10 to 40. Action 2
 * and any other value step count up or down by 1, kept within 1 to 24, and then refresh the
 * fragment's labels.
 */
package app.heir.ui;

import android.util.TypedValue;
import android.view.View;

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
                // The size is clamped after the step, so from its start of 14 it stays even: at 38
                // a click gives 40, and at 40 it gives 42, which is cut back to 40.
                this.fragment.textSize += 2.0f;
                if (this.fragment.textSize >= 40.0f) {
                    this.fragment.textSize = 40.0f;
                }
                this.fragment.sizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fragment.textSize);
                return;
            case 1:
                this.fragment.textSize -= 2.0f;
                if (this.fragment.textSize <= 10.0f) {
                    this.fragment.textSize = 10.0f;
                }
                this.fragment.sizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fragment.textSize);
                return;
            case 2:
                this.fragment.count++;
                if (this.fragment.count > 24) {
                    this.fragment.count = 24;
                }
                // updateCount re-tints the limit buttons and writes the word for the count into
                // sizeLabel before countLabel gets the digits; for example, 24 plus a click gives
                // 25, which is clamped back to 24.
                this.fragment.updateCount(this.fragment.count);
                this.fragment.countLabel.setText(String.valueOf(this.fragment.count));
                return;
            default:
                this.fragment.count--;
                if (this.fragment.count < 1) {
                    this.fragment.count = 1;
                }
                this.fragment.updateCount(this.fragment.count);
                this.fragment.countLabel.setText(String.valueOf(this.fragment.count));
                return;
        }
    }
}
