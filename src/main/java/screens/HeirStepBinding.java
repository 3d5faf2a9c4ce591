package screens;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import panels.HeirPanelBinding;

/**
 * View binding of fragment_heir_step, the frame shared by the three step calculators: the header,
 * the step panel, the undo and help images and the container the step panels are swapped into.
 */
public final class HeirStepBinding {
    public final FrameLayout root;
    public final TextView headerText;
    public final HeirPanelBinding panel;
    public final ImageView helpImage;
    public final ImageView undoImage;
    public final FrameLayout stepContainer;

    public HeirStepBinding(FrameLayout root, TextView headerText, HeirPanelBinding panel, ImageView helpImage,
            ImageView undoImage, FrameLayout stepContainer) {
        this.root = root;
        this.headerText = headerText;
        this.panel = panel;
        this.helpImage = helpImage;
        this.undoImage = undoImage;
        this.stepContainer = stepContainer;
    }
}
