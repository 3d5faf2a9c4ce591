package panels;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of the step panel inside fragment_heir_step: the progress bar, the three step
 * buttons and the texts under them.
 */
public final class HeirPanelBinding {
    public final ProgressBar progressBar;
    public final ImageButton prevButton;
    public final ImageButton stepButton;
    public final ImageButton nextButton;
    public final TextView helpLabel;
    public final TextView countText;
    public final TextView stepTitle;

    public HeirPanelBinding(ProgressBar progressBar, ImageButton prevButton, ImageButton stepButton,
            ImageButton nextButton, TextView helpLabel, TextView countText, TextView stepTitle) {
        this.progressBar = progressBar;
        this.prevButton = prevButton;
        this.stepButton = stepButton;
        this.nextButton = nextButton;
        this.helpLabel = helpLabel;
        this.countText = countText;
        this.stepTitle = stepTitle;
    }
}
